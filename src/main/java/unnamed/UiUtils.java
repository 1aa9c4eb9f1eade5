/*
 * Static helpers that work from their arguments plus app-wide singletons: SoundPlayer, AppGlobals
 * services and settings, and PreferenceStore. The URL helpers share state through the services'
 * default values. cacheFirstLink stores a body config's base image url as a namespace default,
 * resolveHost falls back to that default when no external base url is set, and prefixAll prepends
 * the resolved host to relative paths. rewriteUrl maps internal service urls to external ones,
 * first by whole prefix and then by host alone. The image loaders hand each url to a
 * BitmapLoadTask or a URLImageView and leave any placeholder showing meanwhile.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvatro.android.view.URLImageView;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class UiUtils {

    // The id of the sound file to be played for selection actions
    public final static int selectSoundId = RawRes.select_2;

    // The id of the sound file to be played for bonk actions
    public final static int bonkSoundId = RawRes.bonk_2;

    // The id of the sound file to be played for up/down actions
    public final static int updownSoundId = RawRes.updown_2;

    /**
     * Plays through the shared SoundPlayer with the application object from AppGlobals, so callers
     * pass no context.
     */
    public static void playSelectSound() {
        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        soundPlayer.play(selectSoundId, AppGlobals.getApplication());
    }

    public static void playBonkSound() {
        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        soundPlayer.play(bonkSoundId, AppGlobals.getApplication());
    }

    /**
     * Works the same way as the two helpers above, but for any raw resource id.
     */
    public static void playSound(final int resourceId) {
        SoundPlayer soundPlayer = SoundPlayer.getInstance();
        soundPlayer.play(resourceId, AppGlobals.getApplication());
    }

    /* Checks to see if the receiver is run on a small screen.
     */
    public static boolean isSmallScreen(Context context) {
        // This is the exact negation of isLargeScreen, so normal, small and undefined size classes
        // all count as small.
        return false == isLargeScreen(context);
    }

    public static boolean isLargeScreen(Context context) {
        Configuration c = context.getResources().getConfiguration();
        int mask = Configuration.SCREENLAYOUT_SIZE_MASK;
        int value = c.screenLayout;
        // Masks out the size bits of screenLayout. The size constants grow with size, so both
        // LARGE and XLARGE pass.
        return ((value & mask) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * @return true if this Collection passed in is not null or empty,
     * 		   false otherwise. 
     */
    public static <T> boolean isNotEmpty(final Collection<T> aCollection) {
        return aCollection != null && false == aCollection.isEmpty();
    }

    public static AlertDialog showAlertDialog(String title, String message, final Context context) {
        AlertDialog dialog = null;
        try {
            // The dialog is not cancelable by back press or outside touch, so the OK button, wired
            // to DialogCancelListener, is the user's way out.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setNegativeButton(android.R.string.ok, new DialogCancelListener());
            // show() both creates and displays the dialog. Any Throwable from building or showing
            // leaves dialog null, so callers must handle a null return.
            dialog = builder.show();
        } catch (Throwable suppressed) {
            // Ignored; null is returned.
        }
        return dialog;
    }

    /* Replaces mis-encoded characters with HTML entities and decodes the result as HTML.
     */
    public static String decodeHtmlText(String text) {
        // A null input gives an empty string, never null.
        if (text == null)   return "";

        String result = new String(text);

        // Each row pairs a source sequence with the HTML character reference that replaces it.
        // Rows run top to bottom, so the three-character sequence listed before the single
        // characters it contains is matched first. The last row deletes its character outright.
        String[][] cConvertsions = new String[][] {
            {"\uffc2\uffae",   "&#174"},
            {"\uffc2\uffa1",   "&#161"},
            {"\uffc3\uffa9",   "&#233"},
            {"\uffc3\uffb3",   "&#243"},
            {"\uffc3\uffb1",   "&#241"},
            {"\uffc3\uffa1",   "&#225"},
            {"\uffc3\uffad",   "&#237"},

            {"\uffc3\uffba",   "&#250"},
            {"\uffc2\uffbf",   "&#191"},
            {"\uffc2\uff95",   "&#149"},
            {"\uffc3\uffa8",   "&#232"},
            {"\uffc3\uffa3",   "&#227"},
            {"\uffc3\uffa5",   "&#229"},
            {"\uffc3\uffa4",   "&#228"},

            {"\uffc3\uffb6",   "&#246"},
            {"\uffc3\uffbc",   "&#252"},
            {"\uffc3\uff9a",   "&#218"},
            {"\uffe2\uff80\uff8b",   "&#032"},
            {"\uffe2",    "&#032"},
            {"\uff80",    "&#032"},
            {"\uffa2",    "&#8226"},
            {"\uffc3\uff89",   "&#201"},
            {"\uffc3\uff87",   "&#199"},
            {"\ufffd",    ""},
        };

        for (String[] conv : cConvertsions) {
            String source = conv[0];
            String replacement = conv[1];
            // replaceAll treats source as a regular expression. None of these rows contains a
            // regex metacharacter, and no replacement contains a dollar sign or backslash, so each
            // acts as a literal swap.
            result = result.replaceAll(source, replacement);
        }

        // Html.fromHtml turns the inserted references, and any markup already in the text, into
        // characters; toString then drops the resulting spans.
        result = Html.fromHtml(result).toString();
        return result;
    }

    /**
     * Build a simple JSON object with the specified key-value
     * pairs. In other words, {@code buildJsonObject("foo", "bar")}
     * returns a string that represents:
     * 
     * <pre>
     * { "foo": "bar" }
     * </pre>
     * 
     * @param KeyValuePairs The key value pairs <b>i.e. for each key K in the
     *        Array KeyValuePairs, at index I, the input:
     *        <i>KeyValuePairs[i]</i> corresponds to key: <i>K</i> and
     *        <i>KeyValuePairs[i+1]</i> corresponds to value: <i>V</i></b>
     * @return A String containing a JSON encoded string for the given
     *         KeyValuePairs.
     */
    public static String buildJsonObject(final String... KeyValuePairs) {
        // An odd argument count throws before anything is built. Zero arguments are allowed and
        // give {}.
        if (0 != (KeyValuePairs.length % 2)) {
            throw new IllegalArgumentException(
                "'keyValues' must have an even number of arguments" + " - they're key-value pairs!");
        }
        String key, value;
        final StringBuilder builder = new StringBuilder();
        builder.append('{');
        // Keys and values are appended between quotes as given, with no escaping, and a null
        // element is written as the text null. For example, ("a","1","b",null) gives
        // {"a":"1","b":"null"}.
        for (int i = 0; i < KeyValuePairs.length; i+=2) {
            key = KeyValuePairs[i];
            value = KeyValuePairs[i + 1];
            builder.append('"');
            builder.append(key);
            builder.append('"');
            builder.append(":");
            builder.append('"');
            builder.append(value);
            builder.append('"');
            builder.append(",");
        }
        if (KeyValuePairs.length > 0) {
            // Every pair ends with a comma, so the last one is removed. The guard matters because
            // with no pairs the last character is the opening brace.
            builder.deleteCharAt(builder.length() - 1); // Remove trailing ,
        }
        builder.append('}');
        return builder.toString();
    }

    /* Returns the port known for the host; in debug mode the stored port is used instead. */
    public static int resolvePort(final Context context, final String host) {
        // This value is returned when neither the host map nor debug mode overrides it.
        int port = 1413;
        boolean debug = false;
        if (context != null) {
            // The debug flag is read only when a context exists. resolvePortByName passes null, so
            // it never gets the debug override.
            debug = PreferenceStore.getBoolean(context, "IsDebugMode");
        }
        if (host == null) {
            if (debug) {
                port = PreferenceStore.getInt(context, "Port");
            }
        } else {
            final Map<String, Integer> hostMap = BgManager.ports;
            // A known host takes its port from BgManager.ports, but debug mode then replaces it,
            // so the stored Port preference always wins while debugging.
            if (hostMap.containsKey(host)) {
                port = hostMap.get(host);
            }
            if (debug) {
                port = PreferenceStore.getInt(context, "Port");
            }
        }
        return port;
    }

    public static int resolvePortByName(final String name) {
        return resolvePort(null, name);
    }

    /**
     * Decodes the specified bitmap, and tries to slice it to ensure that it is not way bigger than {@code screenSize}.
     */
    public static Bitmap decodeSampledBitmap(Context context, final int resourceId,
                                             final int screenSize, final int inSampleSize) {
        Bitmap result = null;
        InputStream inputStream = null;
        try {
            // Try slicing the bitmap, to ensure its fit on this screen.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A positive caller sample size applies only to this bounds pass; the final decode
            // uses the scale computed below.
            if (inSampleSize > 0) {
                options.inSampleSize = inSampleSize;
            }

            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            inputStream = context.getResources().openRawResource(resourceId);
            BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            inputStream.close();

            int scale = 1;

            // The scale is the power of two nearest to how many times the longer side exceeds
            // screenSize, found by rounding a base-0.5 logarithm. A 2000-pixel side with
            // screenSize 500 gives ratio 0.25, log 2, scale 4. A 1200-pixel side gives 1.26,
            // rounded to 1, scale 2, which leaves 600 pixels, so the result can still exceed
            // screenSize.
            if (options.outHeight > screenSize || options.outWidth > screenSize) {
                scale = (int) Math.pow(2, (int) Math.round(Math.log(
                        screenSize / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
            }

            // Fresh options mean the bounds-only flag from the first pass is not carried over. The
            // resource is reopened because the first stream was already closed.
            BitmapFactory.Options optionsAfter = new BitmapFactory.Options();
            optionsAfter.inSampleSize = scale;
            optionsAfter.inPurgeable = true;
            optionsAfter.inPreferredConfig = Bitmap.Config.ARGB_8888;
            inputStream = context.getResources().openRawResource(resourceId);
            result = BitmapFactory.decodeStream(inputStream, null, optionsAfter);
        } catch (Exception e) {
            // Swallow the error; whatever was decoded so far is returned.
        } finally {
            // Closes whichever stream is still referenced: normally the reopened one, or the first
            // when an exception struck before it was closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Swallow any errors related to IO.
                }
            }
        }

        return result;
    }

    /* Checks whether the display is smaller than 330x490 pixels in both dimensions.
     */
    public static boolean isSmallDisplay(Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        final int cTestWidth = 330;
        final int cTestHeight = 490;

        // Both dimensions must be under their limits. 320x480 passes, but 320x800 fails, and so
        // does landscape 480x320, because 480 is not under 330.
        return metrics.widthPixels < cTestWidth && metrics.heightPixels < cTestHeight;
    }

    /**
     * Sanitises the inputs so that, for finite values, the result stays within 0 to 100. A NaN or
     * non-positive total becomes 1, a NaN or negative part becomes 0, and a part above the total
     * raises the total to the part. So total 0 with part 0 gives 0, and total 100 with part 150
     * gives 100.
     */
    private static float percentage(double total, double part) {
        // When things of this sort are 0, we prefer to show 0%
        // rather than go into NaN land.
        if (Double.isNaN(total) || total <= 0.0) {
            total = 1;
        }
        if (Double.isNaN(part) || part < 0.0) {
            part = 0;
        }
        if (total < part) {
            total = part;
        }
        return (float) ((part / total) * 100);
    }

    // Converts part of total to an int that is suitable for being
    // shown as a percent. Values between 0 and 1 become 1, and
    // values above 100 become 100.
    public static int toPercent(double total, double part) {
        // Example: total 1000 with part 3 gives 0.3, which is reported as 1 so a small non-zero
        // share never shows 0. Part 0 stays 0, and 99.6 rounds to 100.
        float percent = percentage(total, part);
        if (percent < 1.0f && percent > 0.0f) {
            return 1;
        }
        if (percent > 100.0f) {
            return 100;
        }
        return Math.round(percent);
    }

    // The view is passed so the image can show up when it's loaded.
    public static void loadImage(final Context context, final String url, final ImageView view, final Integer placeholder, final int maxBitmapSize) {
        // A new task is made on every call, bound to the app cache directory and the target view.
        BitmapLoadTask loadTask = new BitmapLoadTask(context.getCacheDir(), view);
        try {
            if (0 != maxBitmapSize) {
                loadTask.setMaxBitmapSize(maxBitmapSize);
            }
            // The placeholder is set first, so a blank url or an image still loading leaves it
            // showing.
            view.destroyDrawingCache();
            if (placeholder != null) {
                view.setImageResource(placeholder);
            }

            // A URLImageView takes the url itself. Otherwise the task is started when it reports
            // no bitmap for the url, or its bitmap is set directly, with the placeholder as
            // fallback when that lookup gives null.
            if (StringHelper.isNotBlank((CharSequence) url)) {
                if (view instanceof URLImageView) {
                    view.destroyDrawingCache();
                    ((URLImageView)view).setLink(url);
                } else if (! loadTask.hasBitmap(url)) {
                    view.destroyDrawingCache();
                    loadTask.execute(url);
                } else if (loadTask.getBitmap(url) != null) {
                    view.destroyDrawingCache();
                    view.setImageBitmap(loadTask.getBitmap(url));
                } else if (placeholder != null) {
                    view.destroyDrawingCache();
                    view.setImageResource(placeholder);
                }
            }
        } catch (RejectedExecutionException executionException) {
            // The executor refused the task.
            loadTask.cancel(true);
        }
    }

    // The ImageView is needed so the image can show up when it's loaded.
    public static void loadImageFromList(final Context context, final List<String> list, final ImageView view, final Integer placeholder, final int maxBitmapSize) {
        // Unlike loadImage, the placeholder is also handed to the task, and the drawing cache is
        // left alone.
        BitmapLoadTask loadTask = new BitmapLoadTask(context.getCacheDir(), view, placeholder);
        try {
            if (0 != maxBitmapSize) {
                loadTask.setMaxBitmapSize(maxBitmapSize);
            }
            if (placeholder != null) {
                view.setImageResource(placeholder);
            }

            if (list == null || list.isEmpty()) {
                // no image - it will remain as the placeholder.
            } else {
                // Only the first url is used, and unlike loadImage it gets no blank check before
                // going to setLink or the task.
                String url = list.get(0);
                if (view instanceof URLImageView) {
                    ((URLImageView)view).setLink(url);
                } else if (! loadTask.hasBitmap(url)) {
                    loadTask.execute(url);
                } else {
                    Bitmap bitmap = loadTask.getBitmap(url);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    } else if (placeholder != null) {
                        view.setImageResource(placeholder);
                    }
                }
            }
        } catch (RejectedExecutionException executionException) {
            // The executor refused the task.
            loadTask.cancel(true);
        }
    }

    //
    // Accumulate urls from a list of images (contained by a category) into a List
    //
    public static ArrayList<String> namesOf(final ArrayList<Image> images) {
        // Returns null, not an empty list, for null or empty input. A null image url is copied
        // through as a null entry.
        ArrayList<String> imageUrls = null;

        if (images != null && !images.isEmpty()) {
            imageUrls = new ArrayList<String>();
            for (Image image : images) {
                imageUrls.add(image.getImageUrl());
            }
        }

        return imageUrls;
    }
    /**
     * categories must not be null. The first category with any image supplies the urls, and the
     * result is null when every image list is empty.
     */
    public static List<String> firstNonEmptyNames(final List<Category> categories) {
        for (Category category : categories) {
            if (false == category.getImages().isEmpty()) {
                return namesOf(category.getImages());
            }
        }
        return null;
    }

    public static String rewriteUrl(String url, final String namespace) {
        // URL must not be empty (null etc).
        if (url == null) {
            return null;
        }

        if (namespace == null) {
            return url;
        }

        // Find a URL prefix that is contained by the input url.
        // We'll replace this prefix part by the counterpart of the namespace in question.
        final String prefixFromServices = AppGlobals.getServices().getInternalBaseUrl(namespace);
        final String prefixNewValue = AppGlobals.getServices().getExternalBaseUrl(namespace);

        // If any of the service urls for the given namespace are empty, this entire method should degrade
        // gracefully into a no-op.
        if (prefixFromServices == null || prefixFromServices.length() == 0) {
            return url;
        }

        if (prefixNewValue == null || prefixNewValue.length() == 0) {
            return url;
        }

        // Also support the case where the entire prefix matches exactly.
        if (url.contains(prefixFromServices)) {
            // String.replace swaps every occurrence, not only a leading one.
            return url.replace(prefixFromServices, prefixNewValue);
        }

        // The services may also define a secondary prefix pair for the namespace.
        final String secondaryPrefixFromServices = AppGlobals.getServices().getInternalVodBaseUrl(namespace);
        final String secondaryPrefixNewValue = AppGlobals.getServices().getExternalVodBaseUrl(namespace);

        // If the secondary ones aren't present, move on.
        if (secondaryPrefixFromServices == null || secondaryPrefixFromServices.length() <= 0){
            return replaceHostIn(url, prefixFromServices, prefixNewValue);
        }
        if (secondaryPrefixNewValue == null || secondaryPrefixNewValue.length() <= 0){
            return replaceHostIn(url, prefixFromServices, prefixNewValue);
        }

        // But if any of the service's secondary URLs are non empty, check for them also.
        if (url.contains(secondaryPrefixFromServices)) {
            return url.replace(secondaryPrefixFromServices, secondaryPrefixNewValue);
        }

        // When the secondary prefix is absent from the url, the host swap uses the primary pair,
        // never the secondary one.
        return replaceHostIn(url, prefixFromServices, prefixNewValue);
    }

    /** If {@code url} contains the host (with port) of {@code currentPrefix}, replace it by the host (with port) of {@code newPrefix}. If not, return {@code url} unchanged */
    private static String replaceHostIn(String url, String currentPrefix, String newPrefix) {
        Uri currentPrefixUri = Uri.parse(currentPrefix);
        Uri newPrefixUri = Uri.parse(newPrefix);

        String currentHost = hostWithPort(currentPrefixUri);
        String newHost = hostWithPort(newPrefixUri);

        // contains is a plain substring test, so the host can match in the path or query as well
        // as the authority, and every match is replaced.
        if (url.contains(currentHost)) {
            return url.replace(currentHost, newHost);
        }
        return url;
    }

    /** @return the "host" portion of the given {@code uri}, suffixed by ":" and the port if the uri has one. */
    private static String hostWithPort(final Uri uri) {
        if (uri == null) {
            return null;
        }
        String host = uri.getHost();
        int port = uri.getPort();
        if (port != -1) {
            host += ":" + port;
        }
        return host;
    }

    /**
     * Each step runs only when the previous result is null or empty: external base url, then the
     * default cached by cacheFirstLink, then the internal base url, then the app-wide base url
     * from settings.
     */
    public static String resolveHost(final String namespace) {
        String baseUrl = AppGlobals.getServices().getExternalBaseUrl(namespace);
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = AppGlobals.getServices().getDefaultValue(namespace);
        }
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = AppGlobals.getServices().getInternalBaseUrl(namespace);
        }
        if (baseUrl == null || baseUrl.length() == 0) {
            baseUrl = AppGlobals.getSettings().getBaseUrl();
        }
        return baseUrl;
    }

    public static ArrayList<String> prefixAll(final String namespace, ArrayList<String> list) {
        // The parts are joined by plain concatenation with no separator, so chunks need their own
        // leading slash when the base url lacks a trailing one. list must not be null.
        final String baseUrl = resolveHost(namespace);
        final ArrayList<String> ret = new ArrayList<String>(list.size());
        for (final String chunk : list) {
            ret.add(baseUrl + chunk);
        }
        return ret;
    }

    /**
     * The stored url is read back by resolveHost as its second fallback. Nothing is stored for a
     * null namespace, an empty list, or a missing or null url. bcList itself must not be null.
     */
    public static void cacheFirstLink(final String namespace, final BodyConfigList bcList) {
        if (namespace == null) {
            return;
        }
        final ArrayList<BodyConfig> bodyConfigList = bcList.getBodyConfig();
        if (bodyConfigList.isEmpty()) {
            return;
        }

        // Only the base image url of the first body config is cached.
        final BodyConfig bc = bodyConfigList.get(0);
        if (bc.hasImageFetchingInfo()) {
            final ImageFetchingInfo info = bc.getImageFetchingInfo();
            if (info.hasBaseImageUrl()) {
                final String baseUrl = info.getBaseImageUrl();
                if (baseUrl != null) {
                    AppGlobals.getServices().putDefaultValue(namespace, baseUrl);
                }
            }
        }
    }

    /**
     * Returns the first {@code n} elements of the error's stack trace, one per line.
     * @param error the error to output.
     * @param n number of elements to output; all of them if {@code n <= 0}.
     * @return the stringified trace, or an empty string if {@code error} is null.
     */
    public static String stackTraceText(final Throwable error, final int n) {
        String stackTrace = "";
        if (error != null) {
            final StackTraceElement[] stackElements = error.getStackTrace();
            // clamp our print to max available in stack-trace.
            int count = Math.min((n <= 0) ? stackElements.length : n, stackElements.length);
            StringBuilder sb = new StringBuilder();
            // Example: n 10 with 4 frames prints 4 lines, and n 0 prints all 4. Every line,
            // including the last, ends in a newline.
            for (int i = 0; i < count; ++i) {
                sb.append(stackElements[i].toString());
                sb.append("\n");
            }
            stackTrace = sb.toString();
        }
        return stackTrace;
    }

    /**
     * Replace all URLSpans in this {@code spannable} with NoUnderlineUrlSpan i.e. without link underlining
     * @return the same instance of Spannable that was passed in - with links replaced.
     */
    public static Spannable replaceUrlSpans(final Spannable spannable) {
        // The spans are collected into an array first, so removing and adding spans in the loop
        // does not change what is iterated. Each replacement keeps the original url and range and
        // uses flags 0.
        final URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            final int start = spannable.getSpanStart(span);
            final int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new NoUnderlineUrlSpan(span.getURL()), start, end, 0);
        }
        return spannable;
    }

    /**
     * Linkify a TextView.
     * @param textView The Non null TextView to linkifyText
     * @param text The text to be converted into a link.
     * @param linkListener non-null link action listener.
     * @param changeLinkColor TRUE to change the text color of the linked text
     */
    public static void linkifyText(final TextView       textView,
                                   final String         text,
                                   final LinkActionListener linkListener,
                                   final boolean             changeLinkColor) {
        final CharSequence textToLinkify = textView.getText();
        final String       fullText = textToLinkify.toString();

        final LinkSpan linkSpan = new LinkSpan(linkListener, changeLinkColor);
        // Only the first occurrence of text is linked. If text is absent, nothing changes,
        // including the movement method.
        final int start = fullText.indexOf(text);
        final int end = start + text.length();
        if (start != -1) {
            // Spannable text gets only the link span, applied in place. Plain text is copied into
            // a SpannableString that also gets a fixed color span, and that copy replaces the
            // view's text; changeLinkColor goes only to LinkSpan.
            if (textToLinkify instanceof Spannable) {
                ((Spannable) textToLinkify).setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                final SpannableString spannableString = new SpannableString(textToLinkify);
                spannableString.setSpan(linkSpan, start, end, 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7EB9DF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }

            final MovementMethod movementMethod = textView.getMovementMethod();

            // LinkMovementMethod is what forwards taps to clickable spans. It is installed only
            // when no LinkMovementMethod or subclass is present, so an existing one is kept.
            if (movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }


    /**
     * Calculate the diagonal length of the screen in inches.
     * @return the diagonal length in inches, rounded to one decimal place.
     */
    public static float screenDiagonalInches(final Context context) {
        float result = 0.0f;
        DisplayMetrics  metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by physical dots per inch give inches per side, with separate densities
        // per axis. Example: 1080x1920 at 440 dpi gives 2.45 and 4.36 inches and a diagonal of
        // 5.0066, which is multiplied by 10, rounded and divided by 10 to give 5.0.
        final double width = metrics.widthPixels / metrics.xdpi;
        final double height = metrics.heightPixels / metrics.ydpi;
        final double widthSquared = width * width;
        final double heightSquared = height * height;
        final double sumSquares = widthSquared + heightSquared;
        result = Math.round(Math.sqrt(sumSquares) * 10.0) / 10.0f;
        return result;
    }

    /**
     * Look up the screen size in pixels.
     * @return a Point whose x value is this screen's width in pixels, and whose y value is this screen's height in
     * pixel.
     */
    public static Point screenSize(final Context context) {
        DisplayMetrics  metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The output length follows rightOperand, so leftOperand must be at least as long or indexing
     * throws. Each pair is XORed and cast, keeping only the low 8 bits: 0x1FF ^ 0x0F gives 0x1F0,
     * stored as byte 0xF0.
     */
    public static byte[] xorBytes(final int[] leftOperand, final int[] rightOperand) {
        final byte[] result = new byte[rightOperand.length];
        for (int i = 0; i < rightOperand.length; i++) {
            result[i] = (byte) (leftOperand[i] ^ rightOperand[i]);
        }
        return result;
    }

    /**
     * Always appends 1 to blockSize bytes of padByte, so the length becomes a multiple of
     * blockSize. 20 bytes with blockSize 16 gets 12 bytes, total 32. 16 bytes gets a full block of
     * 16, also total 32.
     */
    public static byte[] padAndEncryptAes(final byte[] key, final byte[] plainText, final byte padByte,
                                          final int blockSize) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Pad plaintext
        final int pLength = blockSize - plainText.length % blockSize;
        byte[] res = new byte[plainText.length + pLength];
        System.arraycopy(plainText, 0, res, 0, plainText.length);
        byte[] padding = new byte[pLength];
        Arrays.fill(padding, 0, pLength, padByte);
        System.arraycopy(padding, 0, res, plainText.length, pLength);
        // Key for AES
        SecretKeySpec SecKey = new SecretKeySpec(key, "AES");
        // The cipher adds no padding of its own, so doFinal accepts only a length that is a
        // multiple of the 16-byte AES block, which holds when blockSize is one.
        Cipher cipher = Cipher.getInstance("AES/ECB/NOPADDING");
        cipher.init(Cipher.ENCRYPT_MODE, SecKey);
        return cipher.doFinal(res);
    }

    /**
     * No padding is stripped: the output is as long as ecbData, which must be a multiple of 16.
     * Bytes added by padAndEncryptAes stay on the plaintext for the caller to remove.
     */
    public static byte[] decryptAes(final byte[] ksKey, final byte[] ecbData) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec SecKey = new SecretKeySpec(ksKey, "AES");
        Cipher cipher = Cipher.getInstance ("AES/ECB/NOPADDING");
        cipher.init(Cipher.DECRYPT_MODE,SecKey);
        return cipher.doFinal(ecbData);
    }

    public static int getVersionCode(final Context context) {
        PackageInfo pInfo;
        int version = 0;

        // Returns 0 when this app's own package lookup fails; the failure is logged, not thrown.
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.logInfo("AppDefaultTag",e.getMessage());
        }

        return version;
    }

    public static boolean isPackageInstalled(final Context context, final String packageName) {
        boolean isPackageFound = true;

        PackageManager packageManager = context.getPackageManager();
        try
        {
            // Any successful lookup counts as installed, and the returned info is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            isPackageFound = false;
        }

        return isPackageFound;
    }

    public static void uninstallPackage(Context context, String packageName) {
        try {                    
            Uri packageUri = Uri.parse("package:"+packageName);
            // ACTION_DELETE with a package uri asks the system uninstaller to remove that package.
            // When no activity handles it, the failure is only logged.
            Intent myIntent = new Intent(Intent.ACTION_DELETE, packageUri);
            context.startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logInfo("Utils",packageName+" was not found");
        }
    }

    public static void openInMarket(Context context, String packageName) {
        try {
            // The market scheme opens the store listing for the package. When no app handles it,
            // ActivityNotFoundException is logged.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
            context.startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            AppLogger.logInfo("Utils",packageName+" was not found");
        }
    }

    public static void launchPackage(Context context, final String packageName) {
        try {
            final PackageManager manager = context.getPackageManager();
            final Intent appIntent = manager.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launcher entry, and that case is logged the same way as a failed start.
            if (appIntent == null) {
                AppLogger.logInfo("Utils",packageName+" was not found");
                return;
            }
            context.startActivity(appIntent);    
        } catch (ActivityNotFoundException e) {
            AppLogger.logInfo("Utils",packageName+" was not found");
        }
    }
}
