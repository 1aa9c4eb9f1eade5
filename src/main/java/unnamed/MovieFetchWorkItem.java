/*
 * Artwork work item for an Offer. It derives its cache file from the offer's token and builds its
 * image URLs from the offer through ImageUrlBuilder.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Work item for the background thread to fetch a Collection, i.e. Movie, thumbnail.
 */
public class MovieFetchWorkItem extends ArtworkItem
{
	private final Offer movie;

	/**
	 * Constructor.
	 * @param cacheDirectory	Where to store the fetched Bitmap on the local filesystem.
	 * @param listIndex			The index into a list, -1 to effectively mark the item as invalid.
	 * @param offer				An Offer object
	 */
	public MovieFetchWorkItem(File cacheDirectory, int listIndex, Offer offer)
	{
		super(resolveCacheFile(cacheDirectory, offer), listIndex);

		this.movie = offer;
	}

	private static final File resolveCacheFile(File cacheDirectory, Offer offer)
	{
		File filename = null;

		try
		{
			// Only offers with a collection id get a cache file, named from the token, with the
			// movie-thumbnail variant when the offer is complete and its context is MOVIE. A null
			// offer throws inside the try and leaves the file null.
			if (offer.hasCollectionId())
			{
				boolean useMovieThumb = offer.isComplete() && CollectionType.MOVIE.equals(offer.getContext());
				filename = new File(cacheDirectory, buildFileName(useMovieThumb, offer.getToken()));
			}
		}
		catch (NullPointerException e)
		{
			// An incompletely initialized offer leaves the cache file unresolved.
		}

		return filename;
	}

	@Override
	public final String getImageUrl(float screenWidthPercent)
	{
		return ImageUrlBuilder.collectionImageUrl(movie, screenWidthPercent);
	}

	@Override
	public final ArrayList<String> getFallbackUrls(float screenWidthPercent)
	{
		return ImageUrlBuilder.categoryImageUrls(movie, null, screenWidthPercent);
	}

	/**
	 * Return true if this is collection is a movie.
	 * @return isMovie
	 */
	@Override
	public boolean isMovie()
	{
		// This is the same test that picks the movie thumbnail in resolveCacheFile, with an added
		// null check.
		return movie != null && movie.isComplete() && CollectionType.MOVIE.equals(movie.getContext());
	}
}
