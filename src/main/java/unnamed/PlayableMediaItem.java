/*
 * MediaItem that also answers the buildAccessibilityFlags query.
 */
package unnamed;

public interface PlayableMediaItem extends MediaItem
{
	boolean buildAccessibilityFlags();
}
