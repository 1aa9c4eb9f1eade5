/*
 * Holds a parental-controls PIN check request with an optional pin and unlock flag, filled from a
 * Dict by populate and written as JSON by toJson, where each field appears only when it is
 * non-null.
 */
package unnamed;

public class CheckParentalControlsPinRequest extends JsonModel {
	
	private String pin;
	private Boolean unlock;
	
	public CheckParentalControlsPinRequest()
	{
		super( "checkParentalControlsPinRequest" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("pin") > 0 )
			pin = dct.getString( "pin", 0 );
		if( dct.countOf("unlock") > 0 )
			unlock = dct.getBoolean( "unlock", 0 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( pin != null )
		{
			bldr.append(",");
			// The pin goes through escapeJson before being quoted, while the Boolean unlock below
			// is appended as-is.
			bldr.append("\"pin\":\"").append(escapeJson(pin)).append('"');
		}
		if( unlock != null )
		{
			bldr.append(",");
			bldr.append("\"unlock\":\"").append(unlock).append('"');
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "checkParentalControlsPinRequest";
	}
}
