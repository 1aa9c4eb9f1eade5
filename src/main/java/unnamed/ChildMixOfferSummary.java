/*
 * Describes a child mix offer by a collection id and a list of video encoding types. populate
 * reads every value under the singular key encodingType into the list, converting each wire name
 * with VideoFormat.fromWireName. toJson emits the list back as a quoted string array under the
 * same key and leaves the array out when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

public class ChildMixOfferSummary extends JsonModel {
	
	private String collectionId;
	private ArrayList<VideoFormat> encodingTypes;
	
	public ChildMixOfferSummary()
	{
		super( "childMixOfferSummary" );
		encodingTypes = new ArrayList<VideoFormat>();
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("collectionId") > 0 )
			collectionId = dct.getString( "collectionId", 0 );
		int a = 0;
		// The Dict key is singular while the field is a list; each repeated value becomes one
		// element, in index order.
		if( (a = dct.countOf("encodingType")) > 0 )
		{
			for( int b = 0; b < a; b++ )
				encodingTypes.add( VideoFormat.fromWireName( dct.getString("encodingType", b) ) );
		}
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( collectionId != null )
		{
			bldr.append(",");
			bldr.append("\"collectionId\":\"").append(collectionId).append('"');
		}
		int a = encodingTypes.size();
		if( a > 0 )
		{
			bldr.append(",\"encodingType\":[");
			boolean b = true;
			for( int c = 0; c < a; c++ )
			{
				if( !b )
					bldr.append(",");
				b = false;
				// Each format is written through its toString, wrapped in quotes.
				bldr.append('"').append(encodingTypes.get(c)).append('"');
			}
			bldr.append("]");
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "childMixOfferSummary";
	}
}
