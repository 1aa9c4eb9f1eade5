package unnamed;

import com.torvatro.android.media.BroadbandTestActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimedMetadataTask implements Runnable
{
    final BroadbandTestActivity activity;
    final MetadataEvent event;

    public TimedMetadataTask(BroadbandTestActivity activity, MetadataEvent event)
    {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run()
    {
        if (event.getType() == EventType.TIMED_METADATA_UPDATE) {
            AppLogger.logInfo("BroadbandTestActivity", this.event.getData().toString());

            activity.setCachedBytes(this.event.getData());

            String pat = "PRIV......TiVo";
            Pattern ptn = Pattern.compile(pat);
            Matcher mat = ptn.matcher(new String(activity.getCachedBytes()));
            int ptrPayload = -1;
            if (mat.find())
            {
                ptrPayload = mat.end() + 1;
            }

            // The bitrate bytes follow the PRIV frame marker
            activity.setVideoBitrateValue(((activity.getCachedBytes()[ptrPayload++] & 0xff) + (activity.getCachedBytes()[ptrPayload++] & 0xff) << 8) * 1024 * 8);
            activity.setProgramBitrateValue(((activity.getCachedBytes()[ptrPayload++] & 0xff) + (activity.getCachedBytes()[ptrPayload++] & 0xff) << 8) * 1000);
            activity.getVideoBitrateView().setText(activity.getResources()
                    .getString(ResourceIds.BROADBAND_TEST_VIDEO_BITRATE, Integer.toString(activity.getProgramBitrateValue())));
            activity.getProgramBitrateView().setText(
                    activity.getResources().getString(ResourceIds.BROADBAND_TEST_PROGRAM_BITRATE, Integer.toString(activity.getVideoBitrateValue())));
        }
    }
}
