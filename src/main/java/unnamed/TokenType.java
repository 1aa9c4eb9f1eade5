package unnamed;

/**
 * Every Token has exactly one of these, and getKey throws for END_DICT.
 */
public enum TokenType {
    /**
     * Key/value token.
     */
    STRING_VALUE,
    /**
     * Subdictionary-start token.
     */
    START_SUBDICT,
    
    /**
     * End subdictionary or document.
     */
    END_DICT
}
