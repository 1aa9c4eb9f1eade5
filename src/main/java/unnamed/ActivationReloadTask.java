/*
 * Runnable that the activation web client posts to the UI thread; running it shows the activated
 * dialog on that client's activity.
 */
package unnamed;

import com.jaltetec.android.view.more.ActivationStepActivity;

class ActivationReloadTask implements Runnable {
   final ActivationWebViewClient client;
   
   ActivationReloadTask(ActivationWebViewClient client) {
      this.client = client;
   }
   
   @Override
   public void run() {
      ActivationStepActivity.callShowActivatedDialog(client.activity);

   }

}
