/*
 * Loads one bitmap on a background thread and shows it in an optional ImageView. getBitmap tries a
 * static in-memory map shared by every instance, then a file in the cache directory less than two
 * hours old, then a network download. Disk and network decoding read only the image bounds first,
 * then decode again with a power-of-two sample size so the longer side lands near maxBitmapSize
 * (400 by default). The constructor reads the selected device's transcoder name once, and each url
 * is rewritten with it before lookup, so cache keys are the rewritten urls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BitmapLoadTask extends AsyncTask<String, String, Bitmap> {
    private ImageView targetView;

    private File cacheDirectory;
    /**
     * Static buffer shared by every instance; copyStream locks on it, so only one copy runs at a
     * time across all tasks and threads.
     */
    private static byte[] copyBuffer = new byte[16384];
    /**
     * Static and concurrent because tasks on different threads read and write it; getBitmap clears
     * all of it once it holds more than 50 entries.
     */
    private static Map<String, Bitmap> memoryCache = new ConcurrentHashMap<String, Bitmap>(); // Soft cache
    /**
     * When true, the memory map is not consulted by getBitmap or getCachedBitmap, though downloads
     * still write into it.
     */
    private boolean cacheDisabled;
    /**
     * -1 means no placeholder; with a null bitmap and -1, showBitmap leaves the view's current
     * image.
     */
    private int placeholderResId = -1;
    private int maxBitmapSize;

    /**
     * Null when no device is selected; passed to UiUtils.rewriteUrl for every url this task loads.
     */
    private String urlSuffix = null;

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Runs off the UI thread; the result is delivered to onPostExecute on the UI thread.
        return loadFirstUrl(urls);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap(result);
    }

    public BitmapLoadTask(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
        this.maxBitmapSize = 400;
        // Read once here, so a device change after construction does not affect this task's urls.
        ServiceEntry currentSelectedDevice = DeviceManager.getInstance()
                .getCurrentSelectedDevice();
        if (currentSelectedDevice != null) {
            urlSuffix = currentSelectedDevice.getTranscoderName();
        }
    }

    public BitmapLoadTask(File cacheDirectory, ImageView targetView) {
        this(cacheDirectory);
        this.targetView = targetView;
    }

    public BitmapLoadTask(File cacheDirectory, ImageView targetView, int placeholderResId) {
        this(cacheDirectory);
        this.placeholderResId = placeholderResId;
        this.targetView = targetView;
    }

    /**
     * Only the first argument is used and at least one is required; a null or empty url yields
     * null without touching either cache.
     */
    protected Bitmap loadFirstUrl(String... urls) {
        String firstUrl = urls[0];
        Bitmap bitmap = null;
        if (firstUrl != null && !"".equals(firstUrl)) {
            bitmap = getBitmap(UiUtils.rewriteUrl(firstUrl, urlSuffix));
        }
        return bitmap;
    }

    public Bitmap getCachedBitmap(String url) {
        return isInMemoryCache(url) && !cacheDisabled ? memoryCache.get(url) : null;
    }

    /**
     * Three cases in order: memory hit, fresh disk file, download. A null url returns null before
     * any cache is read.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bit;

        if (url == null) {
            bit = null;
        } else if (isInMemoryCache(url) && !cacheDisabled) {
            bit = memoryCache.get(url);
            if (bit == null) {
                bit = loadFromDiskCache(url);
            }
            // Run compaction since we're in charge of this cache
            if (memoryCache != null && memoryCache.size() > 50) {
                AppLogger.logWarning("TivoDefaultTag", "blowing bitmap soft cache");

                memoryCache.clear();
            }
        } else if (isCacheFileFresh(url)) {
            bit = loadFromDiskCache(url);
            if (bit != null) {
                memoryCache.put(url, bit);
            }
        } else {
            // The download path fills the memory map and writes the disk file itself.
            bit = downloadBitmap(url);
        }
        return bit;
    }

    /**
     * Convenience method to check the in-memory and disk caches for bitmap availability.
     *
     * @param keyUrl The URL to check in the cache.
     * @return true if an unexpired file or in-memory bitmap exists
     */
    public boolean hasBitmap(String keyUrl) {
        return isInMemoryCache(keyUrl) || isCacheFileFresh(keyUrl);
    }

    /**
     * The file name comes from the url's hashCode, so two urls with equal hashes share one file.
     * Example: a file modified three hours ago has age 10800000 > 7200000 and is deleted,
     * returning false; one modified an hour ago has age 3600000 and is fresh. Callers such as
     * hasBitmap therefore also delete stale files.
     */
    private boolean isCacheFileFresh(String keyUrl) {
        boolean isfresh = false;
        // See if file is on disk
        String filename = "File" + keyUrl.hashCode() + ".png";
        File file = new File(cacheDirectory, filename);
        boolean fileExists = file.exists();
        long expireMillis = 20000L;
        if (fileExists) {
            expireMillis = System.currentTimeMillis() - file.lastModified();
            if (expireMillis > 7200000L) {
                file.delete();
                fileExists = false;
            }
        }
        return fileExists && expireMillis < 7200000L || isfresh;
    }

    private boolean isInMemoryCache(String keyUrl) {
        Bitmap bitmapReference = memoryCache.get(keyUrl);

        return bitmapReference != null;
    }

    /**
     * new File never returns null; a missing or unreadable file makes decodeFile return null.
     */
    protected Bitmap loadFromDiskCache(String url) {
        Bitmap result = null;
        String filename = "File" + url.hashCode() + ".png";
        File file = new File(cacheDirectory, filename);
        if (file != null) {
            result = decodeFile(file);
        }

        return result;
    }

    /**
     * Catching Throwable also covers OutOfMemoryError during decoding, which then yields null.
     */
    protected Bitmap decodeFile(File f) {
        Bitmap bitmap = null;
        try {
            bitmap = decodeFileSampled(f);
        } catch (Throwable th) {
            return bitmap;
        }
        return bitmap;
    }

    private Bitmap decodeFileSampled(File f) {
        FileInputStream stream1 = null;
        FileInputStream stream2;
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options options;
            options = new BitmapFactory.Options();
            // The bounds-only pass fills outWidth and outHeight without allocating pixels; the
            // stream is closed because the second pass needs a fresh stream from the start of the
            // file.
            options.inJustDecodeBounds = true;
            stream2 = new FileInputStream(f);
            stream1 = stream2;
            BitmapFactory.decodeStream(stream1, null, options);
            stream1.close();
            int bit = maxBitmapSize;
            int scale = 1;
            int itemp;
            int otemp;
            // Example with max 400: a longer side of 1600 gives round(log 0.25 / log 0.5) = 2,
            // scale 4, result 400; 1000 gives round(1.32) = 1, scale 2, result 500, so the result
            // can exceed the max; 500 gives round(0.32) = 0, scale 1.
            if (options.outHeight > bit || options.outWidth > bit) {
                otemp = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
                itemp = (int) Math.round(Math.log(bit / (double) otemp) / Math.log(0.5D));
                scale = (int) Math.pow(2, itemp);
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            options2.inPurgeable = true;
            stream2 = new FileInputStream(f);
            stream1 = stream2;
            bitmap = BitmapFactory.decodeStream(stream1, null, options2);
            if (stream1 == null)
                return bitmap;
        } catch (Exception ex) {
            if (stream1 != null)
                try {
                    stream1.close();
                } catch (IOException ex2) {
                }
            return bitmap;
        } finally {
            if (stream1 != null)
                try {
                    stream1.close();
                } catch (IOException ex) {
                }
        }

        try {
            stream1.close();
        } catch (IOException ex) {
        }

        return bitmap;
    }

    /**
     * The whole response is buffered in memory, then decoded twice with the same sampling rule as
     * the disk path. Any throwable is swallowed and the bitmap decoded so far, possibly null, is
     * returned.
     */
    private Bitmap downloadBitmap(String kUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(kUrl);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            InputStream is = null;
            is = url.openStream();
            copyStream(is, baos);
            is.close();
            baos.flush();
            baos.close();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            byte[] imageByteArray = baos.toByteArray();
            // A second stream over the same raw bytes feeds the disk write, so the file holds the
            // original encoded image, not the downsampled bitmap.
            final ByteArrayInputStream baos2 = new ByteArrayInputStream(imageByteArray, 0, imageByteArray.length);
            BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, options);

            int maxBitmapSize = this.maxBitmapSize;
            int scale = 1;
            if (options.outHeight > maxBitmapSize || options.outWidth > maxBitmapSize) {
                int height = options.outHeight > options.outWidth ? options.outHeight : options.outWidth;
                int temp = (int) Math.round(Math.log(maxBitmapSize / (double) height) / Math.log(0.5D));
                scale = (int) Math.pow(2, temp);
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            o2.inPurgeable = true;
            bitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, o2);

            // ConcurrentHashMap rejects a null value, so a failed decode throws here and the disk
            // write below is skipped.
            memoryCache.put(kUrl, bitmap);

            saveToDiskCache(kUrl, baos2);
            baos2.close();
        } catch (Throwable e) {
        }
        return bitmap;
    }

    private void saveToDiskCache(String url, InputStream is) {
        String filename = "File" + url.hashCode() + ".png";
        File file = new File(cacheDirectory, filename);

        try {
            OutputStream os = new FileOutputStream(file);
            OutputStream obs = new BufferedOutputStream(os, 16384);
            copyStream(is, obs);
            obs.close();
            // After a successful write the memory entry is dropped again, so the next lookup
            // decodes from the fresh file; on failure the partial file is deleted so it is never
            // read as fresh.
            memoryCache.remove(url);
        } catch (Throwable e) {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Copy a resource from an InputStream to an OutputStream.
     *
     * @param is  InputStream
     * @param out OutputStream
     * @throws IOException
     */
    private static void copyStream(InputStream is, OutputStream out) throws IOException {

        synchronized (copyBuffer) {
            int read = 0;
            while ((read = is.read(copyBuffer)) != -1) {
                out.write(copyBuffer, 0, read);
            }
        }
    }

    /**
     * Runs on the UI thread via onPostExecute; with no target view the result is only returned.
     */
    protected void showBitmap(final Bitmap bitmap) {
        if (targetView != null) {
            targetView.destroyDrawingCache();
            if (bitmap != null) {
                targetView.setImageBitmap(bitmap);
            } else if (placeholderResId != -1) {
                targetView.setImageResource(placeholderResId);
            }
            targetView.refreshDrawableState();
        }
    }

    /**
     * Must be set before execute to affect decoding; it applies to both disk and download paths
     * but not to bitmaps already in the memory map.
     */
    public void setMaxBitmapSize(int maxSize) {
        maxBitmapSize = maxSize;
    }
}
