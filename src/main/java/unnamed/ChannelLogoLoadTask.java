/*
 * Loads a bitmap through BitmapLoadTask with a cache directory, then hands the result to
 * showBitmap. showBitmap updates the adapter's shared loadingImageUrls set and the row holder
 * captured at creation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

/**
 * Loads a channel logo and applies it only to the row it was started for.
 */
class ChannelLogoLoadTask extends BitmapLoadTask {
    final GuideGridAdapter adapter;
    final String url;
    final GuideRowViewHolder viewHolder;
    final int position;

    ChannelLogoLoadTask(GuideGridAdapter adapter, File cacheDir, String url, GuideRowViewHolder aViewHolder, int aPosition) {
        super(cacheDir);
        this.adapter = adapter;
        this.url = url;
        this.viewHolder = aViewHolder;
        // The row index when the load began, checked against viewHolder.textSize before the logo
        // is shown.
        position=aPosition;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBitmap((Bitmap) result);
    }

    /**
     * A null result changes neither the set nor the holder.
     */
    @Override
    protected void showBitmap(Bitmap bitmap) 
    {
        // Only a non-null bitmap clears the URL from the loading set.
        if (bitmap != null) 
        {	adapter.loadingImageUrls.remove(this.url);
        	// only apply if the holder still shows the row this load was started for
        	if(viewHolder.textSize==position)
        	{
	            // The image replaces the text: logoText is hidden and channelLogo is shown.
	            viewHolder.channelLogo.setImageBitmap(bitmap);
	            viewHolder.logoText.setVisibility(View.GONE);
	            viewHolder.channelLogo.setVisibility(View.VISIBLE);
        	}
        }
    }
}
