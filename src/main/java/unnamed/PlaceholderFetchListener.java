/*
 * Passes fetch results on to the engine's decoder. A successful download of an item that is not
 * yet valid is queued for decoding. On failure, the item first gets a bundled placeholder bitmap.
 * Both callbacks read engine.deliverer at call time, so nothing is queued after release().
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

class PlaceholderFetchListener implements FetchListener
{
	final ImageLoader engine;
	final int primaryResId;
	final int secondaryResId;
	final Resources resources;

	PlaceholderFetchListener(ImageLoader engine, int primaryResId, int secondaryResId, Resources resources)
	{
		this.engine = engine;
		this.primaryResId = primaryResId;
		this.secondaryResId = secondaryResId;
		this.resources = resources;
	}

	@Override
	public void onImageLoaded ( ArtworkItem request )
	{
		if ( !request.isValid() )
		{
			BitmapDecoder deliverer = engine.deliverer;
			if ( engine.deliverer != null )
			{
				deliverer.enqueue( request );
			}
		}
	}

	@Override
	public void onImageFailed ( ArtworkItem request )
	{
		if ( !request.isValid() )
		{
			BitmapDecoder deliverer;

			// Lookup the placeholder image.
			boolean haveMovie = request.isMovie();
			// Movies get the primary resource id, everything else the secondary.
			int placeholderId = haveMovie ? primaryResId : secondaryResId;
			request.setThumbnail(BitmapFactory.decodeResource(resources, placeholderId));

			deliverer = engine.deliverer;
			if ( engine.deliverer != null )
			{
				deliverer.enqueue( request );
			}
		}
	}
}
