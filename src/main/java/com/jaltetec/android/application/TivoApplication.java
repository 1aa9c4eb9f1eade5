/*
 * Phone application object that sets up crash reporting, builds shared tables that map
 * recording-option keys to localized labels, and sends background requests chosen by integer
 * codes. A static block calls the database accessor when the class loads. attachContext stores a
 * KeyStore that getStore later wraps in a socket factory, so it must run first.
 * initializeRemoteMindSchema must fill the static label maps before localizeOption reads them.
 * createRequest registers each new code with a null model after sending, so later calls for that
 * code return the registered entry and send nothing.
 */
package com.jaltetec.android.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torvatro.android.application.BasicTivoApplication;
import com.jaltetec.android.R;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

import unnamed.LegacySSLSocketFactory;
import unnamed.ClientDeviceType;
import unnamed.DeviceFormFactor;
import unnamed.JsonModel;
import unnamed.PartnerInfo;
import unnamed.RecordingRequests;
import unnamed.RequestBuilder;
import unnamed.ResourceIds;
import unnamed.ScheduledRecordingRequests;
import unnamed.MainDatabase;
import unnamed.AppGlobals;
import unnamed.MindSocketFactory;
import unnamed.UiUtils2;

/**
 * Crash reports carry logcat output from the arguments -t 2000 -v time, that is the last 2000 log
 * lines with timestamps; DIALOG mode asks the user before a report is sent, using the string
 * resources named here.
 */
@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY",logcatArguments = { "-t", "2000", "-v", "time" }, resToastText = R.string.crash_toast_text, resDialogText = R.string.crash_dialog_text, resDialogIcon = android.R.drawable.ic_dialog_info, // optional.
                // default is
                // your application
                // icon
resDialogTitle = R.string.crash_dialog_title, // optional.
                // default is your
                // application name
resDialogCommentPrompt = R.string.crash_dialog_comment_prompt, // optional. when
                                                               // defined,
                                                               // adds a
                                                               // user text
                                                               // field
                                                               // input with
                                                               // this text
                                                               // resource as a
                                                               // label
resDialogOkToast = R.string.crash_dialog_ok_toast, // optional. displays a Toast
                                                   // message when the user
                                                   // accepts to send a report.
mode = ReportingInteractionMode.DIALOG)
public class TivoApplication extends BasicTivoApplication
{
    // Runs once when the class is initialized, so the database accessor is called before any
    // instance is built or onCreate runs.
    static
    {
        MainDatabase.getExistingInstance();
    }
    /**
     * Quality labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> qualityLabels;
    /**
     * Keep labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> keepLabels;
    /**
     * Rerun labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> rerunLabels;
    /**
     * Early labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> earlyLabels;
    /**
     * Longer labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> longerLabels;

    /**
     * Episode labels; 1st string is internal, 2nd string is displayed to user
     */
    public static Map<String, String> episodeCountLabels;
    /**
     * Days labels; 1st string is internal, 2nd string is displayed to user
     */
    private static Map<String, String> daysLabels;

    /**
     * Channel labels; 1st string is internal, 2nd string is displayed to user
     */
    private static Map<String, String> channelLabels;
    
    /**
     * If-possible labels; 1st string is internal, 2nd string is displayed to user
     */
    private static Map<String, String> ifPossibleLabels;

    // Integer kept for callers through setState and returned unchanged by initializeTivoGlobals;
    // nothing in this class reads its value.
    int state;

    private Map<String, PartnerInfo> lookupCache = new HashMap<String, PartnerInfo>();

    // Written by setKeepAlive; nothing in this class reads it.
    private boolean keepAlive;

    // Model kept for callers through setCurrentSession and returned unchanged by
    // initializeAnalytics.
    private JsonModel currentSession;

    public TivoApplication()
    {
        super();
        // The inherited listener field holds the platform that getListener reports.
        listener = ClientDeviceType.ANDROID_PHONE;
    }

    @Override
    public void onCreate()
    {
        // Crash reports (and "send a log" in Settings) go through ACRA as @ReportsCrashes sets it.
        ACRA.init(this);
        // ACRA is initialized before the base onCreate runs, so a crash during the base class
        // setup is already reported.
        super.onCreate();
    }
    
    @Override
    public void attachContext(Context context)
    {
    		// getStore casts the host object back to KeyStore, so this must run before
    		// a socket factory is created.
    		this.setHostObject(UiUtils2.getKeyStore(context));
    }

    public int initializeTivoGlobals()
    {
        return state;
    }
    public void setState(int state)
    {
    	this.state = state;
    }
    

