package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Item model read from a payload. Only some fields have has/get accessors. accountId,
 * accountPartnerId, bodyId, categoryIds, the two dates and levelOfDetail are reachable only
 * through toJson.
 */
public class MyWatchOnlineItem extends JsonModel {

	// ---------------------- M E M B E R S -----------------------
	
	/**
	 * ID of the account.
	 */
	 private String accountId;
	
	/**
	 * ID of the account partner.
	 */
	 private String accountPartnerId;
	
	/**
	 * ID of the body to which this item refers.
	 */
	 private String bodyId;
	
	/**
	 * IDs of the categories of this item.
	 */
	 private ArrayList<String> categoryIds = new ArrayList<String>();
	
	/**
	 * ID of the collection to which this item is associated.
	 */
	 private String collectionId;
	
	/**
	 * Type of the collection.
	 */
	 private CollectionType collectionType;
	
	/**
	 * ID of the content to which this item is associated.
	 */
	 private String contentId;
	
	/**
	 * Number of episodes for this item.
	 */
	 private Integer episodeCount;
	
	/**
	 * Episode number for this item.
	 */
	 private Integer episodeNumber;
	
	/**
	 * Whether this item is HDTV.
	 */
	 private Boolean hdtv;
	
	/**
	 * Whether this item is new.
	 */
	 private Boolean isNew;
	
	/**
	 * Time that this item was created.
	 */
	 private Date itemCreateDate;
	
	/**
	 * Latest original air date.
	 */
	 private Date latestOriginalAirDate;
	
	/**
	 * Defines which subset of model fields are returned.
	 */
	 private DetailLevel levelOfDetail;
	
	/**
	 * For movies, the year of release.
	 */
	 private Integer movieYear;
	
	/**
	 * Unique ID of this item.
	 */
	 private String myWatchOnlineItemId;
	
	 /**
	  * Nested model built in populate by JsonModel.fromDict and written back as an embedded object
	  * by its own toJson.
	  */
	 private MyWatchOnlineItemNoteContainer noteContainer;
	
	/**
	 * Season number for this item.
	 */
	 private Integer seasonNumber;
	
	/**
	 * Subtitle of this item.
	 */
	 private String subtitle;
	
	/**
	 * Title of this item.
	 */
	 private String title;
	


    // ----------------------------- CONSTRUCTOR -----------------------------
	
	/**
	 * Constructor
	 */
	public MyWatchOnlineItem() 
	{
		super("myWatchOnlineItem");
		
	}

	// --------------------- GETTER METHODS --------------------
	
	/**
	 * Check presence of collectionId
	 * @return true if present
	 */
	public boolean hasCollectionId()
	{
		// Each has method reports whether populate found the key. Wrapper types keep "absent"
		// (null) apart from values like 0 or false.
		return collectionId != null;
	}
	
	/**
	 * Getter for collectionId
	 * 
	 * @return the collectionId value
	 */
	public String getCollectionId()
	{
		return collectionId;
	}
	
	/**
	 * Check presence of collectionType
	 * @return true if present
	 */
	public boolean hasCollectionType()
	{
		return collectionType != null;
	}
	
	/**
	 * Getter for collectionType
	 * 
	 * @return the collectionType value
	 */
	public CollectionType getCollectionType()
	{
		return collectionType;
	}
	
	/**
	 * Check presence of contentId
	 * @return true if present
	 */
	public boolean hasContentId()
	{
		return contentId != null;
	}
	
	/**
	 * Getter for contentId
	 * 
	 * @return the contentId value
	 */
	public String getContentId()
	{
		return contentId;
	}
	
	/**
	 * Check presence of episodeCount
	 * @return true if present
	 */
	public boolean hasEpisodeCount()
	{
		return episodeCount != null;
	}
	
	/**
	 * Getter for episodeCount
	 * 
	 * @return the episodeCount value
	 */
	public Integer getEpisodeCount()
	{
		return episodeCount;
	}
	
