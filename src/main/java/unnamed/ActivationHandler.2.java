package unnamed;

import android.os.Handler;
import android.os.Message;

class ActivationHandler extends Handler {
    final ActivationCheckStep step;

    ActivationHandler(ActivationCheckStep step) {
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 101
                || msg.what == 106) {
            step.doStart();

        }
        else if (msg != null) {
            JsonModel response = (JsonModel) msg.obj;
            // phonehome register call has succeeded.
            if (response instanceof SuccessMessage) {
                AppLogger.logInfo("CheckActivationStep", "Success response for phonehome call");

                step.sendPhoneHome();
            }
            // phonehome status event has updated.
            else if (response instanceof PhoneHomeStatusEvent) {
                if (((PhoneHomeStatusEvent) response).getPhase() == Phase.SUCCEEDED) {
                    if (((PhoneHomeStatusEvent) response).getStatus() == Status.SUCCEEDED
                            && step.timer.tickedOnce != true) {
                        step.checkState = 106;
                        step.doStart();
                    }
                }
            }
        }

    }
}
