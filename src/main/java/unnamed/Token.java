/*
 * Represents one step of a flattened Dict: a key with a string value, the start of a named
 * sub-dictionary, or the end of a dictionary. The three factory methods encode the kind in the
 * stored key as well: a sub-dictionary key gets a trailing "/", and an end token uses "*" with a
 * null value. getKey undoes the slash, and equals compares by kind and stripped key.
 */
package unnamed;

public class Token {
    private final TokenType type;
    public final String key;
    public final String value;

    public static Token stringValue(String key, String val) {
        return new Token(TokenType.STRING_VALUE, key, val);
    }
    
    public static Token startSubdict(String key) {
        // The value is the empty string rather than null, and getKey strips the appended "/" back
        // off.
        return new Token(TokenType.START_SUBDICT, key + "/", "");
    }
    
    public static Token endDict() {
        // All end tokens look alike: key "*" and a null value.
        return new Token(TokenType.END_DICT, "*", null);
    }

    private Token(TokenType type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public TokenType getType() {
        return this.type;
    }

    public String toString() {
        // Gives "*" for an end token, "items/" for a sub-dictionary start and "k=v" for a key and
        // value.
        return key.equals("*") ? key : key.endsWith("/") ? key : key + "=" + value;
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj instanceof Token) {
            Token tok = (Token) obj;
            TokenType type = this.getType();
            if (type == tok.getType()) {
                switch (type) {
                    case STRING_VALUE:
                        // String tokens need equal keys and values; a value is never null for this
                        // kind, since it comes from stringValue.
                        ret = this.getKey().equals(tok.getKey())
                                && this.getValue().equals(tok.getValue());
                        break;
                    case START_SUBDICT:
                        ret = this.getKey().equals(tok.getKey());
                        break;
                    case END_DICT:
                        // End tokens carry no key or value, so any two are equal.
                        ret = true;
                        break;
                    default:
                        throw new RuntimeException("case not covered");
                }
            }
        }
        return ret;
    }
    
    /**
     * Fetches the key, chopping off a trailing slash
     * if necessary.
     */
    public String getKey() {
        String ret;
        switch (this.type) {
        case STRING_VALUE:
            ret = this.key;
            break;
        case START_SUBDICT:
            // Drops the last character, so the stored "items/" becomes "items".
            ret = this.key.substring(0, this.key.length() - 1);
            break;
        case END_DICT:
            throw new IllegalArgumentException("END_DICT tokens don't have keys");
        default:
            throw new RuntimeException("shouldn't get here");
        }
        return ret;
    }

    /**
     * Fetches the value of the token.
     * 
     * @return The string-value; null for END_DICT tokens
     */
    public String getValue() {
        return value;
    }
}
