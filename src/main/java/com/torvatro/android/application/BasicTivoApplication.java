/*
 * Provides an abstract Android application base that holds process-wide state for the rest of the
 * program: pending request models keyed by index, feature flags and values, a session, a host
 * object, an intent and a listener. onCreate sets the default schema version, loads the tv config
 * library, sets up the globals and registers analytics adapters, then creates the service
 * container whose values reset() later reinstalls as singletons. Subclasses build requests through
 * createRequest and name the service that startBackgroundRequest sends them to. The option getters
 * build localised choice lists lazily from string resources, and clearOptionCaches empties those
 * lists so the next call rebuilds them.
 */
package com.torvatro.android.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.torvatro.android.utils.TivoTvConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AnalyticsTracker;
import unnamed.ItemSource;
import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.DeviceManager;
import unnamed.ClientDeviceType;
import unnamed.ImageLoader;
import unnamed.ItemListHolder;
import unnamed.JsonModel;
import unnamed.BgManager;
import unnamed.PartnerInfo;
import unnamed.PreferenceStore;
import unnamed.ResourceIds;
import unnamed.RpcRequest;
import unnamed.RpcResponse;
import unnamed.ServiceContainer;
import unnamed.ServiceHost;
import unnamed.TcpConnection;
import unnamed.AppGlobals;
import unnamed.TrackerType;
import unnamed.TranscoderEndpoint;
import unnamed.UiDestinationInstance;

public abstract class BasicTivoApplication extends Application implements ServiceHost{
	/**
	 * Request models keyed by the caller's integer index; putRequest with an index already present
	 * replaces the earlier model.
	 */
	protected Map<Integer, JsonModel> requests;	

	/**
	 * Caches behind the option getters; each getter treats an empty list like null and rebuilds
	 * it, which is what lets clearOptionCaches force a reload.
	 */
	private List<String> channelNames;
	private List<String> qualityOptions;
	private List<String> recordingOptions;
	private List<String> startOffsetOptions;
	private List<String> lateOffsetOptions;
	private List<String> episodeCountOptions;
	private List<String> spaceOptions;
	private List<String> conflictOptions;

	private Object hostObject;
	private Intent intent = null;
	private ServiceContainer serviceContainer = null;

	private final ItemSource appConfig;
	protected ClientDeviceType listener;

	@Override
	public void reset() {
		// serviceContainer is only created in onCreate, so calling reset before then throws a
		// NullPointerException on the first getter. A mismatch between the installed singletons
		// and the container is only logged; the reinstall below runs in either case.
		if (serviceContainer.getAppConfig() != TcpConnection.getInstance()
				|| serviceContainer.getEventBus() != DeviceManager.getInstance()
				|| serviceContainer.getNetworkClient() != AppGlobals
						.getServices()
				|| serviceContainer.getCacheManager() != AppGlobals
						.getGlobalManager()
				|| serviceContainer.getAnalytics() != BgManager
						.getInstance())
			AppLogger.logInfo("TivoApplication",
					"Invalid application state detected");

		// Writes every container value back into its singleton holder, so after reset the globals
		// match what the container holds.
		TcpConnection.setInstance(serviceContainer.getAppConfig());
		DeviceManager.setInstance(serviceContainer.getEventBus());
		AppGlobals.setServices(serviceContainer.getNetworkClient());
		AnalyticsTracker.setInstance(serviceContainer.getPreferences());
		AppGlobals.setGlobalManager(serviceContainer.getCacheManager());
		BgManager.setInstance(serviceContainer.getAnalytics());
	}

	public abstract JsonModel createRequest(int key, boolean bg,
			String correlationId);

	protected abstract String getServiceClass();

	private Map<String, PartnerInfo> requestsByName;

	private Map<String, Boolean> featureFlagCache = new HashMap<String, Boolean>();

	@Override
	public String getTag() {
		// Returns the device UUID kept in preferences; when it is missing or empty, a random one
		// is generated and saved, so every later call returns that same string.
		String tag = PreferenceStore.getString(
				getApplicationContext(), "deviceUuid");
		if (null == tag || tag.length() <= 0) {
			tag = UUID.randomUUID().toString();
			PreferenceStore
					.putString(getApplicationContext(), "deviceUuid",
							tag);
		}
		return tag;
	}

	/**
	 * Runs before onCreate, so it only allocates empty collections; serviceContainer stays null
	 * and initialized stays false until later calls set them.
	 */
	public BasicTivoApplication() {
		super();
		requests = new HashMap<Integer, JsonModel>();
		requestsByName = new HashMap<String, PartnerInfo>();		
		m_userstate = new PartnerInfo();
		tivousers = new ArrayList<PartnerInfo>();
		m_keyList = new ArrayList<String>();
		dataSources = new HashMap<String, UiDestinationInstance>();
		featureFlags = new HashMap<String, Boolean>();
		featureValues = new HashMap<String, String>();
		serviceContainer = null;
		appConfig = new ItemListHolder();
		initialized = false;
		intent = null;
	}	

