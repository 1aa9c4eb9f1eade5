/*
 * A single-method callback: implementers receive each bitmap together with its integer position.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the bitmaps that BitmapHandler delivers, by list position.
 */
public interface ImageTarget
{
	void setPoster(Bitmap poster, int position);
}
