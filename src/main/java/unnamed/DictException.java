/*
 * An unchecked error for a missing Dict entry or for a value that cannot be read as the requested
 * type.
 */
package unnamed;

/**
 * Errors looking up values in a Dict.
 **/
public class DictException extends RuntimeException
{	
	public DictException(String message)
	{
		super(message);
	}
	
	public DictException(String key, String keyType, Object keyVal)
	{
		super("The dict lookup for " + key + 
			  " was expecting type " + keyType + 
			  ".  The value in the dict was '" + keyVal.toString() + "'");
	}
}
