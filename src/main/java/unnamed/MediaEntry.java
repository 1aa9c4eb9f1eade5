package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Media entry whose identity is its name alone.
 */
public class MediaEntry {

	private String name;

	/**
	 * Starts as an empty map, so getEntries is non-null unless the setter stores null.
	 */
	private Map<String, RecordingFolderItem> entries = new HashMap<String, RecordingFolderItem>();

	private long timestamp;

	private int duration;

	private String summary;

	private String url;

	private boolean favorite;

	private String imageUrl;

	private ProgramEntry rule;

	private List<String> tags;

	private String label;

	/**
	 * A Boolean defaulting to false; the setter also accepts null.
	 */
	private Boolean enabled = false;

	/**
	 * @return the entries
	 */
	public Map<String, RecordingFolderItem> getEntries() {
		return entries;
	}

	/**
	 * @param entries
	 *            the entries to set
	 */
	public void setEntries(Map<String, RecordingFolderItem> entries) {
		this.entries = entries;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp
	 *            the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * @return the duration
	 */
	public int getDuration() {
		return duration;
	}

	/**
	 * @param duration
	 *            the duration to set
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * @return the enabled flag
	 */
	public Boolean getEnabled() {
		return enabled;
	}

	/**
	 * @param enabled
	 *            the enabled flag to set
	 */
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the favorite
	 */
	public boolean getFavorite() {
		return favorite;
	}

	/**
	 * @param favorite
	 *            the favorite to set
	 */
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl
	 *            the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * @return the rule
	 */
	public ProgramEntry getRule() {
		return rule;
	}

	/**
	 * @param rule
	 *            the rule to set
	 */
	public void setRule(ProgramEntry rule) {
		this.rule = rule;
	}

	/**
	 * @return the tags
	 */
	public List<String> getTags() {
		return tags;
	}

	/**
	 * @param tags
	 *            the tags to set
	 */
	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/**
	 * Only name counts for equality and hashing, so it must be set before an entry goes into a
	 * hash-based collection and must not change while it is there.
	 */
	@Override
	public boolean equals(Object obj) {
		MediaEntry rfi = (MediaEntry) obj;

		return this.name.equals(rfi.name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label
	 *            the label to set
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
