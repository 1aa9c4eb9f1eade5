/*
 * Wraps a single clip id as a UI action, read from the Dict key clipId by populate and written by
 * toJson through escapeJson only when non-null, so an action without a clip id serializes to just
 * its type.
 */
package unnamed;

public class ClipUiAction extends JsonModel {
	
	private String clipId;
	
	public ClipUiAction()
	{
		super( "clipUiAction" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("clipId") > 0 )
			clipId = dct.getString( "clipId", 0 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( clipId != null )
		{
			bldr.append(",");
			bldr.append("\"clipId\":\"").append(escapeJson(clipId)).append('"');
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "clipUiAction";
	}
}