	@Override
	public void onCreate() {
		// Order matters: initializeAnalytics reads the session manager from AppGlobals, so
		// initializeTivoGlobals must run first, and the service container is created last, after
		// the globals exist.
		super.onCreate();
		AppLogger.logWarning("TivoApplication", "tivo app onCreate()");
		// initialize RemoteMind Schema
		initializeRemoteMindSchema();
		// initalize tivo tv config module
		initializeTivoTvConfig();
		attachContext(this);	
		this.initializeTivoGlobals();
		this.initializeAnalytics();
		this.serviceContainer = new ServiceContainer();
	}

	public void setHostObject(Object handle) {
		this.hostObject = handle;
	}

	public Object getHostObject() {
		return this.hostObject;
	}
	
    @Override
    public ImageLoader startRequest(String url,int index,int requestor,Handler handler)
    {
    	// Returns null when url or handler is null; otherwise the loader is given the screen
    	// density as its scale factor, e.g. 2.0 on a screen with twice the baseline density.
    	ImageLoader imageFetchingEngine = null;
    	if(url != null && handler != null)
		  {
    		  imageFetchingEngine = new ImageLoader();
    		  float scaleFactor = this.getResources().getDisplayMetrics().density;
    		  imageFetchingEngine.initEngine(url,getResources(),index,requestor,scaleFactor,handler);
		  }

		return imageFetchingEngine;
    }


	public void putRequest(int index, JsonModel request){
		requests.put(index, request);
	}	
	
	public void removeRequest(int index) {
		requests.remove(index);
	}

	public void clearRequests() {
		requests.clear();
	}

	/**
	 * Stores value and flag for the given feature name, unless the name is
	 * already known.
	 * 
	 * @param name
	 *            The feature name
	 * @param value
	 *            The value of the feature, if any
	 * @param fromSpoofFile
	 *            The flag stored for the feature
	 */
	public void putFeatureFlag(String name, String value, boolean fromSpoofFile) {
		// only cache features that we haven't seen yet
		if (featureFlags.containsKey(name)) {
			// The first registration of a name wins; later calls with the same name change neither
			// the flag nor the value.
			return;
		}	

		// Both maps are written together here only, so a name present in featureFlags always has
		// an entry in featureValues, possibly null.
		featureFlags.put(name, fromSpoofFile);
		featureValues.put(name, value);
	}

	public String[] getChannelNames() {
		// Copies the filter names from settings on first use; toArray returns a new array on each
		// call, so callers cannot change the cached list through it.
		if (channelNames == null || channelNames.isEmpty()) {
			channelNames = new ArrayList<String>(AppGlobals.getSettings()
					.getFilterNames());
		}

		return channelNames.toArray(new String[channelNames.size()]);
	}

	/**
	 * Array order follows the add order, so index 0 is the low-quality label and index 3 the best.
	 */
	public String[] getQualityOptions() {
		if (qualityOptions == null || qualityOptions.isEmpty()) {
			qualityOptions = new ArrayList<String>();
			qualityOptions.add(getString(ResourceIds.LOW_QUALITY));
			qualityOptions.add(getString(ResourceIds.MEDIUM_QUALITY));
			qualityOptions.add(getString(ResourceIds.HIGH_QUALITY));
			qualityOptions.add(getString(ResourceIds.BEST_QUALITY));
		}

		return qualityOptions.toArray(new String[qualityOptions
				.size()]);
	}

	public String[] getRecordingOptions() {
		// Three entries, in the order new and reruns, new only, everything.
		if (recordingOptions == null || recordingOptions.isEmpty()) {
			recordingOptions = new ArrayList<String>();
			recordingOptions.add(getString(ResourceIds.NEW_RERUN));
			recordingOptions.add(getString(ResourceIds.NEW_ONLY));
			recordingOptions.add(getString(ResourceIds.EVERYTHING));
		}

		return recordingOptions.toArray(new String[recordingOptions
				.size()]);
	}

	public String[] getStartOffsetOptions() {
		// Seven entries, from on time up to ten minutes early.
		if (startOffsetOptions == null || startOffsetOptions.isEmpty()) {
			startOffsetOptions = new ArrayList<String>();
			startOffsetOptions.add(getString(ResourceIds.ON_TIME));
			startOffsetOptions.add(getString(ResourceIds.ONE_MINUTE_EARLY));
			startOffsetOptions.add(getString(ResourceIds.TWO_MINUTES_EARLY));
			startOffsetOptions.add(getString(ResourceIds.THREE_MINUTES_EARLY));
			startOffsetOptions.add(getString(ResourceIds.FOUR_MINUTES_EARLY));
			startOffsetOptions.add(getString(ResourceIds.FIVE_MINUTES_EARLY));
			startOffsetOptions.add(getString(ResourceIds.TEN_MINUTES_EARLY));
		}

		return startOffsetOptions
				.toArray(new String[startOffsetOptions.size()]);
	}

