/*
 * AsyncTask that fetches a bitmap for the view's link through the supplied BitmapLoadTask in
 * doInBackground. On the main thread it then sets the bitmap on the URLImageView and marks the
 * view as loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.torvatro.android.view.URLImageView;

public class ImageLoadTask extends AsyncTask {
   final URLImageView imageView;
   final BitmapLoadTask loader;

   public ImageLoadTask(URLImageView imageView, BitmapLoadTask loader) {
      this.imageView = imageView;
      this.loader = loader;
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.loadBitmap((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showBitmap((Bitmap)result);
   }

   /**
    * Runs on the background thread, reading the view's link field at that moment.
    */
   protected Bitmap loadBitmap(Void... params) {
      return this.loader.getBitmap(this.imageView.link);
   }

   protected void showBitmap(Bitmap bitmap) {
      this.imageView.setImageBitmap(bitmap);
      this.imageView.setLoaded(true);
   }
}
