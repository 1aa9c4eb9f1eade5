/*
 * Callbacks that ImageFetcher uses to report a successful or failed download.
 */
package unnamed;

public interface FetchListener
{
	void onImageLoaded ( ArtworkItem request );

	void onImageFailed ( ArtworkItem request );

}
