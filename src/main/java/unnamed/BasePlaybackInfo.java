/*
 * Builds one playable media record from catalogue data and keeps the fields that the MediaRecord
 * getters read back. A subclass feeds in a request collection, an offer or a recording entry
 * through applyRequest, applyItem or setItem. These copy each field the source has and route offer
 * groups into two places: de-duplicated snapshot entries and a chosen primary offer. The current
 * offer in item, and the current entry, drive the timing, channel, accessibility and pre-watershed
 * state. Later calls overwrite earlier ones field by field, so the order in which a subclass
 * applies sources decides which values win.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePlaybackInfo implements MediaRecord {
	protected Offer mainItem;
	private Collection2 request;

	protected void setRequest(Collection2 request) {
		this.request = request;
	}

	/**
	 * Copies every field the request has, so fields it lacks keep their earlier values. When
	 * mainItem is set, that one offer becomes the only snapshot added. Otherwise the broadband
	 * groups become snapshots and the broadcast groups pick the primary offer. It then calls
	 * setItem(null), which clears the current entry so the pre-watershed flag falls back to the
	 * offer's channel, and it clears the entry list.
	 */
	protected void applyRequest(Collection2 r) {
		if (r != null) {
			if (r.hasTitle()) {
				setTitle(r.getTitle());
			}
			if (r.hasDescription()) {
				setSubtitle(r.getDescription());
			}
			if (r.hasTvRating()) {
				setSourceType(r.getTvRating());
			}
			if (r.hasMpaaRating()) {
				setArtwork(r.getMpaaRating());
			}
			if (r.hasHdtv()) {
				setHidden(r.getHdtv());
			}
			if (r.hasStarRating()) {
				setPlayState(r.getStarRating());
			}
			if (r.hasMovieYear()) {
				setStartPosition(r.getMovieYear());
			}
			List<Credit> credits = r.getMixApplicationInfos();
			if (credits.isEmpty() == false) {
				setTracks(credits);
			}
			if (r.hasEpisodic()) {
				setStarted(r.getEpisodic());
			}

			setNameList(r.getItems());
			if (mainItem != null) {
				addItemEntry(mainItem);
			} else {
				addEntries(r.getBroadbandOfferGroupsForCollection());
				setCandidates(r.getBroadcastOfferGroupsForCollection());
			}

			applyQuality(r.getUserContent());
			setItem((ProgramEntry) null);
			setEntries(null);
		}
	}

	/**
	 * Sets item before anything else so the helpers below read this offer. If the offer carries
	 * broadcast groups, setCandidates may replace item with the first group example and apply that
	 * instead. Without groups, the offer's own timing and flags are applied directly.
	 */
	protected void applyItem(Offer d) {
		item = d;

		if (d != null) {
			if (d.hasCollectionId()) {
				setContentId(d.getToken());
			}
			if (d.hasTitle()) {
				setTitle(d.getTitle());
			}
			if (d.hasDescription()) {
				setSubtitle(d.getDescription());
			}
			if (d.hasTvRating()) {
				setSourceType(d.getTvRating());
			}
			if (d.hasMpaaRating()) {
				setArtwork(d.getMpaaRating());
			}
			if (d.hasHdtv()) {
				setHidden(d.getHdtv());
			}
			if (d.hasStarRating()) {
				setPlayState(d.getStarRating());
			}
			if (d.hasMovieYear()) {
				setStartPosition(d.getMovieYear());
			}

			addEntries(d.getBroadbandOfferGroupsForContent());

			ArrayList<Member> oGroups = d.getBroadcastOfferGroupsForContent();
			if (oGroups != null) {
				setCandidates(oGroups);
			} else {
				applyItemSettings();
				updateFlagsFromItem();
			}

			applyQuality(d.getUserContent());
			setEntries(d.getRecordingsForOffer());
		}
	}

	/**
	 * Picks the label of the first group. If that first group carries a display rank, the first
	 * group in the list with rank 0 wins instead; for ranks [2, 0, 0] the second group's label is
	 * used. A null or empty list clears the name.
	 */
	protected void setNameList(ArrayList<Category> groups) {
		if (groups != null && groups.isEmpty() == false) {
			Category group = groups.get(0);
			displayName = group.getLabel();
			if (group.hasDisplayRank()) {
				for (Category g : groups) {
					if (g.getDisplayRank() == 0) {
						displayName = g.getLabel();
						break;
					}
				}
			}
		} else {
			displayName = null;
		}
	}

	/**
	 * Null offers are ignored, and the snapshot list is created lazily on the first add.
	 */
	protected void addItemEntry(Offer d) {
		if (d != null) {
			if (itemEntries == null) {
				itemEntries = new ArrayList<ProgramSnapshot>();
			}
			itemEntries.add(new ProgramSnapshot(d));
		}
	}

	/**
	 * Adds one snapshot per group example that isNewEntry accepts. The first time a group with a
	 * non-null example is seen, the whole groups list is kept as pendingEntries; the same list
	 * object is stored, not a copy.
	 */
	protected void addEntries(ArrayList<Member> groups) {

		if (groups != null && groups.isEmpty() == false) {
			if (itemEntries == null) {
				itemEntries = new ArrayList<ProgramSnapshot>();
			}
			for (Member group : groups) {
				Offer dv = group.getExample();

				if (dv != null) {
					if (isNewEntry(dv)) {
						itemEntries.add(new ProgramSnapshot(dv));
					}
					if (pendingEntries == null) {
						pendingEntries = groups;
					}

				}
			}
		}
	}

	/**
	 * Treats an offer as new only when it has a partner id and no existing snapshot has the same
	 * source id together with the same branding id, where two absent branding ids count as equal.
	 * Offers without a partner id are never added.
	 */
	private boolean isNewEntry(Offer dv) {
		String sourceId = null;
		if (dv.hasPartnerId()) {
			sourceId = dv.getPartnerId();
		}
		if (sourceId != null) {
			String profile = null;
			if (dv.hasBrandingPartnerId()) {
				profile = dv.getBrandingPartnerId();
			}
			for (ProgramSnapshot d : itemEntries) {
				if (d.getSourceId().equals(sourceId)) {
					if ((d.getCategory() != null && d.getCategory().equals(profile)) || (d.getCategory() == null && profile == null)) {
						return false;
					}
				}
			}

			return true;
		}
		return false;
	}

	// Yields false when the first flag is set, otherwise the second flag.
	private boolean resolveFlag(boolean a, boolean b) {

		if (a) {
			if (a) {
				return false;
			} else {
				return true;
			}
		} else {
			return b;
		}
	}

	/**
	 * Only the first group whose example is non-null is used: it becomes item and is applied with
	 * the appended flag true. The candidates list is stored only when none has been stored yet.
	 */
	protected void setCandidates(ArrayList<Member> oGroups) {
		if (oGroups != null && oGroups.isEmpty() == false) {
			for (Member oGroup : oGroups) {
				Offer dv = oGroup.getExample();
				if (dv != null) {
					if (candidates == null) {
						candidates = oGroups;
					}

					item = dv;
					applyPrimary(true);
					break;
				}
			}
		}
	}

	/**
	 * Requires item to be set, and does nothing otherwise. The appended flag is forced true once
	 * setCast has added offers, whatever b is.
	 */
	private void applyPrimary(boolean b) {

		if (item != null) {
			appended = pendingAdded ? pendingAdded : b;
			applyItemSettings();
			updateFlagsFromItem();

			// Missing channel fields become empty strings and a missing digital flag becomes
			// false, so these values from a previous offer are not carried over.
			if (item.hasChannel()) {
				Channel s = item.getChannel();
				channelNumber = s.hasChannelNumber() ? s.getChannelNumber() : "";
				callSign = s.hasCallSign() ? s.getCallSign() : "";
				stationId = s.hasStationId() ? s.getStationId() : "";
				muted = s.hasIsDigital() ? s.getIsDigital() : false;

				refreshLock();

			}

			// Credits and description from the offer only fill gaps: tracks and subtitle set by an
			// earlier source are kept.
			if (tracks == null || tracks.isEmpty()) {

				if (item.getCredits() != null) {

					setTracks(item.getCredits());
				}
			}

			if (subtitle == null) {
				if (item.hasDescription()) {

					subtitle = item.getDescription();
				}

			}
			setEntries(item.getRecordingsForOffer());
		}
	}

	@Override
	public Offer getRecording() {
		return item;
	}

	@Override
	public void setRecording(Offer dv, boolean b) {
		if (dv != null) {
			item = dv;
			if (contentId == null && dv.hasCollectionId()) {
				setContentId(dv.getToken());
			}

			applyPrimary(b);

			if (dv.hasHdtv()) {
				setHidden(dv.getHdtv());
			}
		}
	}

	/**
	 * Repeat and episodic default to false when absent. For example, repeat=false with
	 * episodic=true gives locked=true.
	 */
	private void updateFlagsFromItem() {
		if (item != null) {
			boolean rp = item.hasRepeat() ? item.getRepeat() : false;
			boolean ep = item.hasEpisodic() ? item.getEpisodic() : false;
			locked = resolveFlag(rp, ep);
		}
	}

	/**
	 * Duration is read before the start time because the end time is computed from it in seconds.
	 * For example, a duration of 1800 gives an end 1 800 000 ms after the start. Without a
	 * duration the previous value is used, which is 0 at first, making the end equal the start.
	 */
	private void applyItemSettings() {
		if (item != null) {
			if (item.hasDuration())
				cacheDuration = item.getDuration();
			if (item.hasStartTime()) {
				startTime = item.hasStartTime() ? item.getStartTime() : new Date(0);
				endTime = new Date(this.startTime.getTime() + this.cacheDuration * 1000);
			}
			if (item.hasCc() && item.getCc()) {
				setLanguage("CC");
			}
			if (item.hasSubtitled()) {
				setShuffled(item.getSubtitled());
			}
			if (item.hasAudioDescription()) {
				setAutoplay(item.getAudioDescription());
			}
			if (item.hasSignLanguage()) {
				setRepeating(item.getSignLanguage());
			}
		}
	}

	/**
	 * Same rule as updateFlagsFromItem, but reading the recording entry.
	 */
	private void applyEntryFlags(ProgramEntry rec) {
		if (rec != null) {
			boolean rp = rec.hasRepeat() ? rec.getRepeat() : false;
			boolean ep = rec.hasEpisodic() ? rec.getEpisodic() : false;
			locked = resolveFlag(rp, ep);
		}
	}

	/**
	 * Mirrors applyItemSettings for a recording entry, so whichever of the two is applied last
	 * decides the times and accessibility flags.
	 */
	private void applyEntrySettings(ProgramEntry rec) {

		if (rec != null) {
			if (rec.hasDuration()) {
				cacheDuration = rec.getDuration();
			}
			if (rec.hasStartTime()) {
				startTime = rec.hasStartTime() ? rec.getStartTime() : new Date(0);
				endTime = new Date(this.startTime.getTime() + this.cacheDuration * 1000);
			}
			if (rec.hasCc() && rec.getCc()) {
				setLanguage("CC");
			}
			if (rec.hasSubtitled()) {
				setShuffled(rec.getSubtitled());
			}
			if (rec.hasAudioDescription()) {
				setAutoplay(rec.getAudioDescription());
			}
			if (rec.hasSignLanguage()) {
				setRepeating(rec.getSignLanguage());
			}
		}
	}

	/**
	 * Leaves the index unchanged when there is no user content or no thumbs rating.
	 */
	protected void applyQuality(UserContent u) {

		if (u != null && u.hasThumbsRating()) {
			qualityIndex = u.getThumbsRating();
		}
	}

	@Override
	public String getDescription() {
		return this.title;
	}

	@Override
	public String getCategory() {
		return this.title;
	}

	@Override
	public String getName() {
		return this.subtitle;
	}

	@Override
	public List<Credit> getChannels() {
		return this.tracks;
	}

	@Override
	public TvRating getAsset() {
		return this.sourceType;
	}

	@Override
	public String formatKey(String channel, String station) {
		return new StringBuffer().append(FormatUtils.joinNonEmpty(channel == null ? this.channelNumber : channel, station == null ? this.callSign : station)).toString();
	}

	@Override
	public boolean isActive() {
		return this.muted;
	}

	@Override
	public int getIndex() {
		return this.qualityIndex;
	}

	@Override
	public boolean isNew() {
		return this.locked;
	}

	@Override
	public boolean isSynced() {
		return this.appended;
	}

	@Override
	public boolean isLocked() {
		return this.hidden;
	}

	@Override
	public Offer getParent() {
		return this.primaryStream;
	}

	@Override
	public int getDuration() {
		return this.cacheDuration;
	}

	// The rating is only exposed for pre-watershed channels while the filter is on.
	@Override
	public ParentalRating getSchedule() {
		return AppGlobals.getSessionManager().isRatingFilterEnabled() ? (preWatershed ? artwork : null) : artwork;
	}

	@Override
	public boolean isFavorite() {
		return this.shuffled;
	}

	protected void setShuffled(boolean shuffle) {
		this.shuffled = shuffle;
	}

	@Override
	public boolean isHidden() {
		return this.repeating;
	}

	protected void setRepeating(boolean repeat) {
		this.repeating = repeat;
	}

	@Override
	public boolean isDeleted() {
		return this.autoplay;
	}

	protected void setAutoplay(boolean autoplay) {
		this.autoplay = autoplay;
	}

	public Collection2 getRequest() {
		return this.request;
	}

	@Override
	public String getLabel() {
		return this.contentId;
	}

	@Override
	public Date getStartDate() {
		return this.startTime;
	}

	@Override
	public Date getEndDate() {
		return this.endTime;
	}

	@Override
	public String getUrl() {
		return this.language;
	}

	protected void setTitle(String value) {
		this.title = value;
	}

	protected void setSubtitle(String value) {
		this.subtitle = value;
	}

	protected void setLanguage(String value) {
		this.language = value;
	}

	protected void setSourceType(TvRating value) {
		this.sourceType = value;
	}

	protected void setArtwork(ParentalRating value) {
		this.artwork = value;
	}

	/**
	 * Rebuilds the name lookup from the new tracks. Entries from earlier track lists stay in the
	 * map unless a key is overwritten.
	 */
	protected void setTracks(List<Credit> value) {
		this.tracks = value;
		buildTrackMap();
	}

	/**
	 * The key is the first name, or the first name joined with the last name when the credit has a
	 * middle name, with all spaces removed. Credits without a full name are skipped.
	 */
	private void buildTrackMap() {
		if (tracks == null) {
			return;
		}
		for (int c = 0; c < this.tracks.size(); c++) {
			if (tracks.get(c).getFullName() != null) {
				if (this.tracks.get(c).hasMiddle()) {
					this.trackNames.put(stripSpaces(this.tracks.get(c).getFirst() + this.tracks.get(c).getLast()), this.tracks.get(c).getFullName());
				} else {
					this.trackNames.put(stripSpaces(this.tracks.get(c).getFirst()), this.tracks.get(c).getFullName());
				}
			}

		}
	}

	private String stripSpaces(String first) {
		return first == null ? null : first.replaceAll(" ", "");
	}

	@Override
	public String formatName(String key) {
		key = stripSpaces(key);
		return key == null ? "" : this.trackNames.get(key);
	}

	protected void setHidden(boolean value) {
		this.hidden = value;
	}

	protected void setContentId(String value) {
		this.contentId = value;
	}

	@Override
	public List<ProgramSnapshot> getSnapshots() {
		return this.itemEntries;
	}

	@Override
	public List<Member> getCast() {
		return this.pendingEntries;
	}

	@Override
	public List<Member> getDirectors() {
		return this.candidates;
	}

	/**
	 * Channel fields are filled by applyPrimary from the primary offer's channel.
	 */
	private String channelNumber = null;
	private String callSign = null;
	private String stationId = null;

	private boolean muted = false;
	/**
	 * Set by refreshLock from the channel of the current entry or offer, and read by getSchedule.
	 */
	private boolean preWatershed;
	private int qualityIndex = 0;
	/**
	 * Duration in seconds, used for the end time.
	 */
	private int cacheDuration = 0;
	private java.util.Date startTime;
	private java.util.Date endTime;
	private String displayName;

	private String contentId;
	private String title;
	private String subtitle;
	private String language;
	private TvRating sourceType;

	private ParentalRating artwork;
	/**
	 * Starts at -1 until a movie year is applied.
	 */
	private int startPosition = -1;
	private boolean started = false;
	private boolean locked = false;

	private boolean appended = false;
	private boolean hidden = false;

	private boolean shuffled = false;
	private boolean repeating = false;
	private boolean autoplay = false;

	/**
	 * Chosen by setRecordings from IP VOD offers, and cleared by clearPrimaryIfMatched when it
	 * equals mainItem.
	 */
	private Offer primaryStream;
	private Offer secondaryStream;

	private List<ProgramSnapshot> itemEntries = null;
	private List<Credit> tracks = null;
	private ArrayList<Member> candidates = null;

	private ArrayList<Member> pendingEntries = null;

	private SpeedMultiplier playState = null;

	private Offer item = null;
	private ProgramEntry currentEntry;
	private SubscriptionList session;
	/**
	 * Maps space-free track keys to full names, filled by buildTrackMap.
	 */
	private Map<String, String> trackNames = new HashMap<String, String>();
	/**
	 * Set once setCast adds offers; it makes every later applyPrimary mark the record as appended.
	 */
	private boolean pendingAdded = false;

	protected void setStarted(boolean value) {
		this.started = value;
	}

	@Override
	public void setCast(ArrayList<Member> offers) {
		if (offers != null && offers.size() != 0) {
			this.pendingAdded = true;
			if (pendingEntries == null) {
				pendingEntries = offers;
			} else {
				for (Member offer : offers) {
					pendingEntries.add(offer);
				}
			}
		}
	}

	@Override
	public void setRecordings(ArrayList<Offer> offers) {
		if (offers == null || offers.isEmpty()) {
			return;
		}
		for (Offer offer : offers) {
			if (offer.hasTransportType() && offer.getTransportType() == TransportType.IP_VOD && !FormatUtils.isSameOffer(mainItem, offer)) {
				primaryStream = offer;
				if (FormatUtils.isEntitled(primaryStream)) {
					addItemEntry(primaryStream);
					return;
				}
			}
		}
		addItemEntry(primaryStream);
	}

	@Override
	public boolean isEnabled() {
		return primaryStream != null;
	}

	@Override
	public void setSeries(ArrayList<Offer> offers) {
		if (offers != null && offers.isEmpty() == false) {
			secondaryStream = offers.get(0);
		} else {
			secondaryStream = null;
		}
	}

	@Override
	public Offer getCurrentRecording() {
		return this.secondaryStream;
	}

	@Override
	public String getSeriesName() {
		return this.displayName;
	}

	@Override
	public SpeedMultiplier getPlayer() {
		return playState;
	}

	protected void setPlayState(SpeedMultiplier value) {
		this.playState = value;
	}

	@Override
	public ProgramEntry getCurrentItem() {
		return currentEntry;
	}

	@Override
	public SubscriptionList getState() {
		return session;
	}

	@Override
	public void setItem(ProgramEntry value) {
		currentEntry = value;
		refreshLock();
		applyEntrySettings(value);
		applyEntryFlags(value);
	}

	@Override
	public void setListener(SubscriptionList session) {
		this.session = session;
	}

	/**
	 * When the chosen channel has no pre-watershed value, the previous flag is kept.
	 */
	private void refreshLock() {
		Channel s = null;
		if (currentEntry != null && currentEntry.hasChannel()) {
			s = currentEntry.getChannel();
		} else if (item != null && item.hasChannel()) {
			s = item.getChannel();
		}

		if (s != null && s.hasIsPreWatershed()) {
			this.preWatershed = s.getIsPreWatershed();
		}
	}

	private ArrayList<ProgramEntry> entries;

	@Override
	public ArrayList<ProgramEntry> getEntries() {
		return entries;
	}

	protected void setEntries(ArrayList<ProgramEntry> e) {
		this.entries = e;
	}

	@Override
	public int getCount() {
		return this.startPosition;
	}

	protected void setStartPosition(int value) {
		this.startPosition = value;
	}

	@Override
	public boolean isLoaded() {
		return this.started;
	}

	@Override
	public ArtworkItem openFile(File f) {
		return new ContentArtworkItem(f, 0, request);
	}

	@Override
	public String getDefaultLabel() {
		return this.stationId;
	}

	@Override
	public Channel getSource() {
		return item != null ? item.getChannel() : null;
	}

	/**
	 * After this runs with a matching offer, isEnabled reports false.
	 */
	protected void clearPrimaryIfMatched() {
		if (FormatUtils.isSameOffer(mainItem, primaryStream)) {
			primaryStream = null;
		}
	}
}
