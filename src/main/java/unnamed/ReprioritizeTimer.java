/*
 * Countdown timer used only as a delay: onTick does nothing. When the time runs out, it hands the
 * progress dialog, step number and titles it was built with to the activity's delete-step-done
 * handler.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.List;

public class ReprioritizeTimer extends CountDownTimer {

   final SeasonPassActivity activity;
   final ProgressDialog dialog;
   final int step;
   final List titles;
   
   public ReprioritizeTimer(SeasonPassActivity activity, long millisInFuture, long countDownInterval, ProgressDialog dialog, 
         int step, List titles) {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
      this.dialog = dialog;
      this.step = step;
      this.titles = titles;
   }
   
   @Override
   public void onTick(long millisUntilFinished) {
   }

   @Override
   public void onFinish() {
      SeasonPassActivity.invokeOnDeleteStepDone(activity, dialog, step, titles);
   }

}