    /**
     * 
     * Returns the model of an already registered request. Otherwise sends the request and registers the request code
     * without a model.
     * 
     * @param requestCode
     *            the request code
     * @return the registered model, or null if the request was not registered yet
     */
    @Override
    public JsonModel createRequest(int requestCode, boolean sendIfRequestExists, String url)
    {
        // Stays null for a newly sent request, so the first call for any code returns null.
        JsonModel jsonModel = null;

        // A code already in the map is not sent again; its stored entry, which may be the null
        // placeholder put below, is returned as it is.
        if (requests.containsKey(requestCode))
        {
            jsonModel = requests.get(requestCode);
        }
        else // Create request
        {
            // A code not listed here sends nothing but is still registered below, so later calls
            // for it return null without sending.
            switch (requestCode)
            {
            // Passes true in place of sendIfRequestExists, so for this code the caller's flag has
            // no effect.
            case 10001:
                // a standing search: only a standing request's replies are kept for its readers
                startBackgroundRequest(RequestBuilder.createSecondaryRequest(), 10001, true, url);
                break;
            case 10003:
                startBackgroundRequest(RequestBuilder.pageRequest(), 10003, sendIfRequestExists, url);
                break;
            case 10004:
                
                startBackgroundRequest(RequestBuilder.createTertiaryRequest(), 10004, sendIfRequestExists, url);
                break;
            case 5001:
                // The status request is built from the url with null as its second argument.
                startBackgroundRequest(ScheduledRecordingRequests.createRecordingStatusRequest(url, null),
                        5001, sendIfRequestExists, url);
                break;
            case 3001:
                // The recording request is built from the literal "startTime" and the url.
                startBackgroundRequest(RecordingRequests.createRecordingRequest("startTime", url),
                        3001, sendIfRequestExists, url);
                break;
            case 10005:
                startBackgroundRequest(RequestBuilder.createRootRequest(), 10005, sendIfRequestExists, url);
                break;

            }
            // Registering null right after sending marks the code as pending: createRequest(5001,
            // false, u) sends once and returns null, then a second call finds 5001 in the map and
            // returns whatever is stored there, which is null until a model is put under 5001.
            putRequest(requestCode, (JsonModel) null);
        }

        return jsonModel;
    }

    @Override
    protected String getServiceClass()
    {
        // The background service is named by its fully qualified class name as a string, not by a
        // Class reference.
        return "com.jaltetec.android.service.NewPhoneBGService";
    }

    public void setKeepAlive(boolean b)
    {
        keepAlive = b;
    }

    /**
     * @param currentSession
     *            the currentSession to set
     */
    public void setCurrentSession(JsonModel currentSession)
    {
        this.currentSession = currentSession;
    }

    public JsonModel initializeAnalytics()
    {
        return currentSession;
    }




    // Delegates to clearOptionCaches; the static label maps built in initializeRemoteMindSchema
    // are not touched here.
    public void initializeTivoTvConfig()
    {
        clearOptionCaches();
    }

