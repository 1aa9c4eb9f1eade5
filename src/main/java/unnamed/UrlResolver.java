package unnamed;

import android.content.Context;

/**
 * An interface to resolve a URI to a path.
 */
public interface UrlResolver {
	/**
	 * Returns the path for the given media on the given host.
	 */
	public String resolve(Context context, String hostname, String media);
}
