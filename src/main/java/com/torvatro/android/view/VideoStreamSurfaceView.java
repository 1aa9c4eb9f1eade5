/*
 * SurfaceView that sizes itself from the video dimensions given to setVideoSize and the mode given
 * to setScaleMode. Each setter stores its value and requests a new layout, and onMeasure then
 * applies the rules for the chosen mode. Width and height start from getDefaultSize, which uses
 * the parent's size unless the spec is unspecified.
 */
package com.torvatro.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView that can be adjusted to a specified aspect ratio.
 */
public class VideoStreamSurfaceView extends SurfaceView
{
	private static final int  AR_ASPECT_FIT_VIDEO		= 0;
	private static final int  AR_ASPECT_FILL_PARENT		= 1;
	private static final int  AR_ASPECT_WRAP_CONTENT	= 2;

	/**
	 * Zero until setVideoSize is called. Every mode except fill parent leaves the default size
	 * unchanged while either dimension is zero.
	 */
	private int videoWidth;

	private int videoHeight;

	private int scaleMode;

	public VideoStreamSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setVideoSize(int videoWidth, int videoHeight)
	{
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
		requestLayout();
	}

	public void setScaleMode(int scaleMode)
	{
		this.scaleMode = scaleMode;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
		int height = getDefaultSize(this.videoHeight, heightMeasureSpec);

		if (scaleMode == AR_ASPECT_FIT_VIDEO)
		{
			if (videoWidth > 0 && videoHeight > 0)
			{
				// Compares aspect ratios by cross-multiplying, which avoids division. For a
				// 1920x1080 video in a 1000x1000 space, 1920000 > 1080000, so height becomes
				// 1080*1000/1920 = 562.
				if (videoWidth * height > videoHeight * width)
				{
					// image too wide, correcting
					height = videoHeight * width / videoWidth;
				}
				else if (videoWidth * height < videoHeight * width)
				{
					// image too tall, correcting
					width = videoWidth * height / videoHeight;
				}
			}
		}
		else if (scaleMode == AR_ASPECT_FILL_PARENT)
		{
			// keep the default size
		}
		else if (scaleMode == AR_ASPECT_WRAP_CONTENT)
		{
			if (videoWidth > 0 && videoHeight > 0)
			{
				// The width is kept and the height scaled only when the space is wider than the
				// video. For example, a 640x360 video in 1280 px gets height 360*1280/640 = 720.
				if (videoWidth < width)
				{
					height = videoHeight * width / videoWidth;
				}
			}
		}
		else if (scaleMode == 3)
		{
			if (videoWidth > 0 && videoHeight > 0)
			{
				// three quarters of the size fitted to the available width
				int scaledHeight = videoHeight * width / videoWidth;
				int scaledWidth = videoWidth * scaledHeight / videoHeight;
				height = scaledHeight * 3 / 4;
				width = scaledWidth * 3 / 4;
			}

		}
		setMeasuredDimension(width, height);
	}
}
