/*
 * Receives artwork results as messages on its looper's thread. While the adapter is alive, a
 * bitmap that is present and not recycled goes to the adapter's showBitmap together with its row
 * position. Every message must carry an ArtworkItem in obj, or the cast fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Delivers fetched artwork to the adapter. The weak reference lets the adapter be collected while
 * fetches are still pending.
 */
class BrowseContentArtworkHandler extends Handler {
    private WeakReference<BrowseContentAdapter> browseContentAdapter;

    public BrowseContentArtworkHandler(final BrowseContentAdapter browseContentAdapter) {
        this.browseContentAdapter = new WeakReference<BrowseContentAdapter>(browseContentAdapter);
    }

    @Override
    public void handleMessage(final Message msg) {
        final ArtworkItem artwork = (ArtworkItem) msg.obj;
        // get yields null once the adapter has been collected; the message then only has its
        // bitmap cleared.
        final BrowseContentAdapter adapter = this.browseContentAdapter.get();
        if (adapter != null) {
            if (!artwork.isValid()) {
                final Bitmap bitmap = artwork.getBitmap();
                // A recycled bitmap cannot be drawn, so it is skipped.
                if (bitmap != null && !bitmap.isRecycled()) {
                    adapter.showBitmap(bitmap, artwork.position);
                    AppLogger.logWarning("BrosweAContentActivity", "bitmap url for poistion: " + artwork.position+ ", " + artwork.getKey());
                }
            }
        }
        // The bitmap reference is cleared in every case, even when the adapter is gone.
        artwork.setBitmap(null);
    }
}
