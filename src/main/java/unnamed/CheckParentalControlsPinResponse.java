/*
 * Carries the result of a parental-controls PIN check: populate copies lockedOut, pinMatches and
 * state from a Dict when their keys are present, and toJson writes back only the non-null ones
 * after the type entry. The state is parsed from its string form by SwitchState.fromString on the
 * way in and written through its string form on the way out.
 */
package unnamed;

public class CheckParentalControlsPinResponse extends JsonModel {
	
	private Boolean lockedOut;
	private Boolean pinMatches;
	private SwitchState state;
	
	public CheckParentalControlsPinResponse()
	{
		super( "checkParentalControlsPinResponse" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("lockedOut") > 0 )
			lockedOut = dct.getBoolean( "lockedOut", 0 );
		if( dct.countOf("pinMatches") > 0 )
			pinMatches = dct.getBoolean( "pinMatches", 0 );
		if( dct.countOf("state") > 0 )
			state = SwitchState.fromString( dct.getString("state", 0) );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( lockedOut != null )
		{
			bldr.append(",");
			bldr.append("\"lockedOut\":\"").append(lockedOut).append('"');
		}
		if( pinMatches != null )
		{
			bldr.append(",");
			bldr.append("\"pinMatches\":\"").append(pinMatches).append('"');
		}
		if( state != null )
		{
			bldr.append(",");
			// Appending the enum uses its toString, so the output depends on how SwitchState
			// renders itself.
			bldr.append("\"state\":\"").append(state).append('"');
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "checkParentalControlsPinResponse";
	}
}
