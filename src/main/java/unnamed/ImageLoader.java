/*
 * Wires the artwork pipeline. initEngine builds an ImageFetcher for downloads, a
 * PlaceholderFetchListener that passes downloads or placeholders on to decoding, and a
 * BitmapDecoder whose EngineDelivery callback posts results to the given Handler. fetch must come
 * after initEngine. release() drops the fetcher and decoder, after which the old decoder reports
 * itself stopped.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

public class ImageLoader
{
	private ImageFetcher      fetcher;
	private FetchListener     callback;
	BitmapDecoder   deliverer;
	private BitmapCallback    deliveryListener;
	private String baseUrl;
	Handler handler;

	public void initEngine ( String baseUrl, Resources resources, int secondaryId, int primaryId, float targetDensity, Handler handler )
	{
		this.baseUrl = baseUrl;
		this.handler = handler;
		this.callback = new PlaceholderFetchListener(this, primaryId, secondaryId, resources);
		fetcher = new ImageFetcher ( UiUtils.resolveHost(baseUrl), callback, targetDensity );
		deliveryListener = new EngineDelivery(this);
		deliverer = new BitmapDecoder (deliveryListener, targetDensity);
	}

	public void fetch ( ArtworkItem request )
	{
		if (fetcher != null && deliverer != null) {
			if (request == null) {
				Message msg = handler.obtainMessage();
				// A null request only sends message 1000 to the handler; nothing is queued.
				msg.what = 1000;
				handler.sendMessage(msg);
				return;
			}
			// Items with an existing cache file, or already marked filtered, skip the network and
			// go straight to decoding; only the rest are downloaded.
			if (request.file != null && request.file.exists()) {
                this.deliverer.enqueue(request);
			} else if(request.isFiltered()) {
				request.markFiltered();
				this.deliverer.enqueue(request);
			} else {
				this.fetcher.enqueue(request);
			}
		} else {
			AppLogger.logWarning("ImageFetchingEngine", "Please call imageFetchingEngine.initEngine() first!!!");
		}
	}

	public ImageFetcher getFetcher ()
	{
		return fetcher;
	}

	/**
	 * Nulling deliverer makes EngineDelivery.isDecoderStopped return true for the decoder that was
	 * running.
	 */
	public void release () {
		fetcher = null;
		callback = null;
		deliverer = null;
		deliveryListener = null;
	}
}
