/*
 * Supplies typefaces for views. The two asset fonts, standard and bold, are loaded once into
 * static fields and reused, and getTypeface maps a requested name and style onto them or onto the
 * system default.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;

public final class FontManager {

    private static final Typeface systemDefault = Typeface.DEFAULT;

    private static Typeface standardTypeface = null;
    private static Typeface boldTypeface = null;

    public static void loadFonts(final Resources resrcs) {
        // force the load of all typefaces
        if (standardTypeface == null) {
            standardTypeface = Typeface.createFromAsset(resrcs.getAssets(),
                    resrcs.getString(ResourceIds.FONT_HELVETICA_STANDARD_FILE));
        }
        if (boldTypeface == null) {
            boldTypeface = Typeface.createFromAsset(resrcs.getAssets(),
                    resrcs.getString(ResourceIds.FONT_HELVETICA_BOLD_FILE));
        }
    }

    /**
     * A null name returns the system default without loading fonts; a name that matches the
     * helvetica resource string, ignoring case, gets the bold face only for exactly Typeface.BOLD,
     * so BOLD_ITALIC gets the standard face.
     */
    public static Typeface getTypeface(final String name, final int style, final Resources resrcs) {
        Typeface tf;
        if (name == null) {
            tf = systemDefault;
        } else {
            loadFonts(resrcs);
            tf = null;
            if (name.equalsIgnoreCase(resrcs.getString(ResourceIds.helvetica))) {
                if (style == Typeface.BOLD) {
                    tf = boldTypeface;
                 } else {
                    tf = standardTypeface;
                } 
            }
            if (tf == null) {
                tf = systemDefault;
            }
        }
        return tf;
    }

    /**
     * Returns null until loadFonts, or getTypeface with a non-null name, has run.
     */
    public static Typeface getStandardTypeface() {
        return standardTypeface;
    }
}
