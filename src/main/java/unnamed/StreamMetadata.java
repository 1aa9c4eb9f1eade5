/*
 * Gathers the playback metadata for one stream from one of three sources: a linear channel with
 * its station and an optional current offer, an on-demand offer, or a recorded program entry. Each
 * constructor runs the matching init method, which copies the fields that are present and throws
 * DataException when required ones are missing. Linear and on-demand streams take their
 * streamability from StreamHelper, while recordings are set to STREAMABLE. updateFromOffer serves
 * both the linear and on-demand paths and can be called again later to refresh fields from a newer
 * offer.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents (potentially more) metadata about what is being streamed
 * based on the channel that the user is watching or offer that the user selected.
 */
public class StreamMetadata implements Serializable {
	
	private boolean active;
	private String title = "";
	private int thumbRating = 0;	
	private String subtitle = "";
	private int movieYear = 0;
	private String description = "";
	private Date originalAirdate = null;
	private int seasonNumber = 0;
	/**
	 * Starts empty and is replaced by the source's own list object whenever that list is non-null,
	 * so it never becomes null.
	 */
	private List<Integer> episodes = new ArrayList<Integer>();
	private List<Category> categories = new ArrayList<Category>();
	private List<Credit> credits = new ArrayList<Credit>();
	private Date startDate;
	/**
	 * Integer.MIN_VALUE marks an unknown duration until an offer or recording supplies one, and
	 * initLinear resets it to this marker.
	 */
	private int duration = Integer.MIN_VALUE;
	/**
	 * Seconds from actual start to scheduled end of a recording; it stays Integer.MIN_VALUE unless
	 * that span is positive or setRecordedLength is called.
	 */
	private int recordingLength = Integer.MIN_VALUE;
	private int elapsedSeconds = 0;
	/**
	 * Milliseconds by which a recording's actual start trailed its scheduled start, clamped at
	 * zero.
	 */
	private int positionMillis = 0;
	private String recordingId;
	private TvRating tvRating;
	private ResourceId streamingSession = null;
	private String partnerAssetId;
	private String partnerOfferId = null;
	private boolean isLinear = false;
	private String channelNumber = "";
	private String channelSourceType = "";
	private String callSign = "";
	private int channelLogoIndex = 0;
	private boolean live = false;
	private boolean fastForwardable;
	private boolean rewindable;
	private boolean seekable = false;
	private boolean pausable = false;
	private boolean recordingSource = false;
	private StreamableStatus streamability;
	/**
	 * Integer.MIN_VALUE means no bookmark; the on-demand path sets 0 when its bookmark lookup
	 * fails.
	 */
	private int bookmarkPosition = Integer.MIN_VALUE;
	private boolean downloaded = false;
	private Offer offer = null;
	private boolean inProgress = false;
	private Drm drm = null;
	
	/**
	 * Keeps "0" for on-demand streams and recordings; the linear path requires the station to
	 * supply it.
	 */
	private String namespacedStationId = "0";

	private String recordingState = null;

	/**
	 * Linear stream: initLinear validates the channel and station before streamability is
	 * computed, and any DataException aborts construction.
	 */
	public StreamMetadata(Channel channel, Station station, Offer offer, ConnectionType connectionType, ClientDeviceType clientType) 
			throws DataException {
		isLinear = true;
		initLinear(channel, station, offer);
		streamability = StreamHelper.getChannelStreamability(connectionType, station, channel, clientType);
		AppLogger.logVerbose("StreamMetadata", "CREATED StreamMetadata (LINEAR):  " + this);
	}
	
	/**
	 * On-demand stream: initVod throws unless the offer has a license with a partner asset id and
	 * also a partner offer id.
	 */
	public StreamMetadata(Offer offer, ConnectionType connectionType, ClientDeviceType clientType) throws DataException {
		isLinear = false;
		initVod(offer);
		streamability = StreamHelper.getOfferStreamability(connectionType, offer, clientType);
		AppLogger.logVerbose("StreamMetadata", "CREATED StreamMetadata (VOD):  " + this);
	}
	
