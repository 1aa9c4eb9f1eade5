package unnamed;

/**
 * Session information fields.
 *
 */
public enum SessionField {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	BODY_ID,
	USER_NAME,
	USER_TOKEN
}
