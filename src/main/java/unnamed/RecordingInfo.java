/*
 * Holds recording data as plain fields, mostly strings, filled either one by one through setters
 * or in one step from a ProgramEntry. The entry constructor reads titles, ids, channel, DRM,
 * duration and quality, turning dates into epoch milliseconds and Date.toString text and other
 * values into strings with name() or toString(), and gives the download, key, logo path, art and
 * rating fields fixed values. Getters return what was stored, except getCollectionType, which
 * turns the stored enum into its name. toString lists most fields for logging.
 */
package unnamed;

/**
 * Flat copy of the display fields of a recording.
 */
public class RecordingInfo
{
	/**
	 * The fields down to creditPersons are written only by their setters; the ProgramEntry
	 * constructor leaves them null, false or 0.
	 */
	private String episodeName;
	private String seriesTitle2;
	private String originalTitle;
	private String showDescription;
	private boolean hd;
	private boolean recorded;
	private String parentalRating;
	private int seasonNumber;
	private String creditPersons;
	/**
	 * Being protected, these five fields are open to subclasses and to the package as well as
	 * through the accessors.
	 */
	protected String title;
	protected String subTitle;
	protected String collectionId;
	/**
	 * Filled from the entry's collection title by the constructor.
	 */
	protected String programId;
	/**
	 * Stored as the enum; setCollectionType converts a name back through CollectionType.fromName.
	 */
	protected CollectionType collectionType;
	private String bodyId;
	private String recordingId;
	private String contentId;
	/**
	 * Date.toString text of the start time, kept next to startTime in milliseconds.
	 */
	private String airTime;
	/**
	 * Epoch milliseconds from Date.getTime; endTime is taken from the entry's actual end time.
	 */
	private long startTime;
	private long endTime;
	/**
	 * When built from an entry, this holds the Date.toString text of the actual end time.
	 */
	private String scheduledTime;
	private String channelType;
	private String channelAffiliate;
	/**
	 * Logo index and service id are stored as the toString text of the channel's values.
	 */
	private String channelLogoIndex;
	private String channelServiceId;
	private String description;
	private String drmType;
	private String cgms;
	private String duration;
	private String quality;
	private String downloadPath;
	private String downloadSize;
	private String whiteBoxKey;
	private String channelLogoPath;
	private String programArtPath;
	private String programRating;
	private String channelLogoUrl;
	/**
	 * Set from the entry's source logo, written by setChannelLogoUrl and returned by
	 * getChannelLogoUrl2.
	 */
	private String ssUrl;


	public String getSeriesTitle2()
	{
		return seriesTitle2;
	}


	public void setSeriesTitle(String seriesTitle)
	{
		seriesTitle2 = seriesTitle;
	}


	public String getOriginalTitle()
	{
		return originalTitle;
	}


	public void setOriginalTitle(String originalTitle)
	{
		this.originalTitle = originalTitle;
	}


	/**
	 * Leaves every field null, false or 0 for filling through the setters.
	 */
	public RecordingInfo()
	{
	}


	public void setShowDescription(String showDescription)
	{
		this.showDescription = showDescription;
	}


	public String getShowDescription()
	{
		return showDescription;
	}


	public void setHd(boolean hd)
	{
		this.hd = hd;
	}


	public boolean isHd()
	{
		return hd;
	}


	public void setRecorded(boolean recorded)
	{
		this.recorded = recorded;
	}


	public boolean isRecorded()
	{
		return recorded;
	}


	public void setParentalRating(String parentalRating)
	{
		this.parentalRating = parentalRating;
	}


	public String getParentalRating()
	{
		return parentalRating;
	}


	public void setSeasonNumber(int seasonNumber)
	{
		this.seasonNumber = seasonNumber;
	}


	public int getSeasonNumber()
	{
		return seasonNumber;
	}


	public void setCreditPersons(String creditPersons)
	{
		this.creditPersons = creditPersons;
	}


