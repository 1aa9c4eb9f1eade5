/*
 * Reads brand names from string resources, so the resources of each build decide the text while
 * the code stays the same. The private constructor leaves only the static lookups.
 */
package unnamed;

import android.content.Context;

import com.jaltetec.android.R;

/**
 * Brand names shown in the streaming setup texts: the app, the DVR, and the streaming device of
 * each transcoder type.
 */
public final class BrandingUtils
{
    private BrandingUtils()
    {
    }

    public static String getProductName(Context context)
    {
        return context.getString(R.string.BRANDING_PRODUCT_NAME);
    }

    public static String getDeviceName(Context context)
    {
        return context.getString(R.string.BRANDING_DEVICE_NAME);
    }

    /**
     * The embedded transcoder is named as part of the DVR; any other type gets the name of the
     * separate streaming device.
     */
    public static String getTranscoderName(Context context, TranscoderType type)
    {
        // Any other type, including null, gets the external name.
        if (type == TranscoderType.EmbeddedTranscoder)
        {
            return context.getString(R.string.BRANDING_EMBEDDED_TRANSCODER_NAME);
        }
        return context.getString(R.string.BRANDING_EXTERNAL_TRANSCODER_NAME);
    }
}