	/**
	 * Recording stream: it is marked STREAMABLE before initFromRecording runs, and isLinear keeps
	 * its false default.
	 */
	public StreamMetadata(ProgramEntry recording) throws DataException {
		streamability = StreamableStatus.STREAMABLE;
		initFromRecording(recording);
		AppLogger.logVerbose("StreamMetadata", "CREATED StreamMetadata (Silver Streak):  " + this);
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public String getTitle() {
		return title;
	}
	
	public int getThumbRating() {
		return thumbRating;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public int getMovieYear() {
		return movieYear;
	}

	public Date getOriginalAirdate() {
		return originalAirdate;
	}

	public String getDescription() {
		return description;
	}

	public String getChannelNumber() {
		return channelNumber;
	}

	public String getChannelSourceType() {
		return channelSourceType;
	}

	public String getCallSign() {
		return callSign;
	}

	public int getChannelLogoIndex() {
		return channelLogoIndex;
	}
	
	public int getSeasonNumber() {
		return seasonNumber;
	}

	public List<Integer> getEpisodes() {
		return episodes;
	}

	public List<Category> getCategories() {
		return categories;
	}
	
	public Date getStartDate() {
		return startDate;
	}

	public List<Credit> getCredits() {
		return credits;
	}

	public StreamableStatus getStreamability() {
		return streamability;
	}

	public int getBookmarkPosition() {
		return bookmarkPosition;
	}
	
	public int getDuration() {
		return duration;
	}

	public int getElapsedSeconds() {
		return elapsedSeconds;
	}

	/**
	 * Integer division truncates, so 2,999 ms gives 2 seconds.
	 */
	public int getPositionSeconds() {
		return positionMillis / 1000;
	}

	public void setPositionMillis(int positionMillis) {
		this.positionMillis = positionMillis;
	}

	public boolean isLive() {
		return live;
	}

	public boolean isLinear() {
		return isLinear;
	}

	public Offer getOffer() {
		return offer;
	}
	
	public String getNamespacedStationId() {
		return namespacedStationId;
	}

	public String getPartnerAssetId() {
		return partnerAssetId;
	}

	public String getPartnerOfferId() {
		return partnerOfferId;
	}

	public ResourceId getStreamingSession() {
		return streamingSession;
	}
	
	public String getRecordingId() {
		return recordingId;
	}
	
	public void setBookmarkPosition(int bookmark) {
		bookmarkPosition = bookmark;
	}
	
	public void setRecordedLength(int recordingLength) {
		this.recordingLength = recordingLength;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public void setChannelLogoIndex(int index) {
		channelLogoIndex = index;
	}
	
	public void setStreamingSession(ResourceId id) {
		streamingSession = id;
	}
	
	public boolean isSeekable() {
		return seekable;
	}

	public void setSeekable(boolean seekable) {
		this.seekable = seekable;
	}

	public boolean isPausable() {
		return pausable;
	}

	public void setPausable(boolean pausable) {
		this.pausable = pausable;
	}
	
	public boolean isRecordingSource() {
		return recordingSource;
	}
	
	public boolean isInProgress() {
		return inProgress;
	}
	
	public void setFastForwardable(boolean fastForwardable) {
		this.fastForwardable = fastForwardable;
	}

	public void setRewindable(boolean rewindable) {
		this.rewindable = rewindable;
	}
	
	public void setInProgress(boolean value) {
		this.inProgress = value;
	}

	/**
	 * Each required id is checked and stored before the next one. The offer-wide fields are copied
	 * last through updateFromOffer, which can still throw on an incomplete channel.
	 */
	private void initVod(Offer offer) throws DataException {
		if (offer == null) {
			throw new DataException("Offer is missing");
		}		
		Asset license = FormatUtils.getIpVodLicense(offer);
		if (license == null || !license.hasPartnerAssetId()) {
			throw new DataException("Offer is missing partnerAssetId", offer);
		}
		partnerAssetId = license.getPartnerAssetId();
		if (!offer.hasPartnerOfferId()) {
			throw new DataException("Offer is missing partnerOfferId", offer);
		}
		partnerOfferId = offer.getPartnerOfferId();
		try {
			// A DataException from this lookup is not fatal: the bookmark falls back to 0 and
			// initialization continues.
			int position = FormatUtils.getIpVodBitrate(offer);
			setBookmarkPosition(position);
			AppLogger.logError("StreamMetadata", "RECEIVED BOOKMARK @ " + getBookmarkPosition());
		} catch (DataException e) {
			AppLogger.logVerbose("StreamMetadata","Asset bookmark is invalid: " + e.getMessage());
			setBookmarkPosition(0);
		}
		AppLogger.logError("StreamMetadata","SET BOOKMARK @" + getBookmarkPosition());
		updateFromOffer(offer);
	}

	/**
	 * Stores the offer first, then copies each field only when the offer has it, so absent fields
	 * keep their earlier values. If the offer carries a channel, that channel must have a number,
	 * source type, call sign and logo index. The first one missing throws, after this.offer and
	 * any earlier channel fields have already changed, but before title and the rest are touched.
	 */
	public void updateFromOffer(Offer offer) throws DataException {
		this.offer = offer;
		if (offer.hasChannel()) {
			Channel channel = offer.getChannel();
			if (channel.hasChannelNumber()) {
				this.channelNumber = channel.getChannelNumber();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing channelNumber");
			}
			if (channel.hasSourceType()) {
				this.channelSourceType = channel.getSourceType().toString();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing sourceType");
			}
			if (channel.hasCallSign()) {
				this.callSign = channel.getCallSign();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing callSign");
			}
			if (channel.hasLogoIndex()) {
				this.channelLogoIndex = channel.getLogoIndex();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing logo index");
			}
		}
		if (offer.hasTitle()) {
			this.title = offer.getTitle();
		}
		
		if(offer.hasUserContent()) {
			UserContent userContent = offer.getUserContent();
			if (userContent.hasThumbsRating()) {
				this.thumbRating = userContent.getThumbsRating();
			}
		}
		
		if (offer.hasStartTime()) {
			this.startDate = offer.getStartTime();
		}
		if(offer.hasMovieYear()) {
			movieYear = offer.getMovieYear();
		}
		if (offer.hasSubtitle()) {
			this.subtitle = offer.getSubtitle();
		}
		if (offer.hasDescription()) {
			this.description = offer.getDescription();
		}
		
		if (offer.hasSeasonNumber()) {
			this.seasonNumber = offer.getSeasonNumber();
		}
		
		// A null episode, category or credit list keeps the current one instead of clearing it.
		if (offer.getEpisodeNums() != null) {
			this.episodes = offer.getEpisodeNums();
		}

		if (offer.getItems() != null) {
			categories = offer.getItems();
		}
		
		if (offer.hasOriginalAirdate()) {
			originalAirdate = offer.getOriginalAirdate();
		}
		
		if (offer.getCredits() != null) {
			credits = offer.getCredits();
		}
		
		if (offer.hasDuration()) {
			this.duration = offer.getDuration();
		}
		
		if (offer.hasLive()) {
			// live becomes true only for AirType.LIVE, any other air type sets it false, and a
			// missing air type leaves it unchanged.
			live = AirType.LIVE.equals(offer.getLive());
		}
		AppLogger.logVerbose("StreamMetadata", "UPDATED StreamMetadata: " + describe());
	}
	
	/**
	 * The channel, the station and the station's namespaced id are all required. Bookmark and
	 * duration are reset to the unknown marker before any offer is applied; the bookmark then
	 * stays unknown, and the duration stays unknown unless the offer has one.
	 */
	private void initLinear(Channel channel, Station station, Offer offer) throws DataException {
		if (channel == null) {
			throw new DataException("Invalid stream info - missing channel");
		}
		if (station == null) {
			throw new DataException("Invalid stream info - missing station");
		}
		if (station.hasNamespacedStationId()) {
			namespacedStationId = station.getNamespacedStationId();
		} else {
			throw new DataException("Invalid stream info - missing NamespacedStationId", station);
		}
		bookmarkPosition = Integer.MIN_VALUE;
		duration = Integer.MIN_VALUE;
		if (offer != null) {
			// The given channel is set on the offer before updateFromOffer runs, and that method
			// reads the channel details from the offer.
			offer.setChannel(channel);
			updateFromOffer(offer);
		}
	}

	/**
	 * Builds a readable dump of most fields for logging; the recording id, TV rating, position and
	 * elapsed time are not included.
	 */
	public String describe() {
		StringBuilder b = new StringBuilder();
		b.append("StreamMetadata{mTitle='").append(this.title).append('\'');
		b.append(", mChannelNumber='").append(this.channelNumber).append('\'');
		b.append(", mCallSign='").append(this.callSign).append('\'');
		b.append(", mStartDate=").append(this.startDate);
		b.append(", mDuration=").append(this.duration);
		b.append(", mFastForwardable=").append(this.fastForwardable);
		b.append(", mRewindable=").append(this.rewindable);
		b.append(", mSeekable=").append(this.seekable);
		b.append(", mPausable=").append(this.pausable);
		b.append(", mStreamability=").append(this.streamability);
		b.append(", mCurrentOffer=").append(this.offer);
		b.append(", mCredits=").append(this.credits);
		b.append(", mBookmarkPosition=").append(this.bookmarkPosition);
		b.append(", mEpisodes=").append(this.episodes);
		b.append(", mCategories=").append(this.categories);
		b.append(", mStreamingSession=").append(this.streamingSession);
		b.append(", mPartnerAssetId='").append(this.partnerAssetId).append('\'');
		b.append(", mPartnerOfferId='").append(this.partnerOfferId).append('\'');
		b.append(", mIsLinear=").append(this.isLinear);
		b.append(", mLive=").append(this.live);
		b.append(", mChannelSourceType='").append(this.channelSourceType).append('\'');
		b.append(", mChannelLogoIdx=").append(this.channelLogoIndex);
		b.append(", mSubtitle='").append(this.subtitle).append('\'');
		b.append(", mMovieYear=").append(this.movieYear);
		b.append(", mDescription='").append(this.description).append('\'');
		b.append(", mOriginalAirdate=").append(this.originalAirdate);
		b.append(", mSeasonNumber=").append(this.seasonNumber);
		b.append(", mThumbRating=").append(this.thumbRating);
		b.append(", mNamespacedStationId='").append(this.namespacedStationId).append('\'');
		b.append('}');
		return b.toString();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	/**
	 * Builds the display name from title, movie year, subtitle, season and episode.
	 * Example: "Mike & Molly - Pig in the Poke (S2EP9)"
	 */
	public String buildDisplayName() {
		String name = "";
		if (title != null && title.length() > 0) {
			name += title;
			// The year only follows a title: title "Up" with movieYear 2009 gives "Up (2009)", and
			// a year with no title is dropped.
			if (movieYear > 0) {
				name += " (" + movieYear + ")";
			}
		}
		
		// The subtitle is joined with " - " only when something comes before it, and otherwise
		// stands alone.
		if (subtitle != null && subtitle.length() > 0) {
			if (name.length() > 0) {
				name += " - " + subtitle;
			} else {
				name += subtitle;
			}
		}
		
		// The suffix needs a non-empty name, a positive season and at least one episode, and it
		// uses only the first episode: season 2 with episodes [9, 10] appends " (S2EP9)".
		if (name.length() > 0 && seasonNumber > 0 && episodes.size() > 0) {
			name += " (S" + seasonNumber + "EP" + episodes.get(0) + ")";
		}
		
		return name;
	}

	/**
	 * Updates metadata based on the {@link Recording}.
	 */
	public void initFromRecording(ProgramEntry recording) throws DataException {
		// The recording id is used as both the partner asset id and the recording id, and the
		// recording's offer id becomes the partner offer id.
		this.partnerAssetId = recording.getRecordingId();
		this.partnerOfferId = recording.getOfferId();
		this.recordingId = recording.getRecordingId();
		this.tvRating = recording.getTvRating();
		recordingSource = true;
		
		if (recording.hasChannel()) {
			Channel channel = recording.getChannel();
			if (channel.hasChannelNumber()) {
				this.channelNumber = channel.getChannelNumber();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing channelNumber");
			}
			if (channel.hasSourceType()) {
				this.channelSourceType = channel.getSourceType().toString();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing sourceType");
			}
			if (channel.hasCallSign()) {
				this.callSign = channel.getCallSign();
			} else {
				throw new DataException("Invalid stream info - offer's channel is missing callSign");
			}
			// Unlike updateFromOffer, a missing logo index does not throw here and leaves the
			// current index in place.
			if (channel.hasLogoIndex()) {
				this.channelLogoIndex = channel.getLogoIndex();
			}
		}
		
		if (recording.hasTitle()) {
			this.title = recording.getTitle();
		}
		if(recording.hasUserContent()) {
			UserContent userContent = recording.getUserContent();
			if(userContent.hasThumbsRating()) {
				this.thumbRating = userContent.getThumbsRating();
			}
		}
		if (recording.hasStartTime()) {
			this.startDate = recording.getStartTime();
		}

		if (recording.hasMovieYear()) {
			movieYear = recording.getMovieYear();
		}

		if (recording.hasSubtitle()) {
			this.subtitle = recording.getSubtitle();
		}
		if (recording.hasDescription()) {
			this.description = recording.getDescription();
		}
		if (recording.hasSeasonNumber()) {
			this.seasonNumber = recording.getSeasonNumber();
		}
		if (recording.getEpisodeNums() != null) {
			this.episodes = recording.getEpisodeNums();
		}
		if (recording.getCategories() != null) {
			categories = recording.getCategories();
		}
		
		if (recording.hasOriginalAirdate()) {
			originalAirdate = recording.getOriginalAirdate();
		}
		
		if (recording.getCredits() != null) {
			credits = recording.getCredits();
		}
		
		if (recording.hasDuration()) {
			this.duration = recording.getDuration();
		}
		
		if(recording.hasDrm()) {
			this.drm = recording.getDrm();
		}
		
		// recordingSource was set true above, so this block runs for every recording.
		if (recordingSource) {
			if(recording.hasState()) {
				recordingState = recording.getState().toString();
				if (recording.getState().equals(RecordingStatus.IN_PROGRESS)) {
					inProgress = true;
				}
			}
			
			// Each timestamp and padding defaults to 0 when absent, so a missing time feeds zero
			// into the differences below.
			long endTime = 0;
			if(recording.hasScheduledEndTime()) {
				endTime = recording.getScheduledEndTime().getTime();
			}
			
			long actualStartTime = 0;
			if(recording.hasActualStartTime()) {
				actualStartTime = recording.getActualStartTime().getTime();
			}
			
			long scheduledStartTime = 0;
			if(recording.hasStartTime()) {
				scheduledStartTime = recording.getStartTime().getTime();
			}
			
			int requestedEndPadding = 0;
			if(recording.hasRequestedEndPadding()) {
				requestedEndPadding = recording.getRequestedEndPadding();
			}
			
			int requestedStartPadding = 0;
			if(recording.hasRequestedStartPadding()) {
				requestedStartPadding = recording.getRequestedStartPadding().intValue();
			}
			
			int recordingDuration;			
			// With a scheduled start of 1,000,000 ms and an actual start of 1,030,000 ms the
			// position is 30,000 ms; an actual start earlier than scheduled clamps to 0.
			positionMillis = (int)(actualStartTime - scheduledStartTime);
			if (positionMillis < 0) {
				positionMillis = 0;
			}

			// With no scheduled end, endTime is 0 and the span is not positive, so the earlier
			// recordingLength is kept.
			recordingDuration = (int)((endTime - actualStartTime)/1000);
			if (recordingDuration > 0) {
				recordingLength = recordingDuration;
			}
			// The net result is the scheduled span in seconds plus the requested start padding:
			// start 1,000,000 ms, end 4,600,000 ms and start padding 60 give 3,660.
			elapsedSeconds = (int)((endTime - scheduledStartTime)/1000) - requestedEndPadding + requestedEndPadding + requestedStartPadding;
			if (elapsedSeconds < 0) {
				elapsedSeconds = 0;
			}
		}
		
		if (recording.hasLive()) {
			live = AirType.LIVE.equals(recording.getLive());
		}
		if (recording.hasBookmarkPosition()) {
			bookmarkPosition = recording.getBookmarkPosition();
		}
        // Recordings always end up seekable and pausable; the fast-forward and rewind flags are
        // left to their setters.
        setSeekable(true);
		setPausable(true);      
		AppLogger.logVerbose("StreamMetadata", "UPDATED StreamMetadata: " + describe());
	}
	
	public boolean isDownloaded() {
		return downloaded;
	}
	
	/**
	 * Recordings get RecordingStreamSessionManager. Otherwise a downloaded stream gets the
	 * downloaded-file manager, and anything else gets the platform info from AppGlobals.
	 */
	public StreamingCallback createSessionManager(Context context, String channelNumber) {		
		StreamingCallback session = null;
		if (isRecordingSource()) {
		    session = new RecordingStreamSessionManager(context, channelNumber);
		    
		} else {
			if (isDownloaded()) {
				AppLogger.logInfo("StreamMetadata", "##### Creating SSDownloadedFileStreamingSessionManager #####");
				session = new DownloadedFileStreamingSessionManager(context, channelNumber);
			} else {
				session = AppGlobals.getPlatformInfo();
			}
		}
		return session;
	}
	
	// For recordings, rounds to 2 s steps when rewinding and 5 s steps otherwise.
	public int roundToStep(int ms, boolean rewind) {
		if (isRecordingSource()) {
			double d = (double)ms;
			int round = rewind ? 2000 : 5000;
			// Math.round on the quotient picks the nearest step, rounding halves up: 7,500 ms with
			// 5 s steps gives 10,000, and 6,900 ms rewinding gives 6,000. Non-recording streams
			// return ms unchanged.
			ms = (int) Math.round(d / round) * round;
		}
		return ms;
	}

	public TvRating getTvRating() {
		return tvRating;
	}
	
	public String getRecordingState() {
		return recordingState;
	}
	
	public boolean hasTvRating() {
		return tvRating != null;
	}
	
}
