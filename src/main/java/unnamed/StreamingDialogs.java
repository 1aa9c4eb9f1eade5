/*
 * Shows the error and prompt dialogs used around streaming playback, each as one static method
 * that passes fixed title and message resources to DialogUtils, and most of them play the bonk
 * sound first. The methods differ mainly in what follows: some only show a message, others finish
 * the current activity or exit, and the two-button prompts pair a cancel that finishes the
 * activity with an action such as device registration or signing in again. Optional subscriber id
 * and short status strings are forwarded unchanged to DialogUtils.
 * StreamHelper.showStreamabilityDialog is one caller, choosing a method from a StreamableStatus.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torvatro.android.view.setup.DeviceRegistrationActivity;

public class StreamingDialogs {

    /**
     * The device and network variants share the same title and support-link button and differ only
     * in message; StreamHelper also uses the network variant for content that cannot be streamed.
     */
    public static void showChannelUnavailableForDevice(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showUrlDialog(context, ResourceIds.TITLE_CHANNEL_NOT_AVAILABLE, ResourceIds.MSG_CHANNEL_NOT_AVAILABLE_DEVICE, null, ResourceIds.SEE_FAQS, AppGlobals.getSettings().getSupportUrl(), null);
    }

    public static void showChannelUnavailableForNetwork(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showUrlDialog(context, ResourceIds.TITLE_CHANNEL_NOT_AVAILABLE, ResourceIds.MSG_CHANNEL_NOT_AVAILABLE_NETWORK, null, ResourceIds.SEE_FAQS, AppGlobals.getSettings().getSupportUrl(), null);
    }

    /**
     * Cancelable variant whose link button points to the watch-anywhere URL rather than the
     * support page.
     */
    public static void showChannelNotSubscribed(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showCancelableUrlDialog(context, ResourceIds.TITLE_CHANNEL_NOT_SUBSCRIBED, ResourceIds.MSG_CHANNEL_NOT_SUBSCRIBED, null, ResourceIds.UPGRADE_NOW, AppGlobals.getSettings().getWatchAnywhereUrl(), null);
    }

    /**
     * displaySeconds and action go to showCountDownDialog2 together with a FinishActivityAction
     * for the same context.
     */
    public static void showStillWatching(Context context, long displaySeconds, Action action) {
        UiUtils.playBonkSound();
        DialogUtils.showCountDownDialog2(context, ResourceIds.TITLE_STILL_WATCHING, ResourceIds.MSG_STILL_WATCHING,
                ResourceIds.MSG_STREAMING_COUNT, displaySeconds, action, new FinishActivityAction(context));
    }

    public static void showDeviceRegistrationRequired(Context context, String subscriberId) {
        UiUtils.playBonkSound();
        // The registration intent is built up front and handed to IntentAction for the register
        // button, while cancel gets a FinishActivityAction.
        Intent intent = new Intent(context, DeviceRegistrationActivity.class);
        DialogUtils.showTwoButtonDialogWithText(context, ResourceIds.TITLE_DEVICE_REGISTRATION_REQUIRED,
                ResourceIds.MSG_DEVICE_REGISTRATION_REQUIRED, ResourceIds.CANCEL, new FinishActivityAction(context),
                ResourceIds.REGISTER_NOW, new IntentAction(context, intent), subscriberId);
    }

    /**
     * Leaves through showMessageAndFinish, the same path showStreamingOrDownloadNotPermitted takes
     * when asked to finish.
     */
    public static void showStreamingOnHdmiDetected(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showMessageAndFinish(context, ResourceIds.TITLE_STREAMING_NOT_PERMITTED, ResourceIds.MSG_STREAMING_ON_HDMI_DETECTED);
    }

    public static void showStreamingNotPermitted(Context context, String subscriberId) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.TITLE_STREAMING_NOT_PERMITTED, ResourceIds.MSG_STREAMING_NOT_PERMITTED, subscriberId, null);
    }
    /**
     * showFinishingMessage is the shared path for fatal playback errors here; subscriberId and
     * shortStatus, either of which may be null, are forwarded unchanged.
     */
    public static void showProblemStreamingChannel(Context context, String subscriberId, String shortStatus) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.TITLE_PROBLEM_STREAMING_CHANNEL,
                ResourceIds.MSG_PROBLEM_STREAMING_CHANNEL, subscriberId, shortStatus);
    }

    public static void showStreamCommunicationIssue(Context context, String subscriberId, String shortStatus) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.FULL_SYSTEM_INFORMATION_ISSUE,
                ResourceIds.MSG_STREAM_COMMUNICATION_ISSUE, subscriberId, shortStatus);
    }

    public static void showStreamDisabled(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.TITLE_STREAM_DISABLED,
                ResourceIds.MSG_STREAM_DISABLED, null, null);
    }

    /**
     * Reuses the sign-in prompt with session-expired text, so its sound and buttons come from
     * showSignInRequired.
     */
    public static void showSessionExpiredForPlay(Context context, String subscriberId) {
        showSignInRequired(context, ResourceIds.TITLE_SESSION_EXPIRED_FOR_PLAY, ResourceIds.MSG_SESSION_EXPIRED_FOR_PLAY, subscriberId);

    }

    /**
     * title and message are string resource ids; cancel finishes the activity and the sign-in
     * button runs ReloginAction.
     */
    public static void showSignInRequired(Context context, int title, int message, String subscriberId) {
        UiUtils.playBonkSound();
        DialogUtils.showTwoButtonDialogWithText(context, title,
                message, ResourceIds.CANCEL, new FinishActivityAction(context),
                ResourceIds.SIGN_IN, new ReloginAction(context), subscriberId);
    }

    /**
     * The entitlement dialogs use plain showMessage, so the current screen stays open, unlike the
     * finishing dialogs.
     */
    public static void showStreamingNotEntitledForAccount(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showMessage(context, ResourceIds.TITLE_STREAMING_NOT_ALLOWED_FOR_ACCT, ResourceIds.MSG_STREAMING_NOT_ENTITLED_FOR_ACCT);
    }

    public static void showStreamingNotEntitledForOffer(Context context) {
        UiUtils.playBonkSound();
        DialogUtils.showMessage(context, ResourceIds.TITLE_STREAMING_NOT_ENTITLED_FOR_OFFER, ResourceIds.MSG_STREAMING_NOT_ENTITLED_FOR_OFFER);
    }

    public static void showUnsecuredDeviceDetected(Context context, String subscriberId) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.TITLE_UNSECURED_DEVICE_DETECTED,
                ResourceIds.MSG_UNSECURED_DEVICE_DETECTED, subscriberId, null);
    }

    /**
     * Resolves strings directly with context.getString, inserting the device type text into the
     * message; only the first button is set, and it finishes the activity, while the remaining
     * button slots are passed as null.
     */
    public static void showUnsecuredDeviceDetectedWithInfo(Context context, String subscriberId, String shortStatus) {
        UiUtils.playBonkSound();
        DialogUtils.showThreeButtonDialogWithStrings(context, context.getString(ResourceIds.TITLE_UNSECURED_DEVICE_DETECTED),
                context.getString(ResourceIds.MSG_SS_UNSECURED_DEVICE_DETECTED, ProgramUtils.getDeviceTypeText(context)),
                context.getString(ResourceIds.OK), new DialogButtonListener(context, new FinishActivityAction(context)),
                null, null, null, null, subscriberId, shortStatus);
    }

    /**
     * Same single-OK layout as the unsecured-device dialog with info, but no short status is
     * passed.
     */
    public static void showClockNotAccurate(Context context, String subscriberId) {
        UiUtils.playBonkSound();
        DialogUtils.showThreeButtonDialogWithStrings(context, context.getString(ResourceIds.TITLE_CLOCK_IS_NOT_ACCURATE),
                context.getString(ResourceIds.MSG_CLOCK_IS_NOT_ACCURATE, ProgramUtils.getDeviceTypeText(context)),
                context.getString(ResourceIds.OK), new DialogButtonListener(context, new FinishActivityAction(context)),
                null, null, null, null, subscriberId, null);
    }

    public static void showMaxStreamingReached(Context context, String subscriberId) {
        UiUtils.playBonkSound();
        DialogUtils.showFinishingMessage(context, ResourceIds.TITLE_MAX_NUMBERS_OF_STREAMING, ResourceIds.MSG_MAX_NUMBERS_OF_STREAMING, subscriberId, null);
    }

    /**
     * The message is chosen by form factor: the tablet wording when ProgramUtils.isTablet is true,
     * the phone wording otherwise.
     */
    public static void showCellularNetworkProblem(Context context) {
        UiUtils.playBonkSound();
        int messageId = ResourceIds.MSG_CELLULAR_NETWORK_PROBLEM_STREAMING_PHONE;
        if (ProgramUtils.isTablet(context)) {
            messageId = ResourceIds.MSG_CELLULAR_NETWORK_PROBLEM_STREAMING_TABLET;
        }
        DialogUtils.showMessageAndExit(context, ResourceIds.CELLULAR_NETWORK_PROBLEM_STREAMING_TITLE, messageId, 10);
    }

    /**
     * Shows that streaming (first flag true) or download (false) is not permitted.
     */
    public static void showStreamingOrDownloadNotPermitted(Context context, boolean triggerTypeCommands, boolean finishActivity, boolean fromHome) {
        int title;
        int message;
        // fromHome only picks between the two streaming messages; the download branch ignores it.
        if (triggerTypeCommands) {
            title = ResourceIds.STREAMING_NOT_PERMITTED_TITLE;
            if (fromHome) {
                message = ResourceIds.STREAMING_NOT_PERMITTED_MESSAGE;
            } else {
                message = ResourceIds.STREAMING_NOT_PERMITTED_MESSAGE_AWAY;
            }
        } else {
            title = ResourceIds.DOWNLOAD_NOT_PERMITTED_TITLE;
            message = ResourceIds.DOWNLOAD_NOT_PERMITTED_MESSAGE;
        }
        UiUtils.playBonkSound();
        // finishActivity decides whether the dialog also closes the current activity; the sound
        // plays in either case.
        if (finishActivity) {
            DialogUtils.showMessageAndFinish(context, title, message);
        } else {
            DialogUtils.showMessage(context, title, message);
        }
    }

    /**
     * Unlike the finishing dialogs, this one leaves the screen open. A non-blank detail is shown
     * below the message.
     */
    public static void showNetworkErrorDialog(Context context, String detail) {
        UiUtils.playBonkSound();
        // The OK button gets DialogUtils.noAction, and detail is passed as the final argument.
        DialogUtils.showDialogWithTextAction(context, ResourceIds.NETWORK_ERROR, ResourceIds.NO_NETWORK_MESSAGE,
                ResourceIds.OK, DialogUtils.noAction, null, detail);
    }

    /**
     * Unlike the other methods here, this one plays no bonk sound before showing the dialog.
     */
    public static void showRecordAndWatchFailed(Context context, boolean finishActivity) {
        if (finishActivity) {
            DialogUtils.showMessageAndFinish(context, ResourceIds.RECORD_AND_WATCH_FAILED_TITLE,
                    ResourceIds.RECORD_AND_WATCH_FAILED_MESSAGE);
        } else {
            DialogUtils.showMessage(context, ResourceIds.RECORD_AND_WATCH_FAILED_TITLE,
                    ResourceIds.RECORD_AND_WATCH_FAILED_MESSAGE);
        }
    }

}
