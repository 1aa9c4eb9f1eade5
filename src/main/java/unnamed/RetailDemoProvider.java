/*
 * Notifier for a demo stream. The status, error, track and progress callbacks do nothing, and
 * getPosition returns a constant. Each onEvent attaches a fixed streaming resource to the given
 * metadata and reports success at once.
 */
package unnamed;

import android.content.Context;

public class RetailDemoProvider extends BaseNotifier {
    public RetailDemoProvider(Context context) {
        super(context);
    }

    @Override
    public void setStatus(int status) {}

    @Override
    public void onError(int error) {}

    @Override
    public void onTrack(int audio, ResourceId subtitle, int zoom) {}

    @Override
    public long getPosition() {
        return 60000L;
    }

    @Override
    public void onProgress(ResourceId id, int position, int duration, int bandwidth) {}

    @Override
    public void onEvent(StreamMetadata metadata) {
        new Offer().setTitle("US Retail Streaming Demo");
        // The metadata must be non-null, since it is dereferenced here.
        metadata.setStreamingSession(new ResourceId("", "http://devimages.apple.com/iphone/samples/bipbop/gear1/prog_index.m3u8"));
        notifySuccess(metadata);
    }

	@Override
	public String getSessionId() {
		return "http://www.vendor.example";
	}
}