	/**
	 * Check presence of episodeNumber
	 * @return true if present
	 */
	public boolean hasEpisodeNumber()
	{
		return episodeNumber != null;
	}
	
	/**
	 * Getter for episodeNumber
	 * 
	 * @return the episodeNumber value
	 */
	public Integer getEpisodeNumber()
	{
		return episodeNumber;
	}
	
	/**
	 * Check presence of hdtv
	 * @return true if present
	 */
	public boolean hasHdtv()
	{
		return hdtv != null;
	}
	
	/**
	 * Getter for hdtv
	 * 
	 * @return the hdtv value
	 */
	public Boolean getHdtv()
	{
		return hdtv;
	}
	
	/**
	 * Check presence of isNew
	 * @return true if present
	 */
	public boolean hasIsNew()
	{
		return isNew != null;
	}
	
	/**
	 * Getter for isNew
	 * 
	 * @return the isNew value
	 */
	public Boolean getIsNew()
	{
		return isNew;
	}
	
	/**
	 * Check presence of movieYear
	 * @return true if present
	 */
	public boolean hasMovieYear()
	{
		return movieYear != null;
	}
	
	/**
	 * Getter for movieYear
	 * 
	 * @return the movieYear value
	 */
	public Integer getMovieYear()
	{
		return movieYear;
	}
	
	/**
	 * Check presence of myWatchOnlineItemId
	 * @return true if present
	 */
	public boolean hasMyWatchOnlineItemId()
	{
		return myWatchOnlineItemId != null;
	}
	
	/**
	 * Getter for myWatchOnlineItemId
	 * 
	 * @return the myWatchOnlineItemId value
	 */
	public String getMyWatchOnlineItemId()
	{
		return myWatchOnlineItemId;
	}
	
	/**
	 * Check presence of noteContainer
	 * @return true if present
	 */
	public boolean hasNoteContainer()
	{
		return noteContainer != null;
	}
	
	/**
	 * Getter for noteContainer
	 * 
	 * @return the noteContainer value
	 */
	public MyWatchOnlineItemNoteContainer getNoteContainer()
	{
		return noteContainer;
	}
	
	/**
	 * Check presence of seasonNumber
	 * @return true if present
	 */
	public boolean hasSeasonNumber()
	{
		return seasonNumber != null;
	}
	
	/**
	 * Getter for seasonNumber
	 * 
	 * @return the seasonNumber value
	 */
	public Integer getSeasonNumber()
	{
		return seasonNumber;
	}
	
	/**
	 * Check presence of subtitle
	 * @return true if present
	 */
	public boolean hasSubtitle()
	{
		return subtitle != null;
	}
	
	/**
	 * Getter for subtitle
	 * 
	 * @return the subtitle value
	 */
	public String getSubtitle()
	{
		return subtitle;
	}
	
	/**
	 * Check presence of title
	 * @return true if present
	 */
	public boolean hasTitle()
	{
		return title != null;
	}
	
	/**
	 * Getter for title
	 * 
	 * @return the title value
	 */
	public String getTitle()
	{
		return title;
	}
	

	
	// ------------------ S E R I A L I Z A T I O N ------------------
	
