/*
 * Reports playback sessions to Conviva's LivePass. start initializes the library with the API key,
 * onMediaEvent maps player events to creating, ending or erroring sessions, and flush cleans the
 * library up. The player object saved from MEDIA_OPEN and sessionId are the shared state: a new
 * session is created only with a saved player, and sessionId tracks at most one open session. Each
 * session carries a ConvivaContentInfo built from the event's stream metadata, with a name, tags,
 * stream URL, live flag, player name and viewer id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.conviva.ConvivaContentInfo;
import com.conviva.LivePass;

import java.util.HashMap;

/**
 * This tracker adapter reports media sessions to Conviva.
 */
public class ConvivaMediaAdapter extends TrackerAdapter
{
	/**
	 * Read only by start, for LivePass.init.
	 */
	private String apiKey;
	private String contextLabel;
	/**
	 * Holds the payload from the last MEDIA_OPEN so a content change can open a new session on it.
	 * Cleared only on MEDIA_CLOSE.
	 */
	private Object player;
	/**
	 * Set once in the constructor and copied into every content info.
	 */
	private String playerName;
	/**
	 * -1 means no session is open; endSession treats any value of 0 or more as open.
	 */
	private int sessionId;

    /**
     * Creates a new instance. 
     * 
     * @param context The Context for the application.
     * @param contextLabel The label to use.
     * @param apiKey The api key to register with.
     */
    public ConvivaMediaAdapter(Context context, String contextLabel, String apiKey)
	{
        // The context goes to the base class; start reads it back through getContext.
        super(context);
        this.contextLabel = contextLabel;
        this.apiKey = apiKey;
        this.playerName = "ExampleCo Player";
        // Starting at -1 lets the first MEDIA_OPEN skip endSession and its error log.
        sessionId = -1;
	}

    /** @inheritDoc */
    @Override
	public void start()
	{
		// A failed init is only logged, so start never throws.
		try
		{
			// Exceptions of any kind are caught, so a caller cannot tell from start whether init
			// succeeded.
			LivePass.init(apiKey, getContext());
		}
		catch(Exception te)
		{
			AppLogger.logInfoWithError("ConvivaAdapter", "Failed to initialize the Conviva API.", te);
		}
	}
	
    /** @inheritDoc */
    @Override
	public void onResume(Activity activity) {
	}

    /** @inheritDoc */
    @Override
	public void onPause(Activity activity) {
	}

    /** @inheritDoc */
    @Override
	public void flush() 
	{
		// Cleans up the library as a whole; sessionId and player are left unchanged.
		LivePass.cleanup();
	}

    /** @inheritDoc */
    @Override
	protected void onMediaEvent(MediaEventImpl event)
	{
	    PlayerEvent type = event.getType();
	    // The content info is built for every event, even ones that only end a session or fall to
	    // the default case.
	    ConvivaContentInfo info = buildContentInfo(event.getSource());
	    
        switch(type)
        {
            case MEDIA_OPEN:
                // Saved before the null check, so a null payload also drops any player kept from
                // an earlier open.
                player = event.getPayload();
                if(player != null)
                {
                    // Checking first avoids the error that endSession logs when no session is
                    // open.
                    if(sessionId >= 0)
                        endSession();
                    createSession(event.getPayload(), info);
                } else {
                    AppLogger.logInfo("ConvivaAdapter", "Media Open event was passed a null player instance.");
                }
                break;
            case MEDIA_CLOSE:
                // With no open session this only logs an error; player is still cleared.
                endSession();
                player = null;                
                break;
            case MEDIA_CONTENT_CHANGED:
                // The old session is ended before the new one is created, so sessionId never
                // refers to more than one session.
                if(player != null)
                {
                    endSession();
                    // The player saved at MEDIA_OPEN is reused with the new event's content info.
                    createSession(player, info);
                } else {
                    AppLogger.logInfo("ConvivaAdapter", "Media Changed event occurred, but player instance was null.");
                }
                break;
            case MEDIA_ERROR:
            case MEDIA_DRM_ERROR:
                AppLogger.logWarning("ConvivaAdapter", "Media Error/DRM Error occurred: " + event.getMessage());
                // Must run before endSession, which resets sessionId to -1.
                LivePass.reportError(sessionId, event.getMessage(), 1);
                // player is kept after an error, so a later MEDIA_CONTENT_CHANGED can still open a
                // new session.
                endSession();
                break;
            default:
                // Other event types change no state.
                break;
        }		
	}

