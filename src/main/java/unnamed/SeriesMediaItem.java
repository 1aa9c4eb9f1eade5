/*
 * MediaItem plus child program entries, two title formatters and the accessibility flag query.
 */
package unnamed;

import java.util.List;

public interface SeriesMediaItem extends MediaItem
{
	boolean buildAccessibilityFlags();


	List<ProgramEntry> getChildren();


	String formatName(String title);


	String formatTitle(String title);
}