	@Override
	void populate(Dict payload) {
		// Populate accountId
		if (payload.countOf("accountId")>0){
			this.accountId = payload.getString("accountId",0);
		}
		
		// Populate accountPartnerId
		if (payload.countOf("accountPartnerId")>0){
			this.accountPartnerId = payload.getString("accountPartnerId",0);
		}
		
		// Populate bodyId
		if (payload.countOf("bodyId")>0){
			this.bodyId = payload.getString("bodyId",0);
		}
		// populate array categoryIds
		int j = payload.countOf("categoryId");
		// Each repeated "categoryId" value is appended in payload order. The list is never
		// cleared, so a second populate adds to it.
		if (j>0){
			for (int i = 0; i < j; i++) {
				this.categoryIds.add(payload.getString("categoryId",i));
			}
		}
		
		// Populate collectionId
		if (payload.countOf("collectionId")>0){
			this.collectionId = payload.getString("collectionId",0);
		}
		
		// Populate collectionType
		if (payload.countOf("collectionType")>0){
			this.collectionType = CollectionType.fromName(payload.getString("collectionType",0));
		}
		
		// Populate contentId
		if (payload.countOf("contentId")>0){
			this.contentId = payload.getString("contentId",0);
		}
		
		// Populate episodeCount
		if (payload.countOf("episodeCount")>0){
			// getInt is boxed into Integer, so episodeCount stays null when the key is missing
			// rather than becoming 0.
			this.episodeCount = payload.getInt("episodeCount",0);
		}
		
		// Populate episodeNumber
		if (payload.countOf("episodeNumber")>0){
			this.episodeNumber = payload.getInt("episodeNumber",0);
		}
		
		// Populate hdtv
		if (payload.countOf("hdtv")>0){
			this.hdtv = payload.getBoolean("hdtv",0);
		}
		
		// Populate isNew
		if (payload.countOf("isNew")>0){
			this.isNew = payload.getBoolean("isNew",0);
		}
		
		// Populate itemCreateDate
		if (payload.countOf("itemCreateDate")>0){
			// Date(long) treats the value from getTime2 as milliseconds since the Unix epoch.
			this.itemCreateDate = new Date(payload.getTime2("itemCreateDate",0));
		}
		
		// Populate latestOriginalAirDate
		if (payload.countOf("latestOriginalAirDate")>0){
			this.latestOriginalAirDate = new Date(payload.getTime2("latestOriginalAirDate",0));
		}
		
		// Populate levelOfDetail
		if (payload.countOf("levelOfDetail")>0){
			this.levelOfDetail = DetailLevel.fromLabel(payload.getString("levelOfDetail",0));
		}
		
		// Populate movieYear
		if (payload.countOf("movieYear")>0){
			this.movieYear = payload.getInt("movieYear",0);
		}
		
		// Populate myWatchOnlineItemId
		if (payload.countOf("myWatchOnlineItemId")>0){
			this.myWatchOnlineItemId = payload.getString("myWatchOnlineItemId",0);
		}
		
		// Populate noteContainer
		if (payload.countOf("noteContainer")>0){
			// The cast throws ClassCastException if the nested dict builds a model other than
			// MyWatchOnlineItemNoteContainer.
			this.noteContainer = (MyWatchOnlineItemNoteContainer)   JsonModel.fromDict(payload.getDict("noteContainer",0), 11);
		}
		
		// Populate seasonNumber
		if (payload.countOf("seasonNumber")>0){
			this.seasonNumber = payload.getInt("seasonNumber",0);
		}
		
		// Populate subtitle
		if (payload.countOf("subtitle")>0){
			this.subtitle = payload.getString("subtitle",0);
		}
		
		// Populate title
		if (payload.countOf("title")>0){
			this.title = payload.getString("title",0);
		}
	}

