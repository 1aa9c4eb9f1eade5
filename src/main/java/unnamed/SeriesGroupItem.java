/*
 * Adapts SeriesDetails to the explore screen's item contract. The type is always SERIES, and
 * isSeries follows the details' own loaded flag, not the loaded argument.
 */
package unnamed;

/**
 * Series item of the explore screen, backed by SeriesDetails. A series has no content id of its
 * own, so getTitleText returns null.
 */
public class SeriesGroupItem extends ParamOptionsBase implements SeriesMediaItem
{
	private SeriesDetails series;


	public SeriesGroupItem(SeriesDetails details, boolean loaded)
	{
		super(details, loaded);
		// Kept so isSeries can ask the details directly; the constructor's loaded flag goes only
		// to the superclass.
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
		return series.isLoaded();
	}


	@Override
	public String getTitleText()
	{
		return null;
	}
}