    /**
     * Builds the ConvivaContentInfo object used with a session.
     * @param metaData The metadata to use.
     * @return The ConvivaContentInfo.
     */
	private ConvivaContentInfo buildContentInfo(StreamMetadata metaData)
	{
	    // Both helpers accept null metadata and fall back to "N/A" values.
	    ConvivaContentInfo info = new ConvivaContentInfo(buildContentName(metaData), buildTags(metaData));
	    // The reporting CDN name and resource are the same fixed strings for every session.
	    info.defaultReportingCdnName = "AKAMAI";
	    info.defaultReportingResource = "N/A";
        
        // Only the first id becomes the stream URL. Without ids, streamUrl is left unset.
        if(metaData != null && metaData.getStreamingSession() != null)
        {
            ResourceId resourceId = metaData.getStreamingSession();
            // For example, ids ["a", "b"] give streamUrl "a".
            if(resourceId.hasIds() && resourceId.getIdCount() > 0)
            {
                info.streamUrl = resourceId.getId(0);
            }
        }
	    
	    // Missing metadata is reported as not live.
	    if(metaData != null)
	    {
	        // isLive also drives the contentType tag and the form of the content name.
	        info.isLive = metaData.isLive();
	    } else
	    {
	        info.isLive = false;
	    }
	    info.playerName = playerName;
	    // The viewer id comes from the USER_TOKEN session attribute.
	    info.viewerId = getAttribute(SessionField.USER_TOKEN);
	    
	    return info;
	}
	
	/**
	 * Builds the tag properties reported to Conviva.
	 * @param metaData The meta data to initialize with.
	 * @return The keys and values reported to Conviva.
	 */
	private HashMap buildTags(StreamMetadata metaData)
	{
	    // Every key put here is a String; a null id from the metadata is stored as a null value,
	    // which HashMap allows.
	    HashMap map = new HashMap();
        
        if(metaData != null)
        {
            // For example, channel name "News" and number 5 give "News-5". A null part is
            // formatted as "null".
            map.put("channel", String.format("%s-%s", metaData.getCallSign(), metaData.getChannelNumber()));
            // Live content reports the partner offer id, VOD the partner asset id.
            map.put("contentId", (metaData.isLive()) ? metaData.getPartnerOfferId() : metaData.getPartnerAssetId() );
            if(metaData.isLive())
            {
                map.put("contentType", "LIVE"); 
            } else {
                map.put("contentType", "VOD");
            }
            
            // Build the combined 'show' string
            String show = "";
            // For example, series "Drama" and episode "Pilot" give "Drama - Pilot". Only an
            // episode gives "Pilot", and neither gives an empty string.
            if(metaData.getTitle() != null && metaData.getTitle().length() > 0)
                show += metaData.getTitle();
            
            if(metaData.getSubtitle() != null && metaData.getSubtitle().length() > 0)
            {
                if(show.length() > 0)
                    show += " - " + metaData.getSubtitle();
                else
                    show += metaData.getSubtitle();
            }
            
            map.put("show", show);
        } else
        {
            // Without metadata every tag is "N/A", so the same keys are always present.
            map.put("channel", "N/A");
            map.put("contentId", "N/A");
            map.put("contentType", "N/A");
            map.put("show", "N/A");
        }
        // playerVersion is added after both branches, so it is present with or without metadata.
        map.put("playerVersion", "Nexplayer-authentec.Android.2.0.0");
        return map;
	}
	
	/**
	 * Builds the content name: channel name and number for episodes and live
	 * streams, otherwise the content id and title.
	 * @param metaData The meta data to use.
	 * @return The content name.
	 */
	private String buildContentName(StreamMetadata metaData)
	{
	    // Null metadata gives "N/A", matching the tags.
	    String contentName = "N/A";
	    // getEpisodes must return a non-null list, since isEmpty is called on it before isLive is
	    // checked.
	    if(metaData != null)
	    {
	        // Episodes and live streams use the channel form. Anything else uses "[id] title", for
	        // example "[42] Film".
	        if(!metaData.getEpisodes().isEmpty() || metaData.isLive())
	        {
	            // For example, call sign "News" and channel 5 give "News-5", the same text as the
	            // channel tag.
	            contentName = String.format("%s-%s", metaData.getCallSign(), metaData.getChannelNumber());
	        } else
	        {
	            // This form uses the partner offer id, while the contentId tag for non-live
	            // content uses the asset id.
	            contentName = String.format("[%s] %s", metaData.getPartnerOfferId(), metaData.getTitle());
	        }
	    }
	    
	    return contentName;
	}
	
	/**
	 * Create a new stream session with the Conviva server.
	 * @param player The media player instance.
	 * @param info The content info used for the session.
	 */
	private void createSession(Object player, ConvivaContentInfo info)
	{
        // Each call replaces sessionId; both callers end any open session first, so an id is never
        // overwritten while its session is open.
        try
        {
            // If this throws, sessionId keeps its previous value, which is -1 after endSession.
            sessionId = LivePass.createSession(player, info);
            AppLogger.logWarning("ConvivaAdapter", "Created new session: " + sessionId);            
        }
        catch(Exception ce)
        {
            AppLogger.logInfoWithError("ConvivaAdapter", "Error occurred creating Conviva session", ce);
        }	    
	}

	/**
	 * Ends the current session if it exists. If none is active an error is logged.
	 */
	private void endSession()
	{
        // With no open session, this only logs and LivePass is not called.
        if(sessionId >= 0)
        {
            AppLogger.logWarning("ConvivaAdapter", "Ending session: " + sessionId);
            // The id being ended goes to cleanupSession before it is reset.
            LivePass.cleanupSession(sessionId);
            sessionId = -1;
        } else {
            AppLogger.logError("ConvivaAdapter", "End session was requested, but no session was active.");
        }
	}
}
