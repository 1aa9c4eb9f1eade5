/*
 * Declares the contract of a recording record over offers, program entries, a channel, cast
 * members, credits, ratings, snapshots and start and end dates, with setters for the current item,
 * recording, cast, recordings and series offers.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extending Serializable means every implementation, and the objects it holds in fields, must be
 * serializable for an instance to be written out.
 */
public interface MediaRecord extends Serializable
{
	Offer getCurrentRecording();


	String getSeriesName();


	SpeedMultiplier getPlayer();


	ProgramEntry getCurrentItem();


	SubscriptionList getState();


	ArrayList<ProgramEntry> getEntries();


	int getCount();


	boolean isLoaded();


	public String getDefaultLabel();


	Channel getSource();


	public ArtworkItem openFile(File inputFile);


	String formatKey(String replace, String newValue);


	Offer getRecording();


	void setRecording(Offer recording, boolean a);


	void setItem(ProgramEntry current);


	void setListener(SubscriptionList subscriptionList);


	String getDescription();


	String getCategory();


	String getName();


	void setCast(ArrayList<Member> cast);


	String formatName(String title);


	List<Credit> getChannels();


	void setRecordings(ArrayList<Offer> recordingGroups);


	TvRating getAsset();


	void setSeries(ArrayList<Offer> searchResults);


	boolean isActive();


	int getIndex();


	boolean isNew();


	boolean isSynced();


	boolean isLocked();


	Offer getParent();


	int getDuration();


	ParentalRating getSchedule();


	boolean isFavorite();


	boolean isHidden();


	boolean isDeleted();


	String getLabel();


	Date getStartDate();


	Date getEndDate();


	String getUrl();


	List<ProgramSnapshot> getSnapshots();


	List<Member> getCast();


	List<Member> getDirectors();


	boolean isEnabled();
}
