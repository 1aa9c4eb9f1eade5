/*
 * Counts down while a dialog is shown, writing the remaining whole seconds into a TextView on each
 * tick. When time runs out it dismisses the dialog if it is still showing and finishes the hosting
 * activity. The constructor casts the context to Activity, so it must be given one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class DialogCountdownTimer extends CountDownTimer {

    Dialog dialog;
    Activity activity;
    TextView countdownText;

    public DialogCountdownTimer(Context cxt, Dialog dialog, TextView text, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = (Activity) cxt;
        this.dialog = dialog;
        this.countdownText = text;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates: 2500 ms shows " 2 seconds", 1999 shows " 1 second", and
        // under 1000 shows " 0 seconds".
        long time = millisUntilFinished / 1000;

        if (time != 1)
            countdownText.setText(" " + time + " seconds");
        else
            countdownText.setText(" " + time + " second");
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (activity != null)
            activity.finish();
    }
}
