/*
 * Builds a series' display data from either a collection or an offer through the inherited request
 * and item setters. It records whether a non-null source was given, and isLoaded reports that.
 */
package unnamed;

/**
 * Display fields of a series, filled from its collection or from one of its offers. loaded
 * records whether a non-null source has been applied.
 */
public class SeriesDetails extends BasePlaybackInfo
{
	private boolean loaded = false;


	public SeriesDetails(Collection2 collection)
	{
		setRequest(collection);
		if (collection != null && collection.hasCollectionId())
		{
			// The token becomes the content id only when the collection reports a collection id.
			// Otherwise setContentId is not called.
			setContentId(collection.getToken());
		}
		applyRequest(collection);
		// A null collection still passes through setRequest and applyRequest, but loaded stays
		// false.
		loaded = collection != null;
	}


	public SeriesDetails(Offer offer)
	{
		applyItem(offer);
		loaded = offer != null;
	}


	@Override
	public boolean isLoaded()
	{
		return loaded;
	}
}
