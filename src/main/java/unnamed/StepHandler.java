/*
 * Handles messages delivered to the Handler that the step passes to its MrpcService. msg.obj is
 * cast to JsonModel, so it must be one or be null. A SuccessMessage starts the update, and an
 * Error fails the step with status None. Each PhoneHomeStatusEvent adds 1 to progress and reports
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class StepHandler extends Handler {
    final CheckSoftwareVersionStep owner;

    StepHandler(CheckSoftwareVersionStep owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg != null) {
            JsonModel event = (JsonModel) msg.obj;
            if (event instanceof SuccessMessage) {
                owner.startUpdate(owner.transcoderType);

            } else if (event instanceof Error) {
                AppLogger.logInfo("CheckSoftwareVersionStep", "TCD service call error");
                owner.status = UpdateState.None.getCode();
                owner.notifyFailed();
            } else if (event instanceof PhoneHomeStatusEvent) {
                // Only a phase and a status that are both SUCCEEDED mark the step completed.
                // Before progress is bumped, this runs the finish handler of the timer startUpdate
                // last stored in timeoutTimer. Any other pair is only logged as a warning.
                if (((PhoneHomeStatusEvent) event).getPhase().equals(Phase.SUCCEEDED) && ((PhoneHomeStatusEvent) event).getStatus().equals(Status.SUCCEEDED)) {
                    owner.completed = true;
                    owner.timeoutTimer.onFinish();
                    owner.progress += 1;
                    owner.notifyInProgress();
                } else {
                    AppLogger.logWarning("CheckSoftwareVersionStep", "Phase: " + ((PhoneHomeStatusEvent) event).getPhase() + "Status: " + ((PhoneHomeStatusEvent) event).getStatus());
                    owner.progress += 1;
                    owner.notifyInProgress();
                }
            }
        }

    }
}
