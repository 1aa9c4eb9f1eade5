/*
 * Handler that serves one of two callers, chosen by constructor, so exactly one of activity and
 * step is non-null. For the player it takes an activation result, applies its flags or the
 * defaults on Error, then either shows the streaming error dialog or sets the TV rating and opens
 * the stream. For the check step it restarts on message codes 101 and 106, sends the phone-home
 * after a success reply, and restarts under code 106 on a succeeded status event.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

public class ActivationHandler extends Handler
{

    /**
     * Null when the handler is built for a step; the player path reads it on every branch.
     */
    final VideoPlayerActivity activity;
    final ActivationCheckStep step;

    public ActivationHandler(VideoPlayerActivity videoplayeractivity)
    {
        activity = videoplayeractivity;
        step = null;
    }

    /**
     * Handler of the activation check step: it drives the phone-home call and its status events.
     */
    ActivationHandler(ActivationCheckStep step)
    {
        activity = null;
        this.step = step;
    }

    public void handleMessage(Message message)
    {
        // The step path must be taken first, because activity is null there and every later line
        // dereferences it.
        if(step != null)
        {
            handleStepMessage(message);
            return;
        }
        // With no media client nothing runs, not even the flag update.
        if(VideoPlayerActivity.mediaClient == null)
        {
            AppLogger.logInfo("VideoPlayerActivity", "mMediaPlayerClient null.");
        } else
        if(message != null)
        {
            JsonModel jsonmodel = (JsonModel)message.obj;
            // A null obj matches neither type, so no flags change, but the streaming check below
            // still runs.
            if(jsonmodel instanceof ApplicationActivationList)
            {
                TranscoderUtils.applyApFlags((ApplicationActivationList)message.obj, activity.getApplicationContext());
            } else
            if(jsonmodel instanceof Error)
            {
                AppLogger.logInfo("VideoPlayerActivity", (new StringBuilder()).append("error ").append(((Error)jsonmodel).getText()).toString());
                TranscoderUtils.setDefaultApFlags(activity.getApplicationContext());
            }
            // Streaming is switched off for the current (local or away) connection
            if(!PreferenceStore.getBoolean(activity.getApplicationContext(), "StreamingWithLocal") && DeviceManager.getInstance().isCurrentDeviceLocal() || !PreferenceStore.getBoolean(activity.getApplicationContext(), "StreamingWithAway") && !DeviceManager.getInstance().isCurrentDeviceLocal())
            {
                VideoPlayerActivity.showErrorDialog(activity);
            } else
            {
                // The rating text is upper-cased after a TV- prefix, e.g. pg becomes TV-PG.
                if(VideoPlayerActivity.getStreamMeta(activity) != null && VideoPlayerActivity.getStreamMeta(activity).hasTvRating())
                    VideoPlayerActivity.setRatingValue(activity, (new StringBuilder()).append("TV-").append(VideoPlayerActivity.getStreamMeta(activity).getTvRating().toString().toUpperCase()));
                VideoPlayerActivity.openStream(activity);
            }
        }
    }

    private void handleStepMessage(Message msg) {
        super.handleMessage(msg);

        // These codes restart the step without reading obj.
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
                    // The restart happens only while the step's timer has not ticked once, and
                    // checkState is set to 106 before doStart runs.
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
