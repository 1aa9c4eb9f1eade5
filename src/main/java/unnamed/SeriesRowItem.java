/*
 * Wraps SeriesDetails as a downloadable row item whose type is always SERIES.
 */
package unnamed;

/**
 * Series item backed by SeriesDetails. A series has no content id of its own, so getTitleText
 * returns null.
 */
public class SeriesRowItem extends DownloadableInfo
{
	private SeriesDetails series;


	public SeriesRowItem(SeriesDetails details)
	{
		super(details);
		this.series = details;
	}


	@Override
	public CollectionType getType()
	{
		return CollectionType.SERIES;
	}


	@Override
	public boolean isSeries()
	{
		// The answer comes from the details' loaded flag, which is true only when they were built
		// from a non-null collection or offer.
		return series.isLoaded();
	}


	@Override
	public String getTitleText()
	{
		return null;
	}
}
