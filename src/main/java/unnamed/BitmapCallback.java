package unnamed;

/**
 * A callback used to inform the caller of progress in decoding items.
 */
public interface BitmapCallback
{
	/**
	 * Indicates if the decoder has been stopped for the given process.
	 * 
	 * @param decoder
	 *            (Non-null)
	 * @return If the decoder has been stopped for the given process.
	 */
	boolean isDecoderStopped(BitmapDecoder decoder);

	/**
	 * Called after a bitmap for an artwork item is decoded.
	 * 
	 * @param item
	 *            (Non-null) The item which had its bitmap decoded.
	 */
	void onBitmapDecoded(ArtworkItem item);
}
