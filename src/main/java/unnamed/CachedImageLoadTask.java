/*
 * Bitmap load task that, after the inherited showBitmap displays the image, marks the wrapped
 * URLImageView as loaded; onPostExecute routes through showBitmap so this override runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.torvatro.android.view.URLImageView;

import java.io.File;

public class CachedImageLoadTask extends BitmapLoadTask {
   final URLImageView imageView;

   public CachedImageLoadTask(URLImageView urlImageView, File file, ImageView targetView) {
      super(file, targetView);
      this.imageView = urlImageView;
   }

   @Override
   protected void onPostExecute(Bitmap result) {
      this.showBitmap(result);
   }

   @Override
   protected void showBitmap(Bitmap bitmap) {
      super.showBitmap(bitmap);
      this.imageView.setLoaded(true);
   }
}
