/*
 * One static helper that fits a bitmap into an ImageView's current size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Static view helpers for list rows.
 */
public class ViewUtils {

	/**
	 * Shows a copy of bitmap scaled to fit inside the view, keeping its aspect ratio. Returns true
	 * only when a new bitmap was made, so the caller may then recycle the original. A view that is
	 * not laid out yet gets the bitmap itself, and false is returned.
	 */
	public static boolean scaleBitmapInto(Bitmap bitmap, ImageView imageView) {
		int viewWidth = imageView.getWidth();
		int viewHeight = imageView.getHeight();
		if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
			imageView.setImageBitmap(bitmap);
			return false;
		}
		// The smaller ratio wins so that both sides fit: a 400x400 bitmap in a 200x100 view gives
		// min(0.5, 0.25) = 0.25, so the result is 100x100. Bitmaps smaller than the view are
		// scaled up.
		float scale = Math.min((float) viewWidth / bitmap.getWidth(), (float) viewHeight / bitmap.getHeight());
		// Rounding can reach zero for thin images: a 1000x1 bitmap at scale 0.1 gives height 0.
		// createScaledBitmap rejects zero sizes, so 1 is the floor.
		int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		imageView.setImageBitmap(scaled);
		// createScaledBitmap hands back the same bitmap when the size does not change.
		return scaled != bitmap;
	}
}
