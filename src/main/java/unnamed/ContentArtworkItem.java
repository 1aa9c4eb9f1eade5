/*
 * Ties an artwork item to a Collection2 record. The cache file name is derived from the record's
 * token, and image URLs come from ImageUrlBuilder, with category images as the fallback list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Pluggable artwork item based on Collection2 type
 */
public class ContentArtworkItem extends ArtworkItem
{
    private final Collection2 artwork;

    public ContentArtworkItem(File file, int position, Collection2 artwork)
    {
        super(resolveFile(file, artwork), position);
        this.artwork = artwork;
    }


    /**
     * Must be static because it runs inside the super call, before any field exists. Returns null
     * when the record has no collection id or when a NullPointerException arises, for example from
     * a null artwork or a null token.
     */
    private static final File resolveFile(File path, Collection2 artwork)
    {
        File resolvedFile = null;
        try
        {
            if (artwork.hasCollectionId())
            {
                // Movie files get the 180x270 name and all others the 200x150 name. This is the
                // same test isMovie applies later.
                boolean isMovie = (artwork.isComplete() && CollectionType.MOVIE.equals(artwork.getContext()));
                resolvedFile = new File(path, buildFileName(isMovie, artwork.getToken()));
            }
        }
        catch (NullPointerException e)
        {
            /* ignore */
        }

        return resolvedFile;
    }


    @Override
    public final String getImageUrl(float imageScale)
    {
        return ImageUrlBuilder.collectionImageUrl(this.artwork, imageScale);
    }


    @Override
    public final ArrayList<String> getFallbackUrls(float imageScale)
    {
        return ImageUrlBuilder.categoryImageUrls(this.artwork, null, imageScale);
    }


    @Override
    public boolean isMovie()
    {
        // The null check lets an item built with no record report false instead of throwing.
        return (this.artwork != null && this.artwork.isComplete() && CollectionType.MOVIE.equals(artwork.getContext()));
    }
}
