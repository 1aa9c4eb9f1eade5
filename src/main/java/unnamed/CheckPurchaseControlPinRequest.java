/*
 * Models a purchase-control PIN check request holding a single pin string, read from a Dict by
 * populate and emitted by toJson, escaped with escapeJson, only when it is set.
 */
package unnamed;

public class CheckPurchaseControlPinRequest extends JsonModel {
	
	private String pin;
	
	public CheckPurchaseControlPinRequest()
	{
		super( "checkPurchaseControlPinRequest" );
	}
	
	@Override
	void populate( Dict dct )
	{
		if( dct.countOf("pin") > 0 )
			pin = dct.getString( "pin", 0 );
	}
	
	@Override
	String toJson()
	{
		StringBuilder bldr = new StringBuilder();
		bldr.append("{\"type\":\"" + getType() + "\"");
		if( pin != null )
		{
			bldr.append(",");
			bldr.append("\"pin\":\"").append(escapeJson(pin)).append('"');
		}
		bldr.append("}");
		return bldr.toString();
	}

	@Override
	public String toString()
	{
		return "checkPurchaseControlPinRequest";
	}
}
