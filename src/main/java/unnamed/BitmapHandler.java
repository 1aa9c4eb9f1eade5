/*
 * Hands a decoded bitmap from a message to an image target on the handler's thread, then clears
 * the item's bitmap reference whether or not the bitmap was shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class BitmapHandler extends Handler {

    /**
     * Held weakly so a queued message does not keep the target alive; get() returns null once the
     * target has been collected.
     */
    private WeakReference<ImageTarget> target;

    public BitmapHandler(ImageTarget target) {
        this.target = new WeakReference<ImageTarget>(target);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message msg) {
        final ArtworkItem item = (ArtworkItem) msg.obj;
        final ImageTarget imageTarget = target.get();
        // The poster is drawn only while the target still exists and the item's isValid() returns
        // false, and only for a non-null bitmap that has not been recycled.
        if (imageTarget != null && !item.isValid()) {
            final Bitmap b = item.getBitmap();
            if (b != null && !b.isRecycled()) {
                imageTarget.setPoster(b, item.position);
            }
        }
        // let the item release its reference to the bitmap.
        item.setBitmap(null);

    };
}
