package unnamed;

import com.torvatro.android.application.BasicTivoApplication;

/**
 * Provides global access to the app's manager objects.
 */
public class AppGlobals {

    private static BasicTivoApplication application;

    /** Flag for whether or not globals have been initialized. */
    private static boolean initialized = false;

    /** Global variables held by this app. */
    private static AppContainer globalManager = null;
    private static GlobalMindDataManager services = null;

    /** This is not to be instantiated. */
    protected AppGlobals() {
    }

    public static BasicTivoApplication getApplication() {
        return application;
    }

    /** @return The settings object. */
    public static AppConfig getSettings() {
        return globalManager.getConfig();
    }

    public static AppSettings getSessionManager() {
        return globalManager.getRemoteConfig();
    }

    public static DeviceCapabilities getNetworkManager() {
        return globalManager.getDeviceCapabilities();
    }

    /**
     * Sets the device manager on the returned object on every call.
     */
    public static ActivityCallbacks getUiContext() {
        ActivityCallbacks ctx = globalManager.getMindSession();
        ctx.addEvent(DeviceManager.getInstance());
        return ctx;
    }

    public static StreamingCallback getPlatformInfo() {
        return globalManager.getAccountState();
    }
    
    /** @return The services data manager */
    public static GlobalMindDataManager getServices() {
        return services;
    }

    /**
     * A second successful call throws. The manager class is named in a resource and created
     * reflectively. It needs a public no-argument constructor and must be an AppContainer.
     */
    public static void initialize(final BasicTivoApplication app) throws Exception {
        /*
         * Lock on this object to make sure that more than one app cannot call this at any given
         * time, although it should not need to be explicitly called this way.
         */
        synchronized (AppGlobals.class) {
            if (initialized) {
                throw new Exception("Duplicate initialization for TivoGlobals");
            }
            
            application = app;

            // create and initialize the global manager object.
            globalManager = (AppContainer) Class.forName(
                    app.getString(ResourceIds.partner_globalManager)).newInstance();
            globalManager.initialize(app);
            
            services = new GlobalMindDataManager(app);
            
            // Set last, so an exception earlier leaves the flag false and a retry possible. Fields
            // assigned before the failure stay set.
            initialized = true;
        }
    }

    public static AppContainer getGlobalManager() {
        return globalManager;
    }

    /**
     * Replaces the manager without checking or setting the initialized flag.
     */
    public static void setGlobalManager(final AppContainer globalManager) {
        AppGlobals.globalManager = globalManager;
    }

    public static void setServices(final GlobalMindDataManager services) {
        AppGlobals.services = services;
    }

}
