/*
 * Offers string-level entry points to JsonReader and JsonWriter; serialize returns null instead of
 * throwing when the writer raises UnknownStructException.
 */
package unnamed;

import java.io.StringReader;

public class JsonHelper {
	
	public static Dict parse (String json)
	{
		Dict parsed = null;
		StringReader reader = new StringReader(json);
		parsed = JsonReader.parse(reader);
		return parsed;
	}
	
	
	public static String serialize(final Dict parsed)
	{
		String json = null;
		
		try {
			json = JsonWriter.toJson(parsed);
		} catch (UnknownStructException e) {
			// unknown struct: nothing to return
		}
		
		return json;
	}

}
