/*
 * Downloads artwork bytes over URL connections on a small pool of worker threads fed by a blocking
 * queue. enqueue queues an ArtworkItem and starts another worker while fewer than five exist. Each
 * worker takes items and tries the item's density-specific URLs in order. The first successful
 * download goes to a weakly held FetchListener; the bytes are then saved to the item's cache file
 * through a temp file and a rename. If every URL fails, onImageFailed is called instead. cancel()
 * empties the queue and posts a pill item that workers pass along as they exit.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * A network image fetcher.
 */
public class ImageFetcher implements Runnable
{
	/**
	 * Set by cancel() and by workers. Once true, enqueue drops new items and each worker leaves
	 * its loop the next time it checks.
	 */
	private boolean               cancelled;
	/**
	 * Upper bound on concurrently running workers, checked in enqueue.
	 */
	private final int             maxThreads = 5;
	private final String          baseUrl;
	/**
	 * Held weakly, so once the listener is collected, callbacks are skipped.
	 */
	private final WeakReference<FetchListener> listener;
	private BlockingQueue<ArtworkItem> queue;
	/**
	 * Put on the queue by cancel() and put back by each exiting worker, so one pill wakes every
	 * blocked worker in turn.
	 */
	private final ArtworkItem            poisonPill;
	private AtomicInteger         activeThreads;
	private final int             threadPriority;
	private final float           targetDensity;

	public ImageFetcher (String baseUrl, FetchListener listener, float targetDensity)
	{
		this.baseUrl = baseUrl;
		this.listener = new WeakReference<FetchListener>(listener);
		this.queue = new LinkedBlockingQueue<ArtworkItem>();
		this.poisonPill = ArtworkItem.create();
		this.activeThreads = new AtomicInteger();
		// Workers run one priority step below the thread that built the fetcher.
		this.threadPriority = Thread
			.currentThread()
			.getPriority() -1;
		this.targetDensity = targetDensity;
	}

	public final void enqueue (ArtworkItem item)
	{
		// Every accepted item is queued before the thread check. Workers exit only on
		// cancellation, so the pool grows up to the limit and then stays there.
		if ( !cancelled ) {
			try {
				queue.put(item);
			} catch (InterruptedException e) {
                AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
                return;
			}

			// If we aren't at the limit yet, spawn a new thread.
			if (activeThreads.get() < maxThreads) {
				Thread thread = new Thread ( this );
				activeThreads.incrementAndGet();
				thread.setPriority(threadPriority);
				thread.start();
			}
		}
	}

	public final void onStart ()
	{
	}

	public final void onFinish ()
	{
	}

	public final void cancel ()
	{
		// Clearing the queue first drops pending requests, so the pill comes next for waiting
		// workers.
		this.cancelled = true;
		queue.clear();
		try {
			queue.put(poisonPill);
		} catch (InterruptedException e) {
			AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
		}
	}

	protected InputStream openStream (String url) throws IOException
	{
		// Protected, so a subclass can supply the stream from elsewhere.
		return new URL(url)
			.openConnection()
			.getInputStream();
	}

	// Called asynchronously from zero or more fetcher threads.
	public void run()
	{
		ArtworkItem item;
		InputStream in = null;
		int c;
		boolean haveAnyThumb;
		byte[] block = new byte[4096];

		while ( !cancelled )
		{
			// Keep polling the queue until we pick off our poison pill.
			// This guarantees exit from the thread and should keep
			// us in synch with the queue, even if the source
			// adds a few more requests after we get the pill.
			item = null;
			try {
				item =  queue.take();

				// An item with a negative position also ends this worker, along the same path as
				// the pill.
				cancelled |= ( item.position < 0 );
			} catch (InterruptedException e) {
				cancelled = true;
                AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
			}
			if ( !cancelled )
			{
				// Skip stuff that is already loaded.
				if ( !item.isValid() )
				{
					// Each candidate path is prefixed with baseUrl; the loop stops at the first
					// candidate that yields data.
					ArrayList<String> urls = item.getUrls(targetDensity);

					haveAnyThumb = false;
					for ( int i = 0; i < urls.size(); ++i )
					{
						try
						{
							String key = baseUrl + urls.get(i);
							in = openStream(key);
							ByteArrayOutputStream os =
								new ByteArrayOutputStream (16384);

							while ( -1 != ( c = in.read(block) ) )
								os.write(block, 0, c);

							// The key records which full URL actually produced the bytes.
							item.setData(os.toByteArray());
							item.setKey(key);

							in.close();
							in = null;
							os.close();
							os = null;
						}
						catch (Exception e)
						{
                            AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
							// Clearing the data makes the check below treat this URL as failed and
							// move on to the next candidate.
							item.setData((byte[]) null);
						}
						finally
						{
							if ( in != null )
							{
								try {
									in.close();
								} catch (IOException e) {
                                    AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
								}
							}
						}
						if (item.getData () != null)
						{
							haveAnyThumb = true;

							// The listener receives the bytes before they are written to the cache
							// file.
							if ( !cancelled && !item.isValid() )
							{
								FetchListener l = listener.get();
								if ( l != null )
									l.onImageLoaded(item);
							}

							// Try to save the file away in the cache
							BufferedOutputStream os = null;
							File tempFile = null;
							try
							{
								// The temp file is created in the target's directory, so the
								// rename stays within one directory.
								tempFile = File.createTempFile("browse", null, item.file.getParentFile() );
								os = new BufferedOutputStream ( new FileOutputStream (tempFile) );
								os.write(item.getData());
								os.close();
								os = null;
								// Data that came from a later candidate rather than the first
								// marks the item as a placeholder and filtered.
								if (i > 0)
								{
									item.setPlaceholder(true);
									item.markFiltered();
								}
								tempFile.renameTo(item.file);
								item.markThumbnailDone();
							}
							catch (IOException e)
							{
                                AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
							}
							finally
							{
								if ( os != null )
								{
									try {
										os.close();
									} catch (IOException e) {
                                        AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
									}
								}
								// After a successful rename the temp file no longer exists; if the
								// rename failed, the leftover is deleted here.
								if (tempFile != null && tempFile.exists())
									tempFile.delete();
							}
							break;
						}
					}

					// If we didn't get anything, notify the listener.
					if ( !haveAnyThumb && !cancelled && !item.isValid() )
					{
						FetchListener l = listener.get();
						if ( l != null )
							l.onImageFailed ( item );
					}
				}
			}
			else
			{
				try {
					// Putting the pill back lets the next blocked worker see it as well.
					queue.put(poisonPill);
				} catch (InterruptedException e) {
                    AppLogger.logInfo("ImageFetcher", ExceptionUtils.getStackTrace(e));
				}
				break;
			}
		}
		// Keeps the count in step, so enqueue can start a replacement if new work arrives.
		activeThreads.decrementAndGet();
	}
}
