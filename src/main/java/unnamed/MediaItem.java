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
	String getMediaUrl();


	String getSubTitle();


	String getEpisodeNumber();


	boolean isWatched();


	CollectionType getType();


	String getTitleText();


	boolean isSeries();


	StreamMetadata createTask(String message, Channel channel, ConnectionType queueDownload, DeviceType2 type);


	StreamMetadata createTaskSimple(String message, ConnectionType queue, DeviceType2 define);


	ArtworkItem openFile(File mediaFile);


	String getName();


	/**
	 * Takes a country argument that the two-argument MediaRecord.formatKey lacks.
	 */
	String formatKey(String replace, String newValue, String country);


	Recording findItem(String searchString, String filterText);


	UiNavigate buildResult(List<WhatsOn> filter);


	void setCastList(ArrayList<OfferGroup> searchResults);


	void setSource(Collection2 item, Offer collection);


	void setSourceFor(Content msg, Offer collection);


	void setRecordingState(Offer item, boolean b);


	void setItem(Recording offer);


	void setListener(SubscriptionList subscriptionList);


	StreamMetadata createOperation(String localMessage, ConnectionType queueDownload, DeviceType2 modelType);


	String getDescription();


	void setItems(ArrayList<Offer> offerGroup);


	String resolvePath(String defaultValue);


	String getCategory();


	void setRelated(ArrayList<Offer> recordingRelated);


	String getId();


	int getCount();


	String getStatus();


	boolean isEnabled();


	List<Credit> getChannels();


	/**
	 * Each ProgramSnapshot holds an offer's fields as they were read when that snapshot was built,
	 * not as they are now.
	 */
	List<ProgramSnapshot> getSnapshots();


	boolean isReady();


	boolean isLocked();


	List<OfferGroup> getCastMembers();


	boolean isHidden();


	List<OfferGroup> getDirectors();


	boolean isPaused();


	int getRating();


	boolean isDeleted();


	Recording getCurrentItem();


	String getLabel();


	boolean isNew();


	String getUrl();


	Offer getCurrent();


	boolean isAvailable();


	boolean isFavorite();
}
