package unnamed;

import com.torvatro.android.application.BasicTivoApplication;

/**
 * The container for all configuration information specific to a partner and its application.
 */
public interface AppContainer {
    /**
     * Gets the partner configuration
     */
    AppConfig getConfig();

    void initialize( BasicTivoApplication application );

    /**
     * Returns AppSettings, unlike AppConfig.getRemoteConfig, which returns a ChannelKey.
     */
    AppSettings getRemoteConfig();

    ActivityCallbacks getMindSession();

    StreamingCallback getAccountState();

    DeviceCapabilities getDeviceCapabilities();
}
