/*
 * Represents the outcome of a purchase-control PIN check: populate fills enabled, lockedOut and
 * pinMatches from whichever keys the Dict holds, and toJson writes them back after the type entry,
 * skipping the boxed fields when null.
 */
package unnamed;

public class CheckPurchaseControlPinResponse extends JsonModel {
	
	/**
	 * Primitive, so it defaults to false when the Dict lacks the key.
	 */
	private boolean enabled;
	private Boolean lockedOut;
	private Boolean pinMatches;
	
	public CheckPurchaseControlPinResponse()
	{
		super( "checkPurchaseControlPinResponse" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("enabled") > 0 )
			enabled = dct.getBoolean( "enabled", 0 );
		if( dct.countOf("lockedOut") > 0 )
			lockedOut = dct.getBoolean( "lockedOut", 0 );
		if( dct.countOf("pinMatches") > 0 )
			pinMatches = dct.getBoolean( "pinMatches", 0 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		// enabled is written with no null test, so even an empty Dict produces the type entry
		// followed by "enabled":"false".
		bldr.append(",");
		bldr.append("\"enabled\":\"").append(enabled).append('"');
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
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "checkPurchaseControlPinResponse";
	}
}
