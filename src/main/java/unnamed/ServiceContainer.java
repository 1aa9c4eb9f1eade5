/*
 * Gathers six shared objects, each fetched once in the constructor from static accessors, and
 * hands them out through plain getters. Field and getter names differ from the types they hold:
 * getAppConfig returns the TcpConnection, getCacheManager the AppContainer from
 * AppGlobals.getGlobalManager.
 */
package unnamed;

/**
 * Holds the services and managers that are exposed outside of the package.
 */
public class ServiceContainer {

    private TcpConnection appConfig;
    private GlobalMindDataManager networkClient;
    private AppContainer cacheManager;
    private DeviceManager eventBus;
    private AnalyticsTracker preferences;
    private BgManager analytics;

    /**
     * The accessors run only here, so anything they would return later is not seen through an
     * existing container.
     */
    public ServiceContainer() {
        appConfig = TcpConnection.getInstance();
        networkClient = AppGlobals.getServices();
        eventBus = DeviceManager.getInstance();
        preferences = AnalyticsTracker.getInstance();
        cacheManager = AppGlobals.getGlobalManager();
        analytics = BgManager.getInstance();
    }

    public AppContainer getCacheManager() {
        return cacheManager;
    }

    public TcpConnection getAppConfig() {
        return appConfig;
    }

    public GlobalMindDataManager getNetworkClient() {
        return networkClient;
    }

    public DeviceManager getEventBus() {
        return eventBus;
    }

    public AnalyticsTracker getPreferences() {
        return preferences;
    }

    public BgManager getAnalytics() {
        return analytics;
    }

}
