/*
 * Routes replies during stream setup to the setup steps activity. An ApplicationActivationList has
 * its flags applied, and an Error resets to default flags; either way the setup manager then
 * resumes. Any other message carries a SetupState and a success flag in its data bundle. Each
 * known state calls the matching success or failure handler on the activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.StreamSetupStepsActivity;

public class StreamSetupStepHandler extends Handler {

    final StreamSetupStepsActivity activity;

    public StreamSetupStepHandler(StreamSetupStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only a null message is skipped; a message with a null object reaches the bundle branch,
        // since null matches neither instanceof test.
        if (msg != null) {
            JsonModel jsonModel = (JsonModel) msg.obj;

            if (jsonModel instanceof ApplicationActivationList) {
                TranscoderUtils.applyApFlags(((ApplicationActivationList) msg.obj), activity.getApplicationContext());
                StreamSetupStepsActivity.getSetupManager(activity).resume();

            } else if (jsonModel instanceof Error) {
                AppLogger.logInfo("StreamSetupStepsActivity", "error " + ((Error) jsonModel).getText());
                // On an error the default flags are stored instead, so setup still resumes.
                TranscoderUtils.setDefaultApFlags(activity.getApplicationContext());
                StreamSetupStepsActivity.getSetupManager(activity).resume();

            } else {
                // A missing stateStatus reads as false and selects the failure handler; a missing
                // state skips the switch and the log line.
                SetupState state = (SetupState) msg.getData().getSerializable("streamSetupState");
                boolean success = msg.getData().getBoolean("stateStatus", false);

                if (state != null) {
                    // State values without a case fall through to the log line below.
                    switch (state) {
                        case SETTING_UP_OOH_STREAMING:
                            if (success) {
                                StreamSetupStepsActivity.handleSetupComplete(activity);
                            } else {
                                StreamSetupStepsActivity.handleOohSetupFailed(activity);
                            }
                            break;

                        case LINKING_STREAMING_DEVICE:
                            if (success) {
                                StreamSetupStepsActivity.handleLinkingSucceeded(activity);
                            } else {
                                StreamSetupStepsActivity.handleLinkingFailed(activity);
                            }
                            return;

                        case CHECKING_ACTIVATION_STATUS:
                            if (success) {
                                StreamSetupStepsActivity.handleActivationSucceeded(activity);
                            } else {
                                StreamSetupStepsActivity.handleActivationFailed(activity);
                            }
                            return;

                        case CHECKING_SOFTWARE_VERSION:
                            if (success) {
                                StreamSetupStepsActivity.handleSoftwareCheckSucceeded(activity);
                            } else {
                                StreamSetupStepsActivity.handleSoftwareCheckFailed(activity);
                            }
                            return;
                    }
                    AppLogger.logInfo("StreamSetupStepsActivity", " Unknown stream setup step ");
                }
            }
        }
    }
}