	public String getCreditPersons()
	{
		return creditPersons;
	}


	public void setEpisodeName(String episodeName)
	{
		this.episodeName = episodeName;
	}


	public String getEpisodeName()
	{
		return episodeName;
	}


	/**
	 * The entry, its start and actual end times, channel, logo index, service id, DRM, cgms,
	 * duration and quality must all be non-null, since each is dereferenced here.
	 */
	public RecordingInfo(ProgramEntry recordingObj)
	{
		title = recordingObj.getTitle();
		subTitle = recordingObj.getSubtitle();
		collectionId = recordingObj.getCollectionId();
		programId = recordingObj.getCollectionTitle();
		collectionType = recordingObj.getCollectionType();
		bodyId = recordingObj.getBodyId();
		recordingId = recordingObj.getRecordingId();
		contentId = recordingObj.getContentId();
		startTime = recordingObj.getStartTime().getTime();
		endTime = recordingObj.getActualEndTime().getTime();
		channelType = recordingObj.getChannel().getType();
		channelAffiliate = recordingObj.getChannel().getAffiliate();
		channelLogoIndex = recordingObj.getChannel().getLogoIndex().toString();
		channelServiceId = recordingObj.getChannel().getServiceId().toString();
		airTime = recordingObj.getStartTime().toString();
		scheduledTime = recordingObj.getActualEndTime().toString();
		description = recordingObj.getDescription();
		drmType = recordingObj.getDrm().getType();
		cgms = recordingObj.getDrm().getCgms().toString();
		duration = recordingObj.getDuration().toString();
		quality = recordingObj.getQuality().name();
		// This value and the six after it don't come from the entry; every recording built this
		// way gets the same ones.
		downloadPath = "/mnt/sdcard/hls_samples";
		downloadSize = "100";
		whiteBoxKey = "WHITE_BOX_KEY_PLACEHOLDER";
		channelLogoPath = "/mnt/sdcard/logo/path";
		programArtPath = "/mnt/sdcard/art";
		programRating = "none";
		channelLogoUrl = "";
		ssUrl = recordingObj.getSourceLogo();
	}


	public void setChannelLogoUrl(String url)
	{
		ssUrl = url;
	}


	public String getChannelLogoUrl2()
	{
		return ssUrl;
	}


	public String getScheduledTime()
	{
		return scheduledTime;
	};


	public void setScheduledTime(String scheduledTime)
	{
		this.scheduledTime = scheduledTime;
	}


