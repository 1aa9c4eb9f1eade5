/*
 * Delivers loaded artwork bitmaps to a LikeThisAdapter on the handler's thread. It holds the
 * adapter only through a weak reference, so a pending message does not keep the adapter alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class ImageLoadHandler extends Handler {
    private WeakReference<LikeThisAdapter> adapterRef;

    public ImageLoadHandler(LikeThisAdapter adapter) {
        adapterRef = new WeakReference<LikeThisAdapter>(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
        ArtworkItem item = (ArtworkItem) msg.obj;
        LikeThisAdapter adapter = adapterRef.get();
        // The bitmap is handed over only when the adapter is still reachable, the item reports not
        // valid and the bitmap has not been recycled.
        if (adapter != null && !item.isValid()) {
            Bitmap bm = item.getBitmap();
            if (bm != null && !bm.isRecycled()) {
                adapter.applyBitmap(bm, item.position);
            }
        }
        // Cleared in every case, so the item stops referencing the bitmap once the message is
        // handled.
        item.setBitmap(null);
    }
}
