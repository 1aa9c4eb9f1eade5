/*
 * Keeps the loading state for one artwork image: a cache file and list position, the raw
 * downloaded bytes, and the decoded full bitmap and thumbnail. getUrls builds an ordered list of
 * candidate URLs from two overridable hooks. Both hooks return null here, so a plain item yields
 * an empty list and subclasses supply the real URLs. The raw bytes are kept until both
 * markThumbnailDone and markFullDone have run, in either order. Filtering is recorded on disk by
 * renaming the cache file with a fixed prefix, which isFiltered checks later.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

public class ArtworkItem
{
    /**
     * Cap on the scale passed to the URL hooks. A request at 3.0 is lowered to 2.0 in getUrls, and
     * smaller values pass unchanged.
     */
    private static float maxScale = 2;
    private Bitmap bitmap;
    private Bitmap thumbnail;
    private boolean placeholder;
    /**
     * Raw image bytes shared by the thumbnail and full decode steps. They are released only once
     * both completion flags below are set.
     */
    private byte[] data;

    private boolean thumbnailDone;
    private boolean fullDone;

    private boolean valid;

    /**
     * Fixed at construction. The no-argument path sets -1 together with a null file.
     */
    public final int position;
    public File file;
    private String key;


    protected ArtworkItem(File file, int position)
    {
        this.position = position;
        this.file = file;
    }


    private ArtworkItem()
    {
        // Gives a detached item with no cache file and position -1. create() is the only shown way
        // to reach it.
        this(null, -1);
    }

    protected static final ArtworkItem create()
    {
        return new ArtworkItem();
    }

    public String getImageUrl(float imageScale)
    {
        return null;
    }


    public ArrayList<String> getUrls(float imageScale)
    {
        if (imageScale > maxScale)
        {
            imageScale = maxScale;
        }
        ArrayList<String> urls = new ArrayList<String>();
        String primaryUrl = getImageUrl(imageScale);
        // Null or empty primary URLs are skipped, so the result may hold only fallbacks or be
        // empty.
        if (primaryUrl != null && primaryUrl.length() != 0)
        {
            urls.add(primaryUrl);
        }

        // Fallbacks go after the primary URL, so callers that try the list in order see the
        // primary first.
        ArrayList<String> fallbackUrls = getFallbackUrls(imageScale);
        if (fallbackUrls != null)
        {
            urls.addAll(fallbackUrls);
        }

        return urls;
    }


    public ArrayList<String> getFallbackUrls(float imageScale)
    {
        return null;
    }

    public final void markThumbnailDone()
    {
        this.thumbnailDone = true;

        // we no longer
        // need the raw data
        if (this.fullDone)
        {
            this.data = null;
        }
    }


    public final void markFullDone()
    {
        this.fullDone = true;

        // we no longer
        // need the raw data
        if (this.thumbnailDone)
        {
            this.data = null;
        }
    }


    public final boolean isValid()
    {
        return this.valid;
    }


    public final byte[] getData()
    {
        return this.data;
    }


    public final void setData(byte[] data)
    {
        this.data = data;
    }


    public final void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }


    public final Bitmap getBitmap()
    {
        return this.bitmap;
    }


    public final void setThumbnail(Bitmap bmp)
    {
        this.thumbnail = bmp;
    }


    public final Bitmap getThumbnail()
    {
        return this.thumbnail;
    }


    public boolean isMovie()
    {
        return false;
    }


    public void setPlaceholder(boolean value)
    {
        this.placeholder = value;
    }

    /**
     * Renames the cached file so that it carries the filtered prefix.
     */
    public void markFiltered()
    {
        if (this.file != null)
        {
            // The prefixed name stays in the same parent directory: for example, a.jpg becomes the
            // marker prefix, an underscore, then a.jpg.
            File target = new File(this.file.getParent(), String.format("%s_%s", "###F###", this.file.getName()));
            this.file.renameTo(target);
            this.file = target;
        }
    }


    public boolean isFiltered()
    {
        if (this.file != null)
        {
            // A file that markFiltered already renamed is checked directly. Otherwise the prefixed
            // sibling is looked up, so an item still holding the unprefixed path can also report
            // true.
            if (this.file.getName().startsWith(String.format("%s_", "###F###")))
            {
                return this.file.exists();
            }
            File target = new File(this.file.getParent(), String.format("%s_%s", "###F###", this.file.getName()));
            return target.exists();
        }

        return false;
    }


    /**
     * Builds the cache file name from the part of the id after the last ':'.
     */
    protected static String buildFileName(boolean isMovie, String mixId)
    {
        // An id without ':' gives -1 here, so the whole id is kept. For "a:b:42", x is 3 and the
        // name becomes "42_200x150.jpg", or "42_180x270.jpg" for a movie. A null id throws
        // NullPointerException.
        int x = mixId.lastIndexOf(':');
        return String.format(isMovie ? "%s_180x270.jpg" : "%s_200x150.jpg", mixId.substring(x + 1));
    }


    public void setKey(String key)
    {
        this.key = key;
    }


    public String getKey()
    {
        return key;
    }
}
