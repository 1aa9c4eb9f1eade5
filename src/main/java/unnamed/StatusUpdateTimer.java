package unnamed;

import android.os.CountDownTimer;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Ticks are ignored. Only finish acts, pushing six status codes to the application.
 */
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
      activity.application.updateStatus(10004, activity.isRemoteOnly(), AbstractActivity.getBodyIdForRemote(activity));
      activity.application.updateStatus(10001, activity.isRemoteOnly(), AbstractActivity.getBodyIdForSettings(activity));
      activity.application.updateStatus(10005, activity.isRemoteOnly(), AbstractActivity.getBodyIdForTodo(activity));
      // Codes 5001 and 3001 take the negated restricted flag, and the other four take the
      // remote-only flag. Each code uses its own body id getter.
      activity.application.updateStatus(5001, !activity.isRestricted(), AbstractActivity.getBodyIdForSeason(activity));
      activity.application.updateStatus(3001, !activity.isRestricted(), AbstractActivity.getBodyIdForBrowse(activity));
      activity.application.updateStatus(786433, activity.isRemoteOnly(), AbstractActivity.getBodyIdForVod(activity));
   }
}
