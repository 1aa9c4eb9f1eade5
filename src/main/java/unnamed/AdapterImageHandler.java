/*
 * Clears an artwork item's bitmap on each message, first handing a live, unrecycled bitmap of an
 * invalid item back to the adapter for recycling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class AdapterImageHandler extends Handler {

	/**
	 * Weak, so a pending message does not keep the adapter alive; once it is collected, recycling
	 * is skipped.
	 */
	private WeakReference<BrowseSubContentAdapter> adapterRef;

	public AdapterImageHandler(BrowseSubContentAdapter adapter) {
		adapterRef = new WeakReference<BrowseSubContentAdapter>(adapter);
	}

	@Override
	public void handleMessage(Message msg) {
		ArtworkItem artworkItem = (ArtworkItem) msg.obj;
		BrowseSubContentAdapter browseContentAdapter = adapterRef.get();
		if (browseContentAdapter != null && !artworkItem.isValid()) {
			Bitmap oldBitmap = artworkItem.getBitmap();
			if (oldBitmap != null && !oldBitmap.isRecycled()) {
				browseContentAdapter.recycleBitmap(oldBitmap,
						artworkItem.position);
			}
		}
		// Runs in every case, valid item or gone adapter included.
		artworkItem.setBitmap(null);
	}
}
