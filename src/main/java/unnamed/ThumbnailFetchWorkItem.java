/*
 * Artwork work item for a person image id, from which both the cache file name and the image URL
 * are derived.
 */
package unnamed;

import java.io.File;

public class ThumbnailFetchWorkItem extends ArtworkItem
{
	private final String imageId;

	public ThumbnailFetchWorkItem(File cacheDir, int listIndex, String personImageId)
	{
		super(resolveCacheFile(cacheDir, personImageId), listIndex);

		imageId = personImageId;
	}

	private static final File resolveCacheFile(File cacheDir, String imageId)
	{
		File filename = null;

		try
		{
			filename = new File(cacheDir, thumbnailFileName(imageId));
		}
		catch (NullPointerException e)
		{
			// A null id leaves the cache file unresolved.
		}

		return filename;
	}

	private static String thumbnailFileName(String imageId)
	{
		// Keeps the part after the last colon; for example, "a:b:123" gives "123_150x200.jpg".
		// With no colon, lastIndexOf returns -1 and the whole id is used. A null id throws here,
		// and resolveCacheFile then leaves the file null.
		int subrecordSpacerIndex = imageId.lastIndexOf(':');
		return String.format("%s_150x200.jpg", imageId.substring(subrecordSpacerIndex + 1));
	}

	@Override
	public final String getImageUrl(float screenWidthPercent)
	{
		return ImageUrlBuilder.personImageUrl(imageId, screenWidthPercent);
	}

}