    // Fills each static label map only when it is null or empty, so repeat calls keep the maps
    // from the first build, with labels in the locale in effect then. The maps are static and
    // shared by every instance. Keys are the internal values and values are the localized strings
    // from getString, which localizeOption matches against. This must run before localizeOption,
    // which calls containsValue on these maps.
    public void initializeRemoteMindSchema()
    {
        if (qualityLabels == null || qualityLabels.isEmpty())
        {
            qualityLabels = new HashMap<String, String>();
            qualityLabels.put("good", getString(R.string.LOW_QUALITY));
            qualityLabels.put("medium", getString(R.string.MEDIUM_QUALITY));
            qualityLabels.put("high", getString(R.string.HIGH_QUALITY));
            qualityLabels.put("best", getString(R.string.BEST_QUALITY));
            qualityLabels.put("digital", getString(R.string.DIGITAL_QUALITY));
        }
        if (keepLabels == null || keepLabels.isEmpty())
        {
            keepLabels = new HashMap<String, String>();
            keepLabels.put("fifo", getString(R.string.SPACE_NEEDED));
            keepLabels.put("forever", getString(R.string.UNTIL_I_DELETE));
        }

        if (rerunLabels == null || rerunLabels.isEmpty())
        {
            rerunLabels = new HashMap<String, String>();
            rerunLabels.put("rerunsAllowed", getString(R.string.NEW_RERUN));
            rerunLabels.put("firstRunOnly", getString(R.string.NEW_ONLY));
            rerunLabels.put("everyEpisode", getString(R.string.EVERYTHING));
        }
        if (episodeCountLabels == null || episodeCountLabels.isEmpty())
        {
            episodeCountLabels = new HashMap<String, String>();
            episodeCountLabels.put("0", getString(R.string.ALL_EPISODES));
            episodeCountLabels.put("1", getString(R.string.ONE_EPISODE));
            episodeCountLabels.put("2", getString(R.string.TWO_EPISODES));
            episodeCountLabels.put("3", getString(R.string.THREE_EPISODES));
            episodeCountLabels.put("4", getString(R.string.FOUR_EPISODES));
            episodeCountLabels.put("5", getString(R.string.FIVE_EPISODES));
            episodeCountLabels.put("10", getString(R.string.TEN_EPISODES));
            episodeCountLabels.put("25", getString(R.string.TWENTY_FIVE_EPISODES));
        }
        if (earlyLabels == null || earlyLabels.isEmpty())
        {
            earlyLabels = new HashMap<String, String>();
            earlyLabels.put("0", getString(R.string.ON_TIME));
            earlyLabels.put("60", getString(R.string.ONE_MINUTE_EARLY));
            earlyLabels.put("120", getString(R.string.TWO_MINUTES_EARLY));
            earlyLabels.put("180", getString(R.string.THREE_MINUTES_EARLY));
            earlyLabels.put("240", getString(R.string.FOUR_MINUTES_EARLY));
            earlyLabels.put("300", getString(R.string.FIVE_MINUTES_EARLY));
            earlyLabels.put("600", getString(R.string.TEN_MINUTES_EARLY));
        }

        if (longerLabels == null || longerLabels.isEmpty())
        {
            longerLabels = new HashMap<String, String>();
            longerLabels.put("0", getString(R.string.ON_TIME));
            longerLabels.put("60", getString(R.string.ONE_MINUTE_LONGER));
            longerLabels.put("120", getString(R.string.TWO_MINUTES_LONGER));
            longerLabels.put("180", getString(R.string.THREE_MINUTES_LONGER));
            longerLabels.put("240", getString(R.string.FOUR_MINUTES_LONGER));
            longerLabels.put("300", getString(R.string.FIVE_MINUTES_LONGER));
            longerLabels.put("600", getString(R.string.TEN_MINUTES_LONGER));
            longerLabels.put("900", getString(R.string.FIFTEEN_MINUTES_LONGER));
            longerLabels.put("1800", getString(R.string.THIRTY_MINUTES_LONGER));
            longerLabels.put("3600", getString(R.string.SIXTY_MINUTES_LONGER));
            longerLabels.put("5400", getString(R.string.ONE_HALF_HOURS));
            longerLabels.put("10800", getString(R.string.THREE_HOURS_LONGER));
        }

        if (daysLabels == null || daysLabels.isEmpty())
        {
            daysLabels = new HashMap<String, String>();
            // The keys "fifo" and "forever" carry the same two labels as in keepLabels, so those
            // labels map back to the same keys in either map.
            daysLabels.put("fifo", getString(R.string.SPACE_NEEDED));
            daysLabels.put("1", getString(R.string.ONE_DAY));
            daysLabels.put("2", getString(R.string.TWO_DAYS));
            daysLabels.put("3", getString(R.string.THREE_DAYS));
            daysLabels.put("4", getString(R.string.FOUR_DAYS));
            daysLabels.put("5", getString(R.string.FIVE_DAYS));
            daysLabels.put("6", getString(R.string.SIX_DAYS));
            daysLabels.put("7", getString(R.string.SEVEN_DAYS));
            daysLabels.put("forever", getString(R.string.UNTIL_I_DELETE));
        }

        if (channelLabels == null || channelLabels.isEmpty())
        {
            channelLabels = new HashMap<String, String>();
            // Keys here are English phrases rather than codes, and localizeOption returns these
            // phrases.
            channelLabels.put("All Channels", getString(R.string.ALL_CHANNELS));
            channelLabels.put("My Channels", getString(R.string.MY_CHANNELS));
            channelLabels.put("Favorite Channels", getString(R.string.FAVORITE_CHANNELS));
        }
        
        if( ifPossibleLabels == null || ifPossibleLabels.isEmpty())
        {
        		ifPossibleLabels = new HashMap<String, String>();
        		ifPossibleLabels.put("If Possible",getString(R.string.IF_POSSIBLE));
        		ifPossibleLabels.put("No",getString(R.string.NO));
        }
    }



    @Override
    public DeviceFormFactor getConfig()
    {
        return DeviceFormFactor.PHONE;
    }

