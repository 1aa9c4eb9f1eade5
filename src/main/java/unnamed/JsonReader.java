/*
 * Parses one JSON object from a Reader into a Dict by recursive descent over a one-character
 * lookahead. Strings and nested objects become Dict values, and bare literals such as true or 42
 * are stored as their text. An array is not kept as one value: each element is added under the
 * field's name, so a name maps to zero or more values. Every syntax error, end of input or I/O
 * failure surfaces as a RuntimeException.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class JsonReader
{
	private final Reader reader;
	/**
	 * Holds one buffered character, or -1 when none is buffered; peek fills it without consuming
	 * it, while next and nextRaw hand it out and reset it to -1.
	 */
	private int lookahead;
	
	public static Dict parse (final Reader reader)
	{
		JsonReader json = new JsonReader(reader);
		return json.readObject();
	}
	
	public JsonReader(final Reader reader)
	{
		this.reader = reader;
		lookahead = -1;
	}
	
	private Dict readObject ()
	{
		Dict dict = new Dict();
		
		if (next() != '{') {
			throw new RuntimeException("JSON object must start with '{'");
		}
		
		// An empty object "{}" skips the field loop, because peek sees '}' rather than '"'.
		if (peek() == '"') {
			readField(dict);
			
			while (peek() == ',') {
				next();
				readField(dict);
			}
		}
		
		if (next() != '}') {
			throw new RuntimeException("JSON object must end with '}'");
		}
		
		return dict;
	}

	private void readField(final Dict dict)
	{
		String name = readString();
		// Names must be unique because array elements are themselves stored as repeated values
		// under one name, so a second field with the same name would merge into it.
		if (dict.countOf(name) != 0) {
			throw new RuntimeException("Duplicate name in JSON: " + name);
		}
		if (next() != ':') {
			throw new RuntimeException("JSON name must be followed by ':'");
		}
		// For an array, each element is added under the same name: ["a","b"] gives a count of 2,
		// and [] adds nothing at all.
		if (peek() == '[') {
			next();
			if (peek() != ']') {
				readValue(name, dict);
				
				while (peek() == ',') {
					next();
					readValue(name, dict);
				}
				
				if (next() != ']') {
					throw new RuntimeException("JSON array must be closed with ']'");
				}
			} else {
				// consume the closing bracket of an empty array
				next();
			}
		} else {
			readValue(name, dict);
		}
	}

	private void readValue(final String name, final Dict dict)
	{
		char x = peek();
		
		if (x == '"') {
			dict.addString(name, readString());
		} else if (x == '{') {
			dict.addDict(name, readObject());
		} else if (isLiteralChar(x)) {
			dict.addString(name, readLiteral());
		} else {
			throw new RuntimeException ("JSON value must start with '\"' or '{'");
		}
	}
	
	private String readString()
	{
		StringBuilder builder = new StringBuilder();
		
		if (next() != '"') {
			throw new RuntimeException("JSON strings must start with '\"'");
		}
		
		// Uses nextRaw so that spaces and line breaks inside the string are kept; next would drop
		// them.
		for (;;) {
			char x = nextRaw();
			
			if (x == '"') {
				break;
			} else if (x == '\\') {
				x = nextRaw();
				switch (x) {
				
				case 'u': x = readUnicodeEscape(); break;
				case 'b': x = '\b'; break;
				case 'f': x = '\f'; break;
				case 'n': x = '\n'; break;
				case 'r': x = '\r'; break;
				case 't': x = '\t'; break;
				
				case '"': // fall thru
				case '\\': // fall thru
				// For an escaped quote, backslash or slash, the escaped character itself is
				// appended.
				case '/': break;
				
				default:
					throw new RuntimeException("Bad esacped char in JSON string: " + x);
				}
			}
			
			builder.append(x);
		}
		return builder.toString();
	}
	
	private String readLiteral()
	{
		StringBuilder builder = new StringBuilder();
		
		while (isLiteralChar(peek())) {
			builder.append(next());
		}
		
		return builder.toString();
	}
	
	private char readUnicodeEscape()
	{
		// Java evaluates the four reads left to right, so the escape u00e9 gives
		// (0<<12)+(0<<8)+(14<<4)+9 = 0xE9.
		return (char) ((readHexDigit() << 12) + (readHexDigit() << 8) + (readHexDigit() << 4) + (readHexDigit() << 0));
	}
	
	private int readHexDigit()
	{
		int x = next();
		if ('0' <= x && x <= '9') {
			x = x - '0';
		} else if ('A' <= x && x <= 'F') {
			x = (x - 'A') + 10;
		} else if ('a' <= x && x <= 'f') {
			x = (x - 'a')+ 10;
		} else {
			throw new RuntimeException("Bad hex digit in unicode escape: " + (char)x);
		}
		return x;
	}

	/**
	 * Skips whitespace and returns the next significant character without consuming it, so
	 * repeated calls return the same character.
	 */
	public char peek()
	{
		if (lookahead == -1) {
			lookahead = readChar();
		}
		while (isWhitespace(lookahead)) {
			lookahead = readChar();
		}
		return (char)lookahead;
	}
	
	/**
	 * Like peek, but also consumes the character by clearing the buffer.
	 */
	public char next()
	{
		if (lookahead == -1) {
			lookahead = readChar();
		}
		while (isWhitespace(lookahead)) {
			lookahead = readChar();
		}
		char ch = (char)lookahead;
		lookahead = -1;
		return ch;
	}

	/**
	 * Unlike next, this returns whitespace too, which is why the string body uses it; a character
	 * already buffered by peek is returned as it is.
	 */
	public char nextRaw()
	{
		if (lookahead == -1) {
			lookahead = readChar();
		}
		char ch = (char)lookahead;
		lookahead = -1;
		return ch;
	}

	/**
	 * Turns both end of input and I/O failure into a RuntimeException, so callers never see -1 or
	 * a checked exception.
	 */
	private char readChar()
	{
		int ch;
		try {
			ch = reader.read();
			if (ch == -1) {
				throw new RuntimeException("premature end of JSON");
			}
		} catch (IOException x) {
			throw new RuntimeException("premature end of JSON");
		}
		return (char) ch;
	}
	
	/**
	 * Letters, digits and '-' only; any other character ends a literal.
	 */
	private boolean isLiteralChar(char x) {
		return (('0' <= x && x <= '9')
				|| ('a' <= x && x <= 'z')
				|| ('A' <= x && x <= 'Z')
				|| (x == '-'));
	}

	/**
	 * JSON whitespace: tab, line feed, carriage return and space.
	 */
	private boolean isWhitespace(int x)
	{
		return (x == 0x09) || (x == 0x0A)
				|| (x == 0x0D) || (x == 0x20);
	}
	


}