	public long getEndTime()
	{
		return endTime;
	}


	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}


	public long getStartTime()
	{
		return startTime;
	}


	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}


	public String getAirTime()
	{
		return airTime;
	}


	public void setAirTime(String airTime)
	{
		this.airTime = airTime;
	}


	public String getBodyId()
	{
		return bodyId;
	}


	public void setReserved(String bodyId)
	{
	}


	public String getChannelAffiliate()
	{
		return channelAffiliate;
	}


	public void setChannelAffiliate(String channelAffiliate)
	{
		this.channelAffiliate = channelAffiliate;
	}


	public String getChannelLogoIndex()
	{
		return channelLogoIndex;
	}


	public void setChannelLogoIndex(String channelLogoIndex)
	{
		this.channelLogoIndex = channelLogoIndex;
	}


	public String getChannelLogoPath()
	{
		return channelLogoPath;
	}


	public void setChannelLogoPath(String channelLogoPath)
	{
		this.channelLogoPath = channelLogoPath;
	}


	public String getChannelServiceId()
	{
		return channelServiceId;
	}


	public void setChannelServiceId(String channelServiceId)
	{
		this.channelServiceId = channelServiceId;
	}


	public String getChannelType()
	{
		return channelType;
	}


	public void setChannelType(String channelType)
	{
		this.channelType = channelType;
	}


	public String getCollectionId()
	{
		return collectionId;
	}


	public void setCollectionId(String collectionId)
	{
		this.collectionId = collectionId;
	}


	public void setProgramId(String programId)
	{
		this.programId = programId;
	}


	/**
	 * Requires collectionType to be set first, by the entry constructor or setCollectionType,
	 * since name() is called on it.
	 */
	public String getCollectionType()
	{
		return collectionType.name();
	}


	public void setCollectionType(String collectionType)
	{
		// What an unknown name yields depends on CollectionType.fromName.
		this.collectionType = CollectionType.fromName(collectionType);
	}


	public String getContentId()
	{
		return contentId;
	}


	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}


	public String getDescription()
	{
		return description;
	}


	public void setDescription(String description)
	{
		this.description = description;
	}


	public String getDownloadSize()
	{
		return downloadSize;
	}


	public void setDownloadSize(String downloadSize)
	{
		this.downloadSize = downloadSize;
	}


	public String getDownloadPath()
	{
		return downloadPath;
	}


	public void setDownloadPath(String downloadPath)
	{
		this.downloadPath = downloadPath;
	}


	public String getCgms()
	{
		return cgms;
	}


	public void setCgms(String cgms)
	{
		this.cgms = cgms;
	}


	public String getDrmType()
	{
		return drmType;
	}


	public void setDrmType(String drmType)
	{
		this.drmType = drmType;
	}


	public String getDuration()
	{
		return duration;
	}


	public void setDuration(String duration)
	{
		this.duration = duration;
	}


	public String getProgramArtPath()
	{
		return programArtPath;
	}


	public void setProgramArtPath(String programArtPath)
	{
		this.programArtPath = programArtPath;
	}


	public String getProgramRating()
	{
		return programRating;
	}


	public void setProgramRating(String programRating)
	{
		this.programRating = programRating;
	}


	public String getQuality()
	{
		return quality;
	}


	public void setQuality(String quality)
	{
		this.quality = quality;
	}


	public String getRecordingId()
	{
		return recordingId;
	}


	public void setRecordingId(String recordingId)
	{
		this.recordingId = recordingId;
	}


	public String getSubTitle()
	{
		return subTitle;
	}


	public void setSubTitle(String subTitle)
	{
		this.subTitle = subTitle;
	}


	public String getTitle()
	{
		return title;
	}


	public void setTitle(String title)
	{
		this.title = title;
	}


	public String getWhiteBoxKey()
	{
		return whiteBoxKey;
	}


	public void setWhiteBoxKey(String whiteBoxKey)
	{
		this.whiteBoxKey = whiteBoxKey;
	}


	@Override
	public String toString()
	{
		// Leaves out episodeName, seriesTitle2, originalTitle, hd, recorded, parentalRating,
		// seasonNumber, programId, airTime and scheduledTime.
		String details = "[[[ Title = " + title + " subTitle = " + subTitle + " collectionId =  " + collectionId + " colectionType = " + collectionType + " bodyId = " + bodyId

					+ " recordingId = " + recordingId + " startTime = " + startTime + " endTime = " + endTime + " channelType = " + channelType + " channelAffiliate = " +

					channelAffiliate + " channleLogoIndex = " + channelLogoIndex + " channedServiceId = " + channelServiceId + " description = " + description + " drmType = " + drmType +

					" cgms = " + cgms + " duration = " + duration + " quality = " + quality + " downloadPath = " + downloadPath + " downloadSize = " + downloadSize +

					"whiteBoxKey = " + whiteBoxKey + " channelLogoPath = " + channelLogoPath + " programArtPath = " + programArtPath + " programRating = " + programRating +

					" channelLogoUrl = " + ssUrl + " SSUrl "+ channelLogoUrl +" contentId =" + contentId  + "showDescription = " + showDescription + " creditPersons = " + creditPersons +

					"]]]";

		// super.toString() is Object's, so the output ends with the class name, '@' and the hash
		// code in hex.
		return details + " " + super.toString();
	}
}