	public String[] getLateOffsetOptions() {
		// Twelve entries, from on time up to three hours longer.
		if (lateOffsetOptions == null || lateOffsetOptions.isEmpty()) {
			lateOffsetOptions = new ArrayList<String>();
			lateOffsetOptions.add(getString(ResourceIds.ON_TIME));
			lateOffsetOptions.add(getString(ResourceIds.ONE_MINUTE_LONGER));
			lateOffsetOptions.add(getString(ResourceIds.TWO_MINUTES_LONGER));
			lateOffsetOptions.add(getString(ResourceIds.THREE_MINUTES_LONGER));
			lateOffsetOptions.add(getString(ResourceIds.FOUR_MINUTES_LONGER));
			lateOffsetOptions.add(getString(ResourceIds.FIVE_MINUTES_LONGER));
			lateOffsetOptions.add(getString(ResourceIds.TEN_MINUTES_LONGER));
			lateOffsetOptions
					.add(getString(ResourceIds.FIFTEEN_MINUTES_LONGER));
			lateOffsetOptions
					.add(getString(ResourceIds.THIRTY_MINUTES_LONGER));
			lateOffsetOptions
					.add(getString(ResourceIds.SIXTY_MINUTES_LONGER));
			lateOffsetOptions
					.add(getString(ResourceIds.ONE_HALF_HOURS));
			lateOffsetOptions
					.add(getString(ResourceIds.THREE_HOURS_LONGER));
		}

		return lateOffsetOptions.toArray(new String[lateOffsetOptions
				.size()]);
	}

	public String[] getEpisodeCountOptions() {
		// Eight entries, ending with the all-episodes label at index 7.
		if (episodeCountOptions == null || episodeCountOptions.isEmpty()) {
			episodeCountOptions = new ArrayList<String>();
			episodeCountOptions.add(getString(ResourceIds.ONE_EPISODE));
			episodeCountOptions.add(getString(ResourceIds.TWO_EPISODES));
			episodeCountOptions.add(getString(ResourceIds.THREE_EPISODES));
			episodeCountOptions.add(getString(ResourceIds.FOUR_EPISODES));
			episodeCountOptions.add(getString(ResourceIds.FIVE_EPISODES));
			episodeCountOptions.add(getString(ResourceIds.TEN_EPISODES));
			episodeCountOptions.add(getString(ResourceIds.TWENTY_FIVE_EPISODES));
			episodeCountOptions
					.add(getString(ResourceIds.ALL_EPISODES));
		}

		return episodeCountOptions
				.toArray(new String[episodeCountOptions.size()]);
	}

	public String[] getSpaceOptions() {
		// Two entries: keep until space is needed, or until deleted.
		if (spaceOptions == null || spaceOptions.isEmpty()) {
			spaceOptions = new ArrayList<String>();
			spaceOptions.add(getString(ResourceIds.SPACE_NEEDED));
			spaceOptions.add(getString(ResourceIds.UNTIL_I_DELETE));
		}

		return spaceOptions.toArray(new String[spaceOptions.size()]);
	}

	public String[] getConflictOptions() {
		// Two entries: if possible, then no.
		if (conflictOptions == null || conflictOptions.isEmpty()) {
			conflictOptions = new ArrayList<String>();
			conflictOptions.add(getString(ResourceIds.IF_POSSIBLE));
			conflictOptions.add(getString(ResourceIds.NO));
		}

		return conflictOptions
				.toArray(new String[conflictOptions.size()]);
	}

	/**
	 * The lists are cleared rather than set to null; since each getter rebuilds an empty list, the
	 * next call re-reads the strings or filter names.
	 */
	public void clearOptionCaches() {
		if (channelNames != null) {
			channelNames.clear();
		}

		if (qualityOptions != null) {
			qualityOptions.clear();
		}

		if (recordingOptions != null) {
			recordingOptions.clear();
		}

		if (startOffsetOptions != null) {
			startOffsetOptions.clear();
		}

		if (lateOffsetOptions != null) {
			lateOffsetOptions.clear();
		}

		if (episodeCountOptions != null) {
			episodeCountOptions.clear();
		}

		if (spaceOptions != null) {
			spaceOptions.clear();
		}

		if (conflictOptions != null) {
			conflictOptions.clear();
		}
	}

