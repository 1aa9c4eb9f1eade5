package com.torvatro.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.RejectedExecutionException;

import unnamed.BitmapLoadTask;
import unnamed.CachedImageLoadTask;
import unnamed.ImageLoadTask;

// This is an ImageView that automatically gets the content of an image using the link set for first it will check for the cached image
// if not there it will download and add the bitmap into the imageview
//
// This URL image view actually is comprised of two tasks:
// 1. Copy the image from the DiskCache to the image view
// 2. Download a bitmap and apply changes

public class URLImageView extends ImageView {

	public String link;
	private boolean loaded;
	private boolean executed;
	
	public URLImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public URLImageView(Context context) {
		super(context);
	}

	
	/**
	 * Loading starts lazily from the first draw. executed limits each view to one task until
	 * setExecuted(false), and loaded stops further attempts once set through setLoaded.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!loaded)
		{
			try
			{
				if (link != null)
				{
					BitmapLoadTask loader = new CachedImageLoadTask(this, this.getContext().getCacheDir(), this);
					// A cached image is copied in by ImageLoadTask. Otherwise the loader downloads
					// it.
					if (loader.hasBitmap(link))
					{
						// Use a seperate thread to copy the bit of the cachec an write to our Imageview
						ImageLoadTask imageview = new ImageLoadTask(this, loader);
						if (!executed)
						{
							executed = true;
							imageview.execute();
						}
					}
					else 
					{
						if (!executed)
						{
							executed = true;
							loader.execute(link);
						}
					}
				}
			}
			catch (java.util.concurrent.RejectedExecutionException e)
			{
				// The executor refused the task. Clearing the flag lets the next draw try again.
				executed = false;
			}
		}
	}
	
	
	/**
	 * Changing the link does not reset loaded or executed. A new link loads only after those flags
	 * are cleared through their setters.
	 */
	public void setLink(String alink)
	{
		this.link = alink;

		// Simple way of drawing the imageview
		invalidate();
	}
	
	Bitmap bitmap;
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Indicate we can garbage collect the bitmap
		bitmap = null;
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// Keeps the last bitmap so finalize can drop the reference.
		this.bitmap = bitmap;
	}
	
	public void setLoaded(boolean b) {
		this.loaded = b;
	}

	public void setExecuted(boolean b) {
		this.executed = b;
	}

	
}
