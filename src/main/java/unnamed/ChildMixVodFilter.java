/*
 * Holds a filter for child mix video-on-demand content made of three optional strings: asset id,
 * category locator and provider id. populate sets each one whose key exists in the Dict, and
 * toJson escapes and writes only the non-null ones in that fixed order. A filter with none set
 * serializes to just its type entry.
 */
package unnamed;

public class ChildMixVodFilter extends JsonModel {
	
	private String assetId;
	private String categoryLocator;
	private String providerId;
	
	public ChildMixVodFilter()
	{
		super( "childMixVodFilter" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("assetId") > 0 )
			assetId = dct.getString( "assetId", 0 );
		if( dct.countOf("categoryLocator") > 0 )
			categoryLocator = dct.getString( "categoryLocator", 0 );
		if( dct.countOf("providerId") > 0 )
			providerId = dct.getString( "providerId", 0 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( assetId != null )
		{
			bldr.append(",");
			bldr.append("\"assetId\":\"").append(escapeJson(assetId)).append('"');
		}
		if( categoryLocator != null )
		{
			bldr.append(",");
			bldr.append("\"categoryLocator\":\"").append(escapeJson(categoryLocator)).append('"');
		}
		if( providerId != null )
		{
			bldr.append(",");
			bldr.append("\"providerId\":\"").append(escapeJson(providerId)).append('"');
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "childMixVodFilter";
	}
}
