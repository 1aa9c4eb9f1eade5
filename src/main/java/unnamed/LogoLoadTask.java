/*
 * Loads the bitmap for one channel-search logo frame in the background. When the bitmap arrives,
 * the frame's contents are replaced by a single ImageView created on the adapter's activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

class LogoLoadTask extends BitmapLoadTask {
    final ChannelSearchAdapter adapter;
    final FrameLayout logoFrame;

    LogoLoadTask(ChannelSearchAdapter adapter, File cacheDir, FrameLayout logoFrame) {
        super(cacheDir);
        this.adapter = adapter;
        this.logoFrame = logoFrame;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A null result still replaces the text logo, leaving an ImageView with no image.
        showBitmap((Bitmap) result);
    }

    @Override
    protected void showBitmap(Bitmap bitmap) {
        this.logoFrame.removeAllViews();
        ImageView logo = new ImageView(this.adapter.activity);
        logo.setImageBitmap(bitmap);
        this.logoFrame.addView(logo, 0);
    }
}
