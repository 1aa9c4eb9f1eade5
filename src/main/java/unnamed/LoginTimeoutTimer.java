/*
 * A CountDownTimer with an empty onTick. If it is started and allowed to finish, onFinish logs,
 * calls resume() on the UI context, and reports a NETWORK_CONNECTION_ERROR SignInResult to the
 * activity.
 */
package unnamed;

import android.os.CountDownTimer;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Limits the automatic sign-in. When it runs out, the pending request is cancelled and the screen
 * shows a network error. The sign-in result cancels the timer first.
 */
public class LoginTimeoutTimer extends CountDownTimer
{
   final AbstractLoginActivity activity;

   public LoginTimeoutTimer(AbstractLoginActivity activity, long millisInFuture, long countDownInterval)
   {
      super(millisInFuture, countDownInterval);
      this.activity = activity;
   }

   @Override
   public void onTick(long millisUntilFinished)
   {
   }

   @Override
   public void onFinish()
   {
      AppLogger.logWarning("AbstractLoginActivity", "sign in timed out");
      AppGlobals.getUiContext().resume();
      // The result carries an empty string and the timeout message, and goes through
      // onItemChanged, so the screen handles it in that path.
      activity.onItemChanged(new SignInResult(LoginResult.NETWORK_CONNECTION_ERROR, "", "sign in timed out"));
   }
}
