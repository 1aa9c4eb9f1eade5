/*
 * Contract for a media source: a support check for a context, and opening a URI with a Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.net.URI;

public interface MediaSource {
	public boolean isSupported(Context context);

	public void open(Context context, URI mediaLocation, Handler handler);
}
