/*
 * One-shot timer. onTick does nothing, and all the work happens in onFinish once the full
 * countdown has elapsed.
 */
package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.AbstractActivity;

public class StatusUpdateTimer extends CountDownTimer {
   final AbstractActivity activity;

   public StatusUpdateTimer(AbstractActivity activity, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }

   @Override
   public void onFinish() {
      // Six requests go out in a row, each with the value of AbstractActivity.a(activity). Codes
      // 10004, 10001, 10005 and 786433 pass isRemoteOnly(); codes 5001 and 3001 pass the negation
      // of isLocalMode().
      activity.tivoApplication.createRequest(10004, activity.isRemoteOnly(), AbstractActivity.a(activity));
      activity.tivoApplication.createRequest(10001, activity.isRemoteOnly(), AbstractActivity.a(activity));
      activity.tivoApplication.createRequest(10005, activity.isRemoteOnly(), AbstractActivity.a(activity));
      activity.tivoApplication.createRequest(5001, !activity.isLocalMode(), AbstractActivity.a(activity));
      activity.tivoApplication.createRequest(3001, !activity.isLocalMode(), AbstractActivity.a(activity));
      activity.tivoApplication.createRequest(786433, activity.isRemoteOnly(), AbstractActivity.a(activity));
   }
}
