/*
 * Holds a set of optional rights and playback settings as boxed fields that stay null until
 * populate finds their key in a Dict. populate reads the first value of each present key, decoding
 * enum fields through CopyControl, TypeLevel and StreamAccessStatus lookups and timestamps through
 * getTime2. toJson writes back only the non-null fields, after the type entry, in the same order
 * populate reads them. Four fields also have has/get pairs so callers can tell an absent value
 * from a present one.
 */
package unnamed;

import java.util.Date;

public class Drm extends JsonModel {
	private Boolean burn;
	private Integer burnCount;
	private CopyControl cgms;
	private Boolean hdcpRequired;
	private Boolean imageConstraint;
	private TypeLevel macrovision;
	private Integer maxKeepAfterDownload;
	private Integer maxKeepAfterView;
	private Integer minKeepAfterDownload;
	private StreamAccessStatus mrsPlaybackPolicy;
	private Boolean multiRoomStream;
	private Boolean multiRoomView;
	private StreamAccessStatus recordingPlaybackPolicy;
	private Date requiredDeletion;
	private Date startDate;
	private Boolean tivoToGo;

	public Drm() {
		super("drm");
	}

	/**
	 * True only after populate found a "cgms" key; getCgms returns null otherwise.
	 */
	public boolean hasCgms() {
		return cgms != null;
	}

	public CopyControl getCgms() {
		return cgms;
	}

	/**
	 * Check this before unboxing getMaxKeepAfterDownload into an int, since an absent value is
	 * null and unboxing null throws NullPointerException.
	 */
	public boolean hasMaxKeepAfterDownload() {
		return maxKeepAfterDownload != null;
	}

	public Integer getMaxKeepAfterDownload() {
		return maxKeepAfterDownload;
	}

	/**
	 * Same pairing as above: getMaxKeepAfterView returns null when the key was absent.
	 */
	public boolean hasMaxKeepAfterView() {
		return maxKeepAfterView != null;
	}

	public Integer getMaxKeepAfterView() {
		return maxKeepAfterView;
	}

	/**
	 * Boolean form of the pattern; unboxing getMultiRoomView to boolean without this check throws
	 * on an absent value.
	 */
	public boolean hasMultiRoomView() {
		return multiRoomView != null;
	}

	public Boolean getMultiRoomView() {
		return multiRoomView;
	}

	@Override
	void populate(Dict dict) {
		// Each key is read at index 0 only when countOf is above zero, so a missing key leaves its
		// field null rather than false or 0.
		if (dict.countOf("burn") > 0)
			burn = Boolean.valueOf(dict.getBoolean("burn", 0));
		if (dict.countOf("burnCount") > 0)
			burnCount = Integer.valueOf(dict.getInt("burnCount", 0));
		// cgms is decoded with fromJsonName, unlike the fromLabel and fromName lookups used for
		// the other enum fields.
		if (dict.countOf("cgms") > 0)
			cgms = CopyControl.fromJsonName(dict.getString("cgms", 0));
		if (dict.countOf("hdcpRequired") > 0)
			hdcpRequired = Boolean.valueOf(dict.getBoolean("hdcpRequired", 0));
		if (dict.countOf("imageConstraint") > 0)
			imageConstraint = Boolean.valueOf(dict.getBoolean("imageConstraint", 0));
		if (dict.countOf("macrovision") > 0)
			macrovision = TypeLevel.fromLabel(dict.getString("macrovision", 0));
		if (dict.countOf("maxKeepAfterDownload") > 0)
			maxKeepAfterDownload = Integer.valueOf(dict.getInt("maxKeepAfterDownload", 0));
		if (dict.countOf("maxKeepAfterView") > 0)
			maxKeepAfterView = Integer.valueOf(dict.getInt("maxKeepAfterView", 0));
		if (dict.countOf("minKeepAfterDownload") > 0)
			minKeepAfterDownload = Integer.valueOf(dict.getInt("minKeepAfterDownload", 0));
		if (dict.countOf("mrsPlaybackPolicy") > 0)
			mrsPlaybackPolicy = StreamAccessStatus.fromName(dict.getString("mrsPlaybackPolicy", 0));
		if (dict.countOf("multiRoomStream") > 0)
			multiRoomStream = Boolean.valueOf(dict.getBoolean("multiRoomStream", 0));
		if (dict.countOf("multiRoomView") > 0)
			multiRoomView = Boolean.valueOf(dict.getBoolean("multiRoomView", 0));
		if (dict.countOf("recordingPlaybackPolicy") > 0)
			recordingPlaybackPolicy = StreamAccessStatus.fromName(dict.getString("recordingPlaybackPolicy", 0));
		if (dict.countOf("requiredDeletion") > 0)
			requiredDeletion = new Date(dict.getTime2("requiredDeletion", 0));
		if (dict.countOf("startDate") > 0)
			startDate = new Date(dict.getTime2("startDate", 0));
		if (dict.countOf("tivoToGo") > 0)
			tivoToGo = Boolean.valueOf(dict.getBoolean("tivoToGo", 0));
	}