	// Hands the request to the background service; bg selects request type
	// 1006 instead of 1004
	protected void startBackgroundRequest(JsonModel request, int requestType,
			boolean bg, String bodyId) {
		// The intent is addressed by the subclass's service name and limited to this package by
		// setPackage. requestType goes out under both bg.res.type and req.type, and responses come
		// back under one fixed broadcast action.
		Intent serviceIntent = new Intent(getServiceClass());
		serviceIntent.putExtra("request", request);
		if (bg) {
			serviceIntent.putExtra("bg.req.type", 1006);
		} else {
			serviceIntent.putExtra("bg.req.type", 1004);
		}
		serviceIntent.putExtra("bg.res.action", "com.torvatro.android.response.repeating");
		serviceIntent.putExtra("bg.res.type", requestType);
		serviceIntent.putExtra("req.type", requestType);
		serviceIntent.putExtra("bodyId", bodyId);
		serviceIntent.setPackage(getPackageName());
		startService(serviceIntent);
	}

	private PartnerInfo m_userstate;
	private List<PartnerInfo> tivousers;
	private ArrayList<String> m_keyList;
	private Map<String, UiDestinationInstance> dataSources;
	private Map<String, Boolean> featureFlags;
	private Map<String, String> featureValues;
	/**
	 * volatile, so a value written by one thread is seen by readers on other threads without
	 * further locking.
	 */
	public volatile boolean initialized = false;
	private TranscoderEndpoint session;

	@Override
	public void setListener(ClientDeviceType listener) {
		this.listener = listener;
	}

	public void setInitialized(boolean state) {
		this.initialized = state;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	@Override
	public void setSession(TranscoderEndpoint session) {
		this.session = session;
	}

	@Override
	public TranscoderEndpoint getSession() {
		return session;
	}

	@Override
	public void setIntent(Intent intent) {
		this.intent = intent;
	}

	@Override
	public Intent getIntent() {
		return this.intent;
	}

	private void initializeTivoGlobals() {
		try {
			// Any exception is logged and swallowed, so onCreate goes on to the analytics setup
			// even if this step fails.
			AppGlobals.initialize(this);
		} catch (Exception e) {
			AppLogger.logInfo("TivoApplication", "initializeTivoGlobals ERROR " + e.getMessage());
		}
	}

	private void initializeAnalytics() {
		AnalyticsTracker defaultTracker = AnalyticsTracker.getInstance();
		AppSettings sessionMgr = AppGlobals.getSessionManager();
		Context context = getApplicationContext();
		// Called for its side effect: it makes sure a device UUID is stored before any adapter is
		// created.
		getTag();
		// Each tracker type is registered only when the session manager reports it enabled, using
		// an adapter it creates with the application context.
		if (sessionMgr.isEnabled(TrackerType.LOG))
			defaultTracker.registerAdapter(
					TrackerType.LOG,
					sessionMgr.createAdapter(TrackerType.LOG, context));
	
		if (sessionMgr.isEnabled(TrackerType.ARM))
			defaultTracker.registerAdapter(
					TrackerType.ARM,
					sessionMgr.createAdapter(TrackerType.ARM, context));
	
		if (sessionMgr.isEnabled(TrackerType.GOOGLE))
			defaultTracker.registerAdapter(
					TrackerType.GOOGLE,
					sessionMgr.createAdapter(TrackerType.GOOGLE, context));
	
		if (sessionMgr.isEnabled(TrackerType.COMSCORE))
			defaultTracker.registerAdapter(
					TrackerType.COMSCORE,
					sessionMgr.createAdapter(TrackerType.COMSCORE, context));
	
		if (sessionMgr.isEnabled(TrackerType.CONVIVA))
			defaultTracker.registerAdapter(
					TrackerType.CONVIVA,
					sessionMgr.createAdapter(TrackerType.CONVIVA, context));
	
		if (sessionMgr.isEnabled(TrackerType.CONVIVA))
			defaultTracker.registerAdapter(
					TrackerType.CONVIVA,
					sessionMgr.createAdapter(TrackerType.CONVIVA, context));
	}
	// initialize tivo tv config lib
	private void initializeTivoTvConfig() {
	    // The library name comes from a string resource, so the library to load can be changed
	    // through resources.
	    TivoTvConfig.loadAndInit(getString(ResourceIds.partner_tvConfigLibName), getApplicationContext());
	}

	private void initializeRemoteMindSchema() {
	    // One resource value sets the default version for both outgoing requests and parsed
	    // responses, keeping the two in step.
	    String schemaVersion = getString(ResourceIds.partner_remoteMindSchemaVersion);
	    RpcRequest.setDefaultSchemaVersion(schemaVersion);
	    RpcResponse.setDefaultVersion(schemaVersion);
	}
}
