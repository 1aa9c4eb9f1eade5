/*
 * Builds relative image paths of the form root/first three/last three/dotted suffix/size.jpg,
 * where the two three-character parts come from the last six characters of an id. The public
 * methods take a token and a movie flag from an ItemContainer, a Content or a MixMapping's child
 * mix and pass them to buildImageUrl. buildImageUrl cuts the token with dottedSuffix and idTail
 * and names the size with posterSize. personImageUrl follows the same steps with personSize. A
 * null input or token gives null rather than a malformed path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ImageUrlBuilder {

    /**
     * Movie posters scale from 180x270 and other items from a 200x150 banner, so scale 1.5 gives
     * moviePoster_270x405 and showcaseBanner_300x225.
     */
    private static String posterSize(float scale, boolean movie) {
        int width = Math.round((movie ? 180 : 200) * scale);
        int height = Math.round((movie ? 270 : 150) * scale);

        String result = String.format(movie ? "moviePoster_%sx%s" : "showcaseBanner_%sx%s",
				String.valueOf(width), String.valueOf(height));

        return result;
    }

    private static String personSize(float scale) {
        int width = Math.round(150 * scale);
        int height = Math.round(200 * scale);
        String result = String.format("person_%sx%s", String.valueOf(width), String.valueOf(height));
        return result;
    }

    public static final String collectionImageUrl(final ItemContainer item, float scale) {
		if (null == item) {
			return null;
		}

		// Movie sizing needs both a complete item and a MOVIE context; any other item gets the
		// banner size.
		boolean movie = item.isComplete() && CollectionType.MOVIE.equals(item.getContext());
		String token = item.getToken();
		return buildImageUrl("collection", token, movie, scale);
	}

	public static final ArrayList<String> categoryImageUrls(final ItemContainer item, final MixMapping mixMapping, float scale) {
		ArrayList<String> urls = new ArrayList<String>();
		Iterable<Category> categories = null;
		boolean isMovie = false;

		if (null != item) {
			isMovie = item.isComplete() && CollectionType.MOVIE.equals(item.getContext());
			categories = item.getItems();
		} else {
			// Without an item the categories come from the child mix, and the result is null when
			// neither source is present.
			if (mixMapping == null || false == mixMapping.hasChildMix()) {
				return null;
			}

			final Mix childMix = mixMapping.getChildMix();
			isMovie = MixContentType.MOVIE.equals(childMix.getGridItemType());
			categories = childMix.getCategories();
		}

		ArrayList<String> stuff = new ArrayList<String>();
		for (Category category : categories) {
			String categoryId = category.getCategoryId();
			// Categories with a null id are skipped, so the list can be shorter than the input or
			// empty.
			if (categoryId == null) {
				continue;
			}
			stuff.add(buildImageUrl("category", categoryId, isMovie, scale));
		}
		return stuff;
	}

	public static final String recordingImageUrl(final Content recording, float scale) {
		if (null == recording) {
			return null;
		}

		boolean movie = recording.isComplete() && CollectionType.MOVIE.equals(recording.getContext());
		String token = recording.getToken();
		return buildImageUrl("collection", token, movie, scale);
	}

	public static final String showImageUrl(final MixMapping mixMapping, float scale) {
		String url = null;

		if (null != mixMapping && mixMapping.hasChildMix())  {
			final Mix childMix = mixMapping.getChildMix();
			boolean isMovie = MixContentType.MOVIE.equals(childMix.getGridItemType());

			// The first id present wins: collection, then content, then offer, all under the
			// collection root. Failing those, the mix id goes under the mix root, with the child
			// mix's own id preferred over the mapping's. The result is null when there is no child
			// mix or no id.
			if (childMix.hasCollectionId()) {
				url = buildImageUrl("collection", childMix.getCollectionId(), isMovie, scale);
			} else if (childMix.hasContentId()) {
				url = buildImageUrl("collection", childMix.getContentId(), isMovie, scale);
			} else if (childMix.hasOfferId()) {
				url = buildImageUrl("collection", childMix.getOfferId(), isMovie, scale);
			} else if (null != childMix.getMixId() || null != mixMapping.getChildMixId()) {
                String token = null == childMix.getMixId() ? mixMapping.getChildMixId() : childMix.getMixId();
                url = buildImageUrl("mix", token, isMovie, scale);
			}
		}

		return url;
	}

	private static final String buildImageUrl(final String collectionName,
	                                          final String token,
	                                          final boolean isMovie,
	                                          float scale) {
		// Worked case: token ab.cd.1234567, movie, scale 1.5 gives suffix cd.1234567 and tail
		// 234567, so the path is collection/234/567/cd.1234567/moviePoster_270x405.jpg.
		if (null == token) {
			return null;
		}
		StringBuilder builder = dottedSuffix(token);
		String beforeDot = idTail(token);
		String size = posterSize(scale, isMovie);

		// idTail always returns six characters, so both substrings are in range. A token without a
		// dot gives an empty suffix and a doubled slash: 42 gives collection/000/042//size.jpg.
		return String.format("%s/%s/%s/%s/%s.jpg", collectionName, beforeDot.substring(0, 3),
                beforeDot.substring(3), builder, size);
	}

    // Returns a code of EXACTLY length 6, taken from the part after
    // the last '.'. Pads codes with '0's as necessary to make code
    // exactly 6 characters long.
    private static String idTail(final String token) {
        // lastIndexOf gives -1 when there is no dot, so the whole token is used. 42 gets 6 minus 2
        // = 4 leading zeros and becomes 000042, while 1234567 keeps its last six, 234567.
        String beforeDot = token.substring(token.lastIndexOf('.') + 1);
        int len = beforeDot.length();
        if (len < 6) {
            beforeDot = "000000".substring(len) + beforeDot;
        } else {
            beforeDot = beforeDot.substring(len - 6);
        }
        return beforeDot;
    }

    // Returns a string containing everything after the first .
    // in the token. This is used for building the image url.
    private static StringBuilder dottedSuffix(String token) {
        // Pattern.quote makes the dot literal because split takes a regex. The part before the
        // first dot is dropped and the rest is rejoined with dots: a.b.c gives b.c, a.b gives b,
        // and a gives empty. split also drops trailing empty pieces, so a.b. gives b.
        String[] tokens = token.split(Pattern.quote("."));
        StringBuilder builder = new StringBuilder();
        if (tokens.length > 2) {
            for (int i = 1; i < tokens.length; i++) {
                builder.append(tokens[i]);
                if (i != tokens.length - 1) {
                    builder.append(".");
                }
            }
        } else if (tokens.length > 1) {
            builder.append(tokens[1]);
        }
        return builder;
    }

    /**
     * Uses the same layout as buildImageUrl, but under the person root with the 150x200 person
     * size, so scale 2 gives person_300x400.
     */
    public static final String personImageUrl(final String contentId, float scale) {
        if (null == contentId) {
            return null;
        }

        StringBuilder builder = dottedSuffix(contentId);
        String beforeDot = idTail(contentId);
        String size = personSize(scale);

        return String.format("%s/%s/%s/%s/%s.jpg", "person", beforeDot.substring(0, 3),
                beforeDot.substring(3), builder, size);
    }
}
