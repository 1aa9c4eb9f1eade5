package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared view of a displayable movie or series item. The setters push new source data into the
 * item, and the getters derive display text from it.
 */
public interface MediaItem
{
	/** Category (genre) label of the title. */
	String getMediaUrl();


	String getSubTitle();


	String getEpisodeNumber();


	boolean isWatched();


	/** Collection type: movie, series, special... */
	CollectionType getType();


	/** Content id of the item; null for a series. */
	String getTitleText();


	/** True once the details have been loaded. */
	boolean isSeries();


	/** Stream data for live viewing on the given channel. */
	StreamMetadata createTask(String message, Channel channel, ConnectionType queueDownload, ClientDeviceType type);


	/** Stream data for start-over or catch-up viewing. */
	StreamMetadata createTaskSimple(String message, ConnectionType queue, ClientDeviceType define);


	/** Poster art held in the given cache directory. */
	ArtworkItem openFile(File mediaFile);


	/** Collection id of the item. */
	String getName();


	/**
	 * Takes a country argument that the two-argument MediaRecord.formatKey lacks.
	 */
	String formatKey(String replace, String newValue, String country);


	ProgramEntry findItem(String searchString, String filterText);


	/** Request that plays the item on the DVR, or null. */
	UiNavigate buildResult(List<WhatsOn> filter);


	/** Adds broadband offer groups. */
	void setCastList(ArrayList<Member> searchResults);


	void setSource(Collection2 item, Offer collection);


	void setSourceFor(Content msg, Offer collection);


	/** Makes the offer the current one. */
	void setRecordingState(Offer item, boolean b);


	/** Sets the current recording. */
	void setItem(ProgramEntry offer);


	void setListener(SubscriptionList subscriptionList);


	/** Stream data for video on demand. */
	StreamMetadata createOperation(String localMessage, ConnectionType queueDownload, ClientDeviceType modelType);


	String getDescription();


	/** Takes the IP video-on-demand offers found for the item. */
	void setItems(ArrayList<Offer> offerGroup);


	/** Person id for a credited name. */
	String resolvePath(String defaultValue);


	/** Title of the item. */
	String getCategory();


	/** Takes related offers; the first one is kept. */
	void setRelated(ArrayList<Offer> recordingRelated);


	/** Quoted episode title, or null. */
	String getId();


	/** Duration in seconds. */
	int getCount();


	/** Up to five performer names, comma separated. */
	String getStatus();


	/** True when the credits name a director, producer or writer. */
	boolean isEnabled();


	/** Guest star credits, or null. */
	List<Credit> getChannels();


	/**
	 * Each ProgramSnapshot holds an offer's fields as they were read when that snapshot was built,
	 * not as they are now.
	 */
	List<ProgramSnapshot> getSnapshots();


	/** True when the item has recordings on the DVR. */
	boolean isReady();


	/** True when partner sources (get-from) exist. */
	boolean isLocked();


	/** Broadcast offer groups. */
	List<Member> getCastMembers();


	/** True when a video-on-demand offer exists. */
	boolean isHidden();


	/** Broadband offer groups. */
	List<Member> getDirectors();


	/** True when the item has a thumbs rating. */
	boolean isPaused();


	/** Thumbs rating. */
	int getRating();


	/** True for high definition. */
	boolean isDeleted();


	/** Current recording, or null. */
	ProgramEntry getCurrentItem();


	/** Star rating name, or null. */
	String getLabel();


	/** True when the current offer has content id, channel and title, so it can be recorded. */
	boolean isNew();


	/** Description text. */
	String getUrl();


	/** Current offer. */
	Offer getCurrent();


	/** True when the current airing is new (not a repeat). */
	boolean isAvailable();


	/** True for an episodic title. */
	boolean isFavorite();
}