	@Override
	String toJson() {
		StringBuilder sb = new StringBuilder();
		// Each present field adds a leading comma after the always-written type entry. Example:
		// burnCount 2 and tivoToGo true give
		// {"type":"<getType()>","burnCount":2,"tivoToGo":"true"}.
		sb.append("{\"type\":\"" + getType() + "\"");
		// Booleans and enums are written as quoted strings, the Integer counts as bare numbers,
		// and dates as DateUtils.formatDateTime output inside quotes.
		if (burn != null) {
			sb.append(",");
			sb.append("\"burn\":").append('"').append(burn).append('"');
		}
		if (burnCount != null) {
			sb.append(",");
			sb.append("\"burnCount\":").append(burnCount);
		}
		if (cgms != null) {
			sb.append(",");
			sb.append("\"cgms\":").append('"').append(cgms).append('"');
		}
		if (hdcpRequired != null) {
			sb.append(",");
			sb.append("\"hdcpRequired\":").append('"').append(hdcpRequired).append('"');
		}
		if (imageConstraint != null) {
			sb.append(",");
			sb.append("\"imageConstraint\":").append('"').append(imageConstraint).append('"');
		}
		if (macrovision != null) {
			sb.append(",");
			sb.append("\"macrovision\":").append('"').append(macrovision).append('"');
		}
		if (maxKeepAfterDownload != null) {
			sb.append(",");
			sb.append("\"maxKeepAfterDownload\":").append(maxKeepAfterDownload);
		}
		if (maxKeepAfterView != null) {
			sb.append(",");
			sb.append("\"maxKeepAfterView\":").append(maxKeepAfterView);
		}
		if (minKeepAfterDownload != null) {
			sb.append(",");
			sb.append("\"minKeepAfterDownload\":").append(minKeepAfterDownload);
		}
		if (mrsPlaybackPolicy != null) {
			sb.append(",");
			sb.append("\"mrsPlaybackPolicy\":").append('"').append(mrsPlaybackPolicy).append('"');
		}
		if (multiRoomStream != null) {
			sb.append(",");
			sb.append("\"multiRoomStream\":").append('"').append(multiRoomStream).append('"');
		}
		if (multiRoomView != null) {
			sb.append(",");
			sb.append("\"multiRoomView\":").append('"').append(multiRoomView).append('"');
		}
		if (recordingPlaybackPolicy != null) {
			sb.append(",");
			sb.append("\"recordingPlaybackPolicy\":").append('"').append(recordingPlaybackPolicy).append('"');
		}
		if (requiredDeletion != null) {
			sb.append(",");
			sb.append("\"requiredDeletion\":").append('"').append(DateUtils.formatDateTime(requiredDeletion)).append('"');
		}
		if (startDate != null) {
			sb.append(",");
			sb.append("\"startDate\":").append('"').append(DateUtils.formatDateTime(startDate)).append('"');
		}
		if (tivoToGo != null) {
			sb.append(",");
			sb.append("\"tivoToGo\":").append('"').append(tivoToGo).append('"');
		}
		sb.append("}");
		
		return sb.toString();
	}

	/**
	 * Returns the fixed type word, not the field values.
	 */
	public String toString() {
		return "drm";
	}
}
