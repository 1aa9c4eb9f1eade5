/*
 * Artwork work item for a mix mapping. At construction it derives the cache file from the
 * mapping's child mix and passes it, with the list index, to ArtworkItem; the main and fallback
 * image URLs come from ImageUrlBuilder. The cache name uses a leaf's collection or content id, or
 * else the mix id, with the movie-thumbnail variant when the grid item type is MOVIE; isMovie
 * applies the same grid-type test.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class MixMappingFetchWorkItem extends ArtworkItem
{
	public final Object mappingKey;
	public final MixMapping mixMapping;

	public MixMappingFetchWorkItem(File cacheDir, Object key, MixMapping mapping, int listIndex)
	{
		super(resolveCacheFile(cacheDir, mapping), listIndex);

		mappingKey = key;
		mixMapping = mapping;
	}

	public static final File resolveCacheFile(File cacheDir, MixMapping mapping)
	{
		// The file stays null when the mapping is null, has no child mix, or throws a
		// NullPointerException while being read; BitmapDecoder then skips its file branch.
		File filename = null;
		if (mapping != null)
		{
			try
			{
				if (mapping.hasChildMix())
				{
					Mix mix = mapping.getChildMix();

					String videoId = null;
					if (mix.isLeaf() && mix.hasLeafObjectType())
					{
						// Collection and offer leaves use the collection id and content leaves use
						// the content id; any other case, or a missing id, falls through to the
						// mix id below.
						if (mix.getLeafObjectType() == CommandCode.collection || mix.getLeafObjectType() == CommandCode.offer)
						{
							videoId = mix.hasCollectionId() ? mix.getCollectionId() : null;
						}
						else if (mix.getLeafObjectType() == CommandCode.content)
						{
							videoId = mix.hasContentId() ? mix.getContentId() : null;
						}
					}

					if (videoId == null)
					{
						videoId = mix.getMixId();
					}

					boolean useMovieThumb = mix.hasGridItemType() && MixContentType.MOVIE.equals(mix.getGridItemType());
					filename = new File(cacheDir, buildFileName(useMovieThumb, videoId));
				}
			}
			catch (NullPointerException e)
			{
				AppLogger.logInfo("MixMappingBitmapFetchWorkItem", e.getMessage(), e.getStackTrace());
			}
		}

		return filename;
	}

	@Override
	public final String getImageUrl(float screenWidthPercent)
	{
		return ImageUrlBuilder.showImageUrl(mixMapping, screenWidthPercent);
	}

	@Override
	public final ArrayList<String> getFallbackUrls(float screenWidthPercent)
	{
		// Only the mix mapping is supplied here; the offer argument is null.
		return ImageUrlBuilder.categoryImageUrls(null, mixMapping, screenWidthPercent);
	}

	@Override
	public boolean isMovie()
	{
		boolean retval = false;

		if (mixMapping != null)
		{
			if (mixMapping.hasChildMix())
			{
				Mix mix = mixMapping.getChildMix();
				// Unlike resolveCacheFile, this test does not call hasGridItemType first.
				retval = MixContentType.MOVIE.equals(mix.getGridItemType());
			}
		}

		return retval;
	}
}