    /**
     * Open the no-network screen
     */
    @Override
    public void attachActivity(Activity activity)
    {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the target
        // screen, and finish closes the caller, so back does not return to it.
        Intent intent = new Intent(activity, com.jaltetec.android.setup.PhoneNoNetworkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();


    }

    /**
     * Open into main screen
     */
    @Override
    public void detachActivity(Activity activity)
    {
        ((BasicTivoApplication) activity.getApplication()).setInitialized(true);
        // Runs after the application has been marked initialized; as in attachActivity, CLEAR_TOP
        // and finish leave the shows screen without the caller beneath it.
        Intent intent = new Intent(activity, com.jaltetec.android.view.shows.TivoShowsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
    
    /**
     * Maps a displayed option label to its internal key, falling back to the option's default label
     */
    public String localizeOption(int type, String value)
    {
    		// Stays empty for a type outside 0 to 8, and the caller then gets this empty string.
    		String returnValue="";
    		// Type codes are 0 rerun, 1 keep, 2 episode count, 3 quality, 4 early, 5 longer, 6
    		// days, 7 channel and 8 if-possible. A null, empty or unknown label is replaced by a
    		// fallback label before the reverse lookup; for example localizeOption(7, null) sets
    		// value to the ALL_CHANNELS string and returns "All Channels". If the fallback label
    		// is not in the map either, the result is an empty string.
    		switch(type)
    		{
    			case 0:
    				// containsValue compares exactly, so a label that differs only in case is
    				// replaced by the fallback before the case-insensitive lookup runs; a
    				// non-empty value also makes this read the map, which must already be built.
    				if( value == null || value.equalsIgnoreCase("") || !rerunLabels.containsValue(value))
    					value = getString(ResourceIds.NEW_RERUN);
    				returnValue = keyForValue(rerunLabels,value);
    				break;
    				
    			case 1:
    				if( value == null || value.equalsIgnoreCase("") || !keepLabels.containsValue(value))
    					value = getString(ResourceIds.SPACE_NEEDED);
    				returnValue = keyForValue(keepLabels,value);
    				break;
    				
    			case 3:
    				if( value == null || value.equalsIgnoreCase("") || !qualityLabels.containsValue(value))
    					value = getString(ResourceIds.BEST_QUALITY);
    				
    				returnValue = keyForValue(qualityLabels,value);
    				break;
    			case 2:
    				if( value == null || value.equalsIgnoreCase("") || !episodeCountLabels.containsValue(value))
    						value = getString(AppGlobals.getNetworkManager().getMaxRemoteCount());
    				returnValue = keyForValue(episodeCountLabels,value);
    				break;
    			
    			case 4:
    				if( value == null || value.equalsIgnoreCase("") || !earlyLabels.containsValue(value))
    					value = getString(AppGlobals.getNetworkManager().getSdCount());
    				returnValue = keyForValue(earlyLabels,value);
    				break;
    		
    			case 5:
    				if( value == null || value.equalsIgnoreCase("") || !longerLabels.containsValue(value))
    					value = getString(AppGlobals.getNetworkManager().getHdCount());
    				returnValue = keyForValue(longerLabels,value);
    				break;
    				
    			case 6:
    				if( value == null || value.equalsIgnoreCase("") || !daysLabels.containsValue(value))
    					value = getString(ResourceIds.SPACE_NEEDED);
    				returnValue = keyForValue(daysLabels,value);
    				break;
    			
    			case 7:
    				if( value == null || value.equalsIgnoreCase("") || !channelLabels.containsValue(value))
    					value = getString(R.string.ALL_CHANNELS);
    				returnValue = keyForValue(channelLabels,value);
    				break;
    				
    			case 8:
    				if(value == null || value.equalsIgnoreCase("") || !ifPossibleLabels.containsValue(value))
    					value = getString(ResourceIds.NO);
    				returnValue = keyForValue(ifPossibleLabels,value);
    				break;
    		}
    		return returnValue;
    }
    
    // Scans every entry, comparing labels without regard to case, and returns "" when nothing
    // matches. When several keys share a label the last one seen wins, and HashMap iteration order
    // decides which key that is.
    private String keyForValue(Map<String,String> options, String value)
    {
    		String key="";
    		for(Map.Entry<String, String> entry : options.entrySet())
    		{
    			if(  entry.getValue().equalsIgnoreCase(value) )
    			{
    				key = entry.getKey();
    			}
    		}
    		return key;
    }

	@Override
	public ClientDeviceType getListener() {
		return listener;
	}

	@Override
	public String getToken() {
		// The token is the build_version string resource, not a value computed at run time.
		return this.getString(R.string.build_version);
	}

	@Override
	public String getLabel() {
		return this.getString(R.string.app_name);
	}

	@Override
	public MindSocketFactory getStore() {
		// Needs attachContext to have stored a KeyStore; any other host object fails the cast.
		return new LegacySSLSocketFactory((KeyStore)this.getHostObject());
	}

}
