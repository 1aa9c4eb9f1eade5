/*
 * Serializes a Dict to JSON text by appending to one StringBuilder, which toJson reads after a
 * single writeObject pass. A field named "type" is written as a single value, and every other
 * field is written as an array of all its values. With no schema, as the private constructor
 * leaves it, each value is written as a string if it is a String and otherwise as a nested object
 * through writeAnyObject. With a schema, the field's spec for the version picks the value type and
 * array form, and fields with no spec are left out.
 */
package unnamed;

public class JsonWriter
{
	private final StringBuilder out;
	private final int version;
	private final StructRegistry schema;
	
	public static String toJson(final Dict dict) throws UnknownStructException
	{
		JsonWriter writer = new JsonWriter();
		writer.writeObject(dict);
		String json = writer.build();
		return json;
	}
	
	private JsonWriter ()
	{
		out = new StringBuilder();
		version = 0;
		schema = null;
	}
	
	private void writeObject(final Dict dict) throws UnknownStructException
	{
		String type = dict.getOptString("type", 0);

		NamedStruct struct;
		// With a schema, a Dict lacking "type" is rejected, since the struct lookup needs that
		// type.
		if (schema != null) {
			if (type == null) {
				throw new RuntimeException("JSON output requires that all dictionaries have types");
			}
			struct = schema.getStruct(type);
		} else {
			struct = null;
		}

		emit("{");
		boolean first = true;
		for (String name : dict.keys()) {
			ValueType valueType = ValueType.STRING;
			boolean isArray;
			
			// Without a schema, a Dict with type "show" and one title "A" is written as {"type":
			// "show", "title": ["A"]}.
			if (!name.equals("type")) {
				if (struct != null) {
					VersionedSpec spec = struct.getField(name).findByVersion(version);
					// A field with no spec for this version is skipped entirely; first is left
					// unchanged, so no stray comma is written.
					if (spec == null) {
						continue;
					}
					valueType = spec.getType();
					isArray = spec.isArray();
				} else {
					isArray = true;
					valueType = null;
				}
			} else {
				isArray = false;
			}

			if (!first) {
				emit(", ");
			}
			writeString(name);
			emit(": ");
			
			if (isArray) {
				writeArray(dict, name, valueType);
			} else {
				// A single-valued field must hold exactly one value, so zero values or several
				// values are both errors.
				if (dict.countOf(name) != 1) {
					throw new RuntimeException("Single valued field '" + name + "' has multiple values.");
				}
				writeValue(dict, name, 0, valueType);
			}
			
			first = false;
		}

		emit("}");
	}
	
	/**
	 * Writes every field as an array with inferred value kinds, including "type", unlike
	 * writeObject.
	 */
	private void writeAnyObject(final Dict dict) throws UnknownStructException
	{
		emit("{");
		boolean first = true;
		for (String name : dict.keys()) {
			if (!first) {
				emit(", ");
			}
			writeString(name);
			emit(": ");
			writeArray(dict, name, null);
			first = false;
		}

		emit("}");
	}

	private void writeArray(final Dict dict, final String name, final ValueType valueType) throws UnknownStructException
	{
		emit ("[");
		boolean first = true;
		for (int i = 0; i < dict.countOf(name); i++) {
			if (!first) {
				emit (", ");
			}
			writeValue(dict, name, i, valueType);
			first = false;
		}
		emit ("]");
	}

	private void writeValue(final Dict dict, final String name, final int index, final ValueType valueType) throws UnknownStructException
	{
		// A null valueType means no schema information: a String is written as a string, and any
		// other value is cast to Dict.
		if (valueType == null) {
			Object value = dict.getValue(name, index);
			if (value instanceof String) {
				writeString((String)value);
			} else {
				writeAnyObject((Dict)value);
			}
		} else {
			switch (valueType) {

			case ANCHOR_DICT: // fall thru
			case KNOWN_DICT: // fall thru
			case STRUCT: // fall thru
			case UNION:
				writeObject(dict.getDict(name, index));
				break;

			case ANY_DICT:
				writeAnyObject(dict.getDict(name, index));
				break;

			case BOOLEAN:
				if (dict.getBoolean(name, index)) {
					emit("true");
				} else {
					emit("false");
				}
				break;

			case INT:
				emit(Integer.toString(dict.getInt(name, index)));
				break;
				
			// All of these kinds are emitted as quoted strings exactly as the Dict stores them, so
			// LONG or FLOAT values appear as JSON strings, not numbers.
			case BYTESTRING: // fall thru
			case CHANNEL_NUMBER: // fall thru
			case CURRENCY: // fall thru
			case FLOAT: // fall thru
			case IMAGE: // fall thru
			case LOCAL_ID: // fall thru
			case OBJECT_ID_28: // fall thru
			case STRING: // fall thru
			case URI: // fall thru
			case URL: // fall thru
			case DATE: // fall thru
			case DATE_TIME: // fall thru
			case ENUM: // fall thru
			case ID_INT: // fall thru
			case ID_LONG: // fall thru
			case ID_LONG_AND_TYPE: // fall thru
			case ID_BODY: // fall thru
			case ID_BASE_64: // fall thru
			case ID_STRING: // fall thru
			case LONG: // fall thru
			case TIME:
				writeString(dict.getString(name, index));
				break;

			default:
				throw new RuntimeException("Value category not handled: " + valueType);
			}
		}
	}
	
	private void writeString(final String s)
	{
		emit("\"");
		for (int i = 0, end = s.length(); i < end; i++) {
			writeChar(s.charAt(i));
		}
		emit("\"");
	}
	
	private void writeChar(final char x)
	{
		// Characters below space need escaping: the five with short forms use them, and the rest
		// get a unicode escape, so 0x01 becomes u0001 after the backslash.
		if (x < ' ') {
			switch (x) {
			case '\b': emit("\\b"); break;
			case '\f': emit("\\f"); break;
			case '\n': emit("\\n"); break;
			case '\r': emit("\\r"); break;
			case '\t': emit("\\t"); break;
			default: writeUnicodeEscape(x);
			}
		} else {
			switch (x) {
			case '"': emit("\\\""); break;
			case '\\': emit("\\\\"); break;
			default: emitChar(x);
			}
		}
	}
	
	/**
	 * Emits four uppercase hex digits, high nibble first; 0x1F gives 001F.
	 */
	private void writeUnicodeEscape(char x) {
		emit("\\u");
		emitChar(hexDigit((x >> 12) & 0x000f));
		emitChar(hexDigit((x >>  8) & 0x000f));
		emitChar(hexDigit((x >>  4) & 0x000f));
		emitChar(hexDigit((x >>  0) & 0x000f));
	}
	
	private char hexDigit (int x)
	{
		char c;
		if (0 <= x && x <= 9) {
			c = (char)(x + '0');
		} else if (10 <= x && x <= 15) {
			c = (char)((x - 10) + 'A');
		} else {
			throw new RuntimeException("Bad hex digit: " + x);
		}
		return c;
	}


	private void emit (final String s)
	{
		out.append(s);
	}
	
	private void emitChar (final char c)
	{
		out.append(c);
	}
	
	private String build()
	{
		return out.toString();
	}
}
