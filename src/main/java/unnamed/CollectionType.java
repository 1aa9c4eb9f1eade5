/*
 * Enumerates collection kinds, each pairing a JSON label with an integer value. fromName resolves
 * labels back to constants and falls back to a default for anything unrecognised.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum CollectionType {

	/**
	 * The fallback for unknown labels. Its value, Integer.MIN_VALUE, keeps it apart from the real
	 * values, 0 to 5.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),

	/**
	 * Movie
	 * (originalLabel: movie)
	 */
	MOVIE("movie", 2),

	/**
	 * Playlist
	 * (originalLabel: playlist)
	 */
	PLAYLIST("playlist", 5),

	/**
	 * Series
	 * (originalLabel: series)
	 */
	SERIES("series", 0),

	/**
	 * Song
	 * (originalLabel: song)
	 */
	SONG("song", 3),

	/**
	 * Special
	 * (originalLabel: special)
	 */
	SPECIAL("special", 1),

	/**
	 * Web video
	 * (originalLabel: webVideo)
	 */
	WEB_VIDEO("webVideo", 4);

	private String label;

	private Integer value;

	CollectionType(String label, Integer value) {
		this.label = label;
		this.value = value;
	}

	private final static Map<String, CollectionType> BY_NAME;

	private final static Map<Integer, CollectionType> BY_VALUE;

	static {
		// The keys are toString() results, that is labels such as "webVideo", not constant names
		// like "WEB_VIDEO". This block runs after all constants are built.
		BY_NAME = new HashMap<String, CollectionType>();
		CollectionType[] collectionTypeLookupTempArray = values();
		for (CollectionType item: collectionTypeLookupTempArray) {
			BY_NAME.put(item.toString(), item);
		}

		BY_VALUE = new HashMap<Integer, CollectionType>();
		CollectionType[] collectionTypeLookupTempArray0 = values();
		for (CollectionType item0: collectionTypeLookupTempArray0) {
			BY_VALUE.put(item0.getValue(), item0);
		}

	}

	public final int getValue() {
		return value;
	}

	@Override
	public final String toString() {
		return label;
	}

	/**
	 * A null or unmatched name finds no entry in the HashMap and returns _TRIO_UNKNOWN_; for
	 * example, fromName("WEB_VIDEO") returns _TRIO_UNKNOWN_.
	 */
	public static CollectionType fromName(String name) {
		CollectionType result = BY_NAME.get(name);
		if (result == null) {
			result = _TRIO_UNKNOWN_;
		}
		return result;
	}
}