	@Override
	String toJson() 
	{
		StringBuilder b = new StringBuilder();

		// The type is always written first, so every following member opens with its own comma.
		b.append ("{\"type\":\"" + getType() + "\"");

	    //accountId
	    if (this.accountId != null){
	    	b.append(",");
	    	b.append ("\"accountId\":\"").append(accountId).append('"');
	    }
	    //accountPartnerId
	    if (this.accountPartnerId != null){
	    	b.append(",");
	    	b.append ("\"accountPartnerId\":\"").append(accountPartnerId).append('"');
	    }
	    //bodyId
	    if (this.bodyId != null){
	    	b.append(",");
	    	b.append ("\"bodyId\":\"").append(bodyId).append('"');
	    }
	    //categoryId
	    int j = categoryIds.size();
		if (j>0) {
	    	// An empty list leaves the key out; the values are written in quotes exactly as
	    	// stored.
	    	b.append(",\"categoryId\":[");
			boolean first = true;
			for (int i=0 ; i<j; i++) {
			    if (!first) {
			        b = b.append(",");
			    }
			    b.append('"').append(categoryIds.get(i)).append('"');
			    first = false;
			}
			b = b.append("]");
		}
	    //collectionId
	    if (this.collectionId != null){
	    	b.append(",");
	    	b.append ("\"collectionId\":\"").append(collectionId).append('"');
	    }
	    //collectionType
	    if (this.collectionType != null){
	    	b.append(",");
	    	b.append ("\"collectionType\":\"").append(collectionType).append('"');
	    }
	    //contentId
	    if (this.contentId != null){
	    	b.append(",");
	    	b.append ("\"contentId\":\"").append(contentId).append('"');
	    }
	    //episodeCount
	    if (this.episodeCount != null){
	    	b.append(",");
	    	// Integer fields are written unquoted, e.g. "episodeCount":12.
	    	b.append ("\"episodeCount\":").append(episodeCount);
	    }
	    //episodeNumber
	    if (this.episodeNumber != null){
	    	b.append(",");
	    	b.append ("\"episodeNumber\":").append(episodeNumber);
	    }
	    //hdtv
	    if (this.hdtv != null){
	    	b.append(",");
	    	// Booleans are written as quoted strings, e.g. "hdtv":"true", not as JSON literals.
	    	b.append ("\"hdtv\":\"").append(hdtv).append('"');
	    }
	    //isNew
	    if (this.isNew != null){
	    	b.append(",");
	    	b.append ("\"isNew\":\"").append(isNew).append('"');
	    }
	    //itemCreateDate
	    if (this.itemCreateDate != null){
	    	b.append(",");
	    	// Dates go out as text formatted by DateUtils, not as the millisecond number populate
	    	// read.
	    	b.append ("\"itemCreateDate\":\"").append(DateUtils.formatDateTime(itemCreateDate)).append('"');
	    }
	    //latestOriginalAirDate
	    if (this.latestOriginalAirDate != null){
	    	b.append(",");
	    	b.append ("\"latestOriginalAirDate\":\"").append(DateUtils.formatDateTime(latestOriginalAirDate)).append('"');
	    }
	    //levelOfDetail
	    if (this.levelOfDetail != null){
	    	b.append(",");
	    	b.append ("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
	    }
	    //movieYear
	    if (this.movieYear != null){
	    	b.append(",");
	    	b.append ("\"movieYear\":").append(movieYear);
	    }
	    //myWatchOnlineItemId
	    if (this.myWatchOnlineItemId != null){
	    	b.append(",");
	    	b.append ("\"myWatchOnlineItemId\":\"").append(myWatchOnlineItemId).append('"');
	    }
	    //noteContainer
	    if (this.noteContainer != null){
	    	b.append(",");
	    	// The nested object is embedded unquoted, as raw JSON from its own toJson.
	    	b.append ("\"noteContainer\":").append(noteContainer.toJson());
	    }
	    //seasonNumber
	    if (this.seasonNumber != null){
	    	b.append(",");
	    	b.append ("\"seasonNumber\":").append(seasonNumber);
	    }
	    //subtitle
	    if (this.subtitle != null){
	    	b.append(",");
	    	// Subtitle and title go through escapeJson; the ID fields above are appended as they
	    	// are.
	    	b.append ("\"subtitle\":\"").append(escapeJson(subtitle)).append('"');
	    }
	    //title
	    if (this.title != null){
	    	b.append(",");
	    	b.append ("\"title\":\"").append(escapeJson(title)).append('"');
	    }

		
		return b.append("}").toString();
	}
	
	@Override
	public String toString() {
		return "myWatchOnlineItem";
	}

}
