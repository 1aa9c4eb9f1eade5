/*
 * Decoder callback for ImageLoader. A decoded item is posted to the engine's Handler as message 0;
 * if there is no Handler, its bitmap is recycled and cleared. A decoder counts as stopped once it
 * is no longer the engine's deliverer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;

class EngineDelivery implements BitmapCallback
{
	final ImageLoader engine;

	EngineDelivery(ImageLoader engine) {
		this.engine = engine;
	}

	@Override
	public void onBitmapDecoded ( ArtworkItem request )
	{
		if (engine.handler != null) {
			Message msg = Message.obtain(engine.handler, 0, request);
			engine.handler.sendMessage(msg);
		} else {
			Bitmap bitmap = request.getBitmap();
			bitmap.recycle();
			request.setBitmap((Bitmap) null);
		}
	}

	@Override
	public boolean isDecoderStopped(BitmapDecoder decoder) {
		return this.engine.deliverer != decoder;
	}
}
