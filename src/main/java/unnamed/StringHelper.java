/*
 * Static string helpers: a blank check, zero-padded fixed-width integer formatting, and extraction
 * of the text after the last dot.
 */
package unnamed;

import java.text.NumberFormat;

public class StringHelper  {

	/**
	 * Returns true if the sequence is non-null and contains non-whitespace characters.
	 */
	public static boolean isNotBlank(CharSequence s) {
		
		// trim drops characters up to U+0020, so " \t" counts as blank and " a " does not.
		return (s != null && s.toString().trim().length() > 0);
	}
	
    /**
     * Minimum and maximum digits are both width, so extra leading digits are dropped. With width
     * 2, 5 gives "05" and 123 gives "23".
     */
    public static String formatIntegerPadded(int width, int value) {
        // An integer instance uses the default locale and groups digits. With width 4, 1234 gives
        // "1,234" in an English locale, and -5 with width 2 gives "-05".
        NumberFormat nf = NumberFormat.getIntegerInstance();
        nf.setMinimumIntegerDigits(width);
        nf.setMaximumIntegerDigits(width);
        return nf.format(value);
    }
	
	// Returns the part after the last '.', or the input unchanged if there is none
	public static String getLastSegment(String uri) {
		// Null and empty input are returned as given.
		if(uri != null && uri.length() > 0) {
			int i = uri.lastIndexOf(".");
			if(i >= 0) {
				// For example, "a.b.c" gives "c", and "a." gives an empty string.
				return uri.substring(i + 1);
			}
		}
		return uri;
	}
}
