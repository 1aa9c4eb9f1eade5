/*
 * Holds a snapshot of what is currently playing and converts it between a Dict and JSON. It covers
 * the channel identifier, the content, collection, offer and recording ids, playback type and
 * position, confidence, audio streams, person ids and a frame capture image. Each has method
 * reports whether the matching getter would return null, and isLiveTv, isRecordingPlayback and
 * isPlaying each compare playbackType with one PlayerState constant. populate fills fields from
 * index 0 of each key and appends repeated keys to lists, and toJson writes back only the fields
 * that are set.
 */
package unnamed;

import java.util.ArrayList;

public class WhatsOn extends JsonModel {
	private AudioStream activeAudioStream;
	private ChannelIdentifier channelIdentifier;
	private String collectionId;
	private Integer confidence;
	private String contentId;
	private Image frameCapture;
	private String offerId;
	/**
	 * Parsed with PlayerState.fromName. At most one of the three is-methods can be true because
	 * they test distinct constants, and all three are false while this is null.
	 */
	private PlayerState playbackType;
	/**
	 * Integer, so it stays null until the key appears and is then written as a bare number.
	 */
	private Integer positionMilliseconds;
	private String recordingId;
	/**
	 * Both lists start empty and receive every occurrence of their key in Dict order; no getter in
	 * this class returns either list.
	 */
	private ArrayList<AudioStream> availableAudioStreams = new ArrayList<>();
	private ArrayList<String> personIds = new ArrayList<>();

	public WhatsOn() {
		super("whatsOn");

	}

	/**
	 * Each has method is true exactly when its getter returns a non-null value, i.e. when populate
	 * found the key.
	 */
	public boolean hasChannelIdentifier() {
		return channelIdentifier != null;
	}

	public ChannelIdentifier getChannelIdentifier() {
		return channelIdentifier;
	}

	public boolean hasCollectionId() {
		return collectionId != null;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public boolean hasContentId() {
		return contentId != null;
	}

	public String getContentId() {
		return contentId;
	}

	public boolean hasOfferId() {
		return offerId != null;
	}

	public String getOfferId() {
		return offerId;
	}

	public boolean hasRecordingId() {
		return recordingId != null;
	}

	/** True while live TV (the live cache) is being watched. */
	public boolean isLiveTv() {
		// Enum constants are compared by identity; a null playbackType simply gives false.
		return playbackType == PlayerState.LIVE_CACHE;
	}

	/** True while a recording is being played back. */
	public boolean isRecordingPlayback() {
		return playbackType == PlayerState.RECORDING;
	}

	/** True while a stream is being played. */
	public boolean isPlaying() {
		return playbackType == PlayerState.STREAM;
	}

	public String getRecordingId() {
		return recordingId;
	}

	@Override
	void populate(Dict dict) {
		if (dict.countOf("activeAudioStream") > 0) {
			// The nested dict is turned into a model by JsonModel.fromDict and cast, so a
			// different class throws ClassCastException.
			this.activeAudioStream = (AudioStream) JsonModel.fromDict(dict.getDict("activeAudioStream", 0), 11);
		}
		int availableAudioStream_cnt = dict.countOf("availableAudioStream");
		if (availableAudioStream_cnt > 0) {
			for (int i = 0; i < availableAudioStream_cnt; ++i) {
				availableAudioStreams.add(
						(AudioStream) JsonModel.fromDict(dict.getDict("availableAudioStream", i), 11));
			}
		}
		if (dict.countOf("channelIdentifier") > 0) {
			channelIdentifier = (ChannelIdentifier) JsonModel.fromDict(dict.getDict("channelIdentifier", 0), 11);
		}
		if (dict.countOf("collectionId") > 0) {
			collectionId = dict.getString("collectionId", 0);
		}
		if (dict.countOf("confidence") > 0) {
			confidence = dict.getInt("confidence", 0);
		}
		if (dict.countOf("contentId") > 0) {
			contentId = dict.getString("contentId", 0);
		}
		if (dict.countOf("frameCapture") > 0) {
			frameCapture = (Image) JsonModel.fromDict(dict.getDict("frameCapture", 0), 11);
		}
		if (dict.countOf("offerId") > 0) {
			offerId = dict.getString("offerId", 0);
		}
		int personId_cnt = dict.countOf("personId");
		if (personId_cnt > 0) {
			for (int i = 0; i < personId_cnt; ++i) {
				// Every personId occurrence is appended, duplicates included; the list is not
				// cleared first.
				personIds.add(dict.getString("personId", i));
			}
		}
		if (dict.countOf("playbackType") > 0) {
			// The value is read by name, while toJson writes back the constant's toString() text
			// under playbackType.
			playbackType = PlayerState.fromName(dict.getString("playbackType", 0));
		}
		if (dict.countOf("positionMilliseconds") > 0) {
			positionMilliseconds = dict.getInt("positionMilliseconds", 0);
		}
		if (dict.countOf("recordingId") > 0) {
			recordingId = dict.getString("recordingId", 0);
		}
	}

	@Override
	String toJson() {
		StringBuilder builder = new StringBuilder();
		builder.append("{\"type\":\"" + this.getType() + "\"");

		if (activeAudioStream != null) {
			builder.append(",");
			builder.append("\"activeAudioStream\":").append(activeAudioStream.toJson());
		}
		int availableAudioStream_cnt = availableAudioStreams.size();
		if (availableAudioStream_cnt > 0) {
			builder.append(",\"availableAudioStream\":[");
			boolean first = true;
			for (int i = 0; i < availableAudioStream_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				// Each stream writes its own JSON object, comma-separated by the first flag.
				builder.append(availableAudioStreams.get(i).toJson());
			}
			builder.append("]");
		}
		if (channelIdentifier != null) {
			builder.append(",");
			builder.append("\"channelIdentifier\":").append(channelIdentifier.toJson());
		}
		if (collectionId != null) {
			builder.append(",");
			builder.append("\"collectionId\":\"").append(collectionId).append('"');
		}
		if (confidence != null) {
			builder.append(",");
			// confidence and positionMilliseconds are written unquoted, while the id strings are
			// quoted.
			builder.append("\"confidence\":").append(confidence);
		}
		if (contentId != null) {
			builder.append(",");
			builder.append("\"contentId\":\"").append(contentId).append('"');
		}
		if (frameCapture != null) {
			builder.append(",");
			builder.append("\"frameCapture\":").append(frameCapture.toJson());
		}
		if (offerId != null) {
			builder.append(",");
			builder.append("\"offerId\":\"").append(offerId).append('"');
		}
		int personId_cnt = personIds.size();
		if (personId_cnt > 0) {
			builder.append(",\"personId\":[");
			boolean first = true;
			for (int i = 0; i < personId_cnt; ++i) {
				if (!first) {
					builder.append(",");
				}
				first = false;
				// Each person id is wrapped in quotes, so the array holds strings.
				builder.append('"').append(personIds.get(i)).append('"');
			}
			builder.append("]");
		}
		if (playbackType != null) {
			builder.append(",");
			builder.append("\"playbackType\":\"").append(playbackType).append('"');
		}
		if (positionMilliseconds != null) {
			builder.append(",");
			builder.append("\"positionMilliseconds\":").append(positionMilliseconds);
		}
		if (recordingId != null) {
			builder.append(",");
			builder.append("\"recordingId\":\"").append(recordingId).append('"');
		}
		builder.append("}");

		return builder.toString();
	}

	@Override
	public String toString() {
		// Returns the type name only, not the playback state.
		return "whatsOn";
	}
}
