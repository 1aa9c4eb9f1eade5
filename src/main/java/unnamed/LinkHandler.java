/*
 * Handles replies to the link step's service client and moves linkState through the register and
 * phone-home sequence.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class LinkHandler extends Handler {
    final LinkDeviceStep step;

    LinkHandler(LinkDeviceStep step) {
        this.step = step;
    }

    @Override
    public void handleMessage(Message msg) {

        // A null message, a null payload or what code 1000 drops the link back to Idle, which lets
        // the next timer tick retry.
        if (msg == null || msg.obj == null || msg.what == 1000) {
            step.linkState = LinkState.Idle;
        } else {
            JsonModel response = (JsonModel) msg.obj;
            // phonehome register call has succeeded.
            if (response instanceof SuccessMessage) {
                // A SuccessMessage triggers the phone-home status registration and moves linkState
                // to Register.
                step.registerDevice();
            }
            // phonehome status event has updated.
            if (response instanceof PhoneHomeStatusEvent) {
                Phase phase = ((PhoneHomeStatusEvent) response).getPhase();
                // phonehome status event shows that the phonehome call has
                // succeeded
                if (phase == Phase.SUCCEEDED) {
                    // A successful finished phone-home returns an InProgress link to Idle. In any
                    // other state it issues a daily service call using the connection's TSN.
                    if (((PhoneHomeStatusEvent) response).getStatus() == Status.SUCCEEDED) {
                        if (step.linkState == LinkState.InProgress) {
                            step.linkState = LinkState.Idle; // done
                        } else {
                            // Make daily call
                            step.sendServiceCall(CallType.DAILY, step.getConnection().getTsn(), step.serviceClient);
                        }
                    }
                }
                else if (phase == Phase.CALLING || phase == Phase.CONNECTING || phase == Phase.DOWNLOADING
                        || phase == Phase.GARBAGE_COLLECTING || phase == Phase.GC_INDEXING || phase == Phase.HANGING_UP
                        || phase == Phase.IMPORTING || phase == Phase.INDEXING || phase == Phase.PREPARING) {
                    // Every phase other than SUCCEEDED and NONE, listed or not, moves Register to
                    // InProgress; e.g. Register followed by CONNECTING gives InProgress.
                    if (step.linkState == LinkState.Register) {
                        step.linkState = LinkState.InProgress;
                    }
                } else if (phase != Phase.NONE) {
                    if (step.linkState == LinkState.Register) {
                        step.linkState = LinkState.InProgress;
                    }
                }
            }
        }
    }

}
