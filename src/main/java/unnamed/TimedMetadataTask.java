/*
 * Handles one media player event. For a timed metadata update, it caches the event's bytes on the
 * activity and finds a marker pattern in them. It then reads two 16-bit values after the marker,
 * scales them into video and program bitrates, and shows both in the activity's views. Other event
 * types do nothing, and bytes without the marker are cached but leave the values and views
 * unchanged.
 */
package unnamed;

import com.torvatro.android.media.BroadbandTestActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TimedMetadataTask implements Runnable
{
    final BroadbandTestActivity activity;
    final MediaPlayerEvent event;

    public TimedMetadataTask(BroadbandTestActivity activity, MediaPlayerEvent event)
    {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run()
    {
        if (event.getType() == MediaPlayerEventType.TIMED_METADATA_UPDATE) {
            AppLogger.logInfo("BroadbandTestActivity", this.event.getBytes().toString());

            BroadbandTestActivity.setCachedBytes(activity, this.event.getBytes());

            String pat = "PRIV......TiVo";
            Pattern ptn = Pattern.compile(pat);
            // The bytes are decoded with the platform default charset, and the match end is used
            // as an offset into the byte array.
            Matcher mat = ptn.matcher(new String(BroadbandTestActivity.getCachedBytes(activity)));
            int ptrPayload = -1;
            if (mat.find())
            {
                // Skips one byte after the match; at least four more bytes must follow from there.
                ptrPayload = mat.end() + 1;
            }
            else
            {
                return;
            }

            // The bitrate bytes follow the PRIV frame marker
            BroadbandTestActivity.setVideoBitrateValue(activity, ((BroadbandTestActivity.getCachedBytes(activity)[ptrPayload++] & 0xff) + ((BroadbandTestActivity.getCachedBytes(activity)[ptrPayload++] & 0xff) << 8)) * 1024 * 8);
            // Both values are read low byte first. Bytes 0x10, 0x00 give 16, times 1024 * 8, which
            // is 131072 for video; bytes 0xE8, 0x03 give 1000, times 1000, which is 1000000 for
            // program.
            BroadbandTestActivity.setProgramBitrateValue(activity, ((BroadbandTestActivity.getCachedBytes(activity)[ptrPayload++] & 0xff) + ((BroadbandTestActivity.getCachedBytes(activity)[ptrPayload++] & 0xff) << 8)) * 1000);
            BroadbandTestActivity.getVideoBitrateView(activity).setText(activity.getResources()
                    .getString(ResourceIds.BROADBAND_TEST_VIDEO_BITRATE, Integer.toString(BroadbandTestActivity.getVideoBitrateValue(activity))));
            BroadbandTestActivity.getProgramBitrateView(activity).setText(
                    activity.getResources().getString(ResourceIds.BROADBAND_TEST_PROGRAM_BITRATE, Integer.toString(BroadbandTestActivity.getProgramBitrateValue(activity))));
        }
    }
}
