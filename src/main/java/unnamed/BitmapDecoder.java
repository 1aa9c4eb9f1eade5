/*
 * Decodes artwork bitmaps on one background thread that the constructor starts. Callers add
 * ArtworkItem objects with enqueue. run takes them from an unbounded queue, skips items that are
 * already valid, and decodes from in-memory data first, then a cache file, then the item's
 * thumbnail, before handing the result to the BitmapCallback. The callback is held weakly and
 * polled through isDecoderStopped before and after each item, and onBitmapDecoded runs on the
 * decoder thread, not the caller's. The thread ends when the listener is gone or stopped, or when
 * an item with a negative position arrives, and then drops any queued work.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang.exception.ExceptionUtils;

public class BitmapDecoder implements Runnable
{
	/**
	 * The reference is weak so that the decoder thread does not keep the listener reachable; once
	 * the listener is collected, the loop exits at its next check.
	 */
	private WeakReference<BitmapCallback> listenerRef; // so we don't leak
														// listener instance
	private final float scale;
	private BlockingQueue<ArtworkItem> pendingItems;

	/**
	 * Creates a new decoder with it's own dedicated thread to create Bitmaps.
	 * @param listener - A non-null listener instance.
	 * @param screenWidthPercent - The screen width percentage.
	 */
	public BitmapDecoder(BitmapCallback listener, float screenWidthPercent)
	{
		this.listenerRef = new WeakReference<BitmapCallback>(listener);
		this.scale = screenWidthPercent;
		this.pendingItems = new LinkedBlockingQueue<ArtworkItem>();

		// spawn thread one priority below the current thread
		int threadPriority = Thread.currentThread().getPriority() - 1;
		Thread decodeThread = new Thread(this);
		decodeThread.setPriority(threadPriority);
		decodeThread.start();
	}

	/**
	 * Enqueues work so that bitmap is decoded on the background thread.
	 * @param item
	 */
	public final void enqueue(ArtworkItem item)
	{
		// Because take() blocks, a thread whose listener went away stays parked until another item
		// arrives; enqueuing an item with a position below zero wakes the thread and makes it
		// exit.
		pendingItems.add(item); // unbounded so never block
	}

	@SuppressWarnings("resource")
	protected Bitmap decodeFromFile(ArtworkItem item)
	{
		Bitmap bitmap = null;
		RandomAccessFile inStream = null;
		try
		{
			try
			{
				// The file is opened only to obtain a descriptor for BitmapFactory, and the
				// finally block closes it on every path.
				inStream = new RandomAccessFile(item.file, "r");

				// files with this prefix hold low resolution placeholders
				if (item.file.getName().startsWith("###F###"))
				{
					item.setPlaceholder(true);
				}
	
				try
				{
					bitmap = BitmapFactory.decodeFileDescriptor(inStream.getFD());
				}
				catch (Exception e)
				{
					AppLogger.logInfo("BitmapDecoder", "%s decoding Bitmap from file", e.getClass().getName());
				}

				// The item is marked done even when decoding failed, as long as the file could be
				// opened; an open failure skips this call and lands in the outer catch.
				item.markFullDone();
			}
			catch (Exception e)
			{
				AppLogger.logInfo("BitmapDecoder", ExceptionUtils.getStackTrace(e));
			}
		}
		finally
		{
			if (inStream != null)
			{
				try
				{
					inStream.close();
				}
				catch (IOException e)
				{
					AppLogger.logInfo("BitmapDecoder", ExceptionUtils.getStackTrace(e));
				}
			}
		}

		return bitmap;
	}

	@Override
	public void run()
	{
		try
		{
			BitmapCallback listener = listenerRef.get();
			while (listener != null && !listener.isDecoderStopped(this))
			{
				ArtworkItem item = pendingItems.take();
				// The listener is fetched again after take() because it may have been collected or
				// stopped while the thread was blocked.
				listener = listenerRef.get();

				// the second part of the condition covers the Sentinel case
				if (listener != null && !listener.isDecoderStopped(this) && item.position >= 0)
				{
					// Items that are already valid are dropped without a callback.
					if (!item.isValid())
					{
						Bitmap bitmap = null;

						byte[] imageData = item.getData();
						if (imageData != null)
						{
							try
							{
								bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
							}
							catch (Exception e)
							{
								AppLogger.logInfo("BitmapDecoder", "%s decoding Bitmap from buffer", e.getClass().getName());
							}

							// Buffer data takes priority over any file or thumbnail on the item.
							item.markFullDone();
						}
						else
						{
							// With no data, no existing file and no thumbnail, bitmap stays null
							// and markFullDone is not called, yet the listener is still notified
							// below with a null bitmap.
							if ((item.file != null) && (item.file.exists()))
							{
								bitmap = decodeFromFile(item);
							}
							else if (item.getThumbnail() != null)
							{
								bitmap = item.getThumbnail();
								
								// the thumbnail is only a low resolution placeholder
								item.setPlaceholder(true);
								item.markFullDone();
							}
						}

						if (bitmap == null)
						{
							AppLogger.logInfo("BitmapDecoder", "Decode failed for " + item.getImageUrl(scale));
						}

						// the listener may have been stopped since
						if (listener.isDecoderStopped(this) && bitmap != null)
						{
							// The bitmap is recycled here because no listener will receive it once
							// the decoder has been stopped.
							bitmap.recycle();
						}
						else
						{
							item.setBitmap(bitmap);
							listener.onBitmapDecoded(item);
						}
					}
				}
				else
				{
					break; // exit
				}
			}
		}
		catch (InterruptedException e)
		{
			AppLogger.logInfo("BitmapDecoder", ExceptionUtils.getStackTrace(e));
		}
		// This runs on every exit, including interruption, so items still queued are released and
		// never decoded.
		pendingItems.clear();
	}
}
