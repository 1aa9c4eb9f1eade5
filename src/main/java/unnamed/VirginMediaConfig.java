/*
 * Supplies fixed configuration for one brand: a set of named server environments, the default
 * channel filters, and the help, legal and sharing URLs. The constructor builds one ServerEndpoint
 * per environment, stores them in the inherited remoteEnvs list, and selects production as the
 * active remoteEnv. Other methods return constants, apart from the date format, which depends on
 * the inherited context.
 */
package unnamed;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Application configuration settings: server environments, channel filters and service URLs.
 */
public class VirginMediaConfig extends AbstractAppConfig {

    private final String brandName = "virgin";

    // ENG environment details
    private final String engServerName = "VMEng";
    /**
     * The eng environment is addressed by an IPv4 literal, while every other environment uses a
     * host name; all seven use port 443.
     */
    private final String engServerAddress = "203.0.113.140";
    private final int engServerPort = 443;

    // lab environment
    private final String labServerName = "VMLab1";
    private final String labServerHost = "secure-api.val.provider.example";
    private final int labServerPort = 443;

    // QE1 environment
    private final String qe1ServerName = "VMQE1";
    private final String qe1ServerHost = "secure-api.qe1.vendor.example";
    private final int qe1ServerPort = 443;

    // QE2 environment
    private final String qe2ServerName = "VMQE2";
    private final String qe2ServerHost = "secure-api.qe2.vendor.example";
    private final int qe2ServerPort = 443;

    // QE3 environment
    private final String qe3ServerName = "VMQE3";
    private final String qe3ServerHost = "secure-api.qe3.vendor.example";
    private final int qe3ServerPort = 443;

    // production environment
    private final String productionServerName = "VMProduction";
    private final String productionServerHost = "secure-api.provider.example";
    private final int productionServerPort = 443;

    // staging environment
    private final String stagingServerName = "VMStaging";
    private final String stagingServerHost = "secure-api.st.provider.example";
    private final int stagingServerPort = 443;

    protected final int maxItems = 100;

    /** Constructor
     * The host addresses here are for eng, lab, qe, staging, and production
     * The ports are standard tls
     */
    public VirginMediaConfig() {

        /* Construct the remote environments */
        ServerEndpoint engEndpoint = new ServerEndpoint(engServerName, engServerAddress, engServerPort);
        ServerEndpoint labEndpoint = new ServerEndpoint(labServerName, labServerHost, labServerPort);
        ServerEndpoint qe1Endpoint = new ServerEndpoint(qe1ServerName, qe1ServerHost, qe1ServerPort);
        ServerEndpoint qe2Endpoint = new ServerEndpoint(qe2ServerName, qe2ServerHost, qe2ServerPort);
        ServerEndpoint qe3Endpoint = new ServerEndpoint(qe3ServerName, qe3ServerHost, qe3ServerPort);
        ServerEndpoint stagingEndpoint = new ServerEndpoint(stagingServerName, stagingServerHost, stagingServerPort);
        ServerEndpoint productionEndpoint = new ServerEndpoint(productionServerName, productionServerHost, productionServerPort);

        remoteEnvs = new ArrayList<>();
        // Arrays.asList returns a fixed-size list, so adding or removing environments at runtime
        // throws UnsupportedOperationException; new environments must be added to this call.
        remoteEnvs = Arrays.asList(engEndpoint, labEndpoint, qe1Endpoint, qe2Endpoint, qe3Endpoint, stagingEndpoint, productionEndpoint);
        // Production is the active environment until another is selected.
        remoteEnv = productionEndpoint;

        tsn = "http://203.0.113.11:8080/images-staging/";
    }

    @Override
    protected void addDefaultFilters() {
        // The flag is set before the filters are added, so repeated calls add nothing and the
        // three filters are never duplicated.
        if (!channelFiltersLoaded) {
            channelFiltersLoaded = true;
            addFilter(new TextSegment(0, 0, getLocalizedString(ResourceIds.ALL_CHANNELS), DrawableIds.chan_filter_all, DrawableIds.filter_all_icon_transparent));
            addFilter(new TextSegment(1, 2, getLocalizedString(ResourceIds.FAVORITE_CHANNELS), DrawableIds.chan_filter_favorites, DrawableIds.filter_favorites_heart_icon_black));
            addFilter(new TextSegment(2, 3, getLocalizedString(ResourceIds.STREAMING_CHANNELS), DrawableIds.chan_filter_streaming, DrawableIds.filter_streaming_icon_black));
        }
    }

    @Override
    public boolean isSupportedTsn(String TSN) {
        // Every TSN is rejected here, whatever its value.
        return false;
    }

    @Override
    public String getServiceName() {
        return brandName;
    }

    @Override
    public int getVersion(){
        // Returns 0 unconditionally.
        return 0;
    }

    @Override
    public List<TextSegment> getFilters() {
        // This returns the inherited filters list itself, not a copy, so changes made by callers
        // alter this configuration's filters.
        return filters;
    }

    @Override
    public String getAndroidUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/about/";
    }

    @Override
    public String getOpenSourceUrl() {
        return "http://www.provider.example";
    }

    @Override
    public String getLoginUrl(boolean newAccount) {
        // The newAccount flag is ignored; both cases get the same page.
        return "http://my.provider.example/forgot-details/password";
    }

    @Override
    public String getSupportUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/troubleshooting/";
    }

    @Override
    public String getHomeUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/upgrade/";
    }

    @Override
    public String getHelpUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/homeconnectivity/";
    }

    @Override
    public String getForumUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/devices/";
    }

    @Override
    public String getBaseUrl() {
        return "http://www.provider.example/apps/android/tvanywhere/help/";
    }

    @Override
    public List<String> getClosedCaptionTypes() {
        String[] types = {"AD", "S", "SL"};
        // A new ArrayList is built on each call, so a caller can modify its copy without affecting
        // other callers.
        return new ArrayList<String>(Arrays.asList(types));
    }

    @Override
    public int getUnsetValue() {
        return 100;
    }

    @Override
    public String getShareUrl(String section) {

        // The section argument is ignored, and the same holds for getSharePageUrl.
        return "http://www.provider.example/apps/android/social/facebook/";
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public String getSharePageUrl(String section) {
        return "http://www.provider.example/apps/android/social/twitter/";
    }

    @Override
    public String getTermsUrl(){
        return "http://www.provider.example/apps/android/tvanywhere/eula/";
    }

    @Override
    public DateFormat getDateFormat(){
        // The fully qualified Android class is named here because java.text.DateFormat is
        // imported. It returns a format that follows the device's date settings for the inherited
        // context.
        return android.text.format.DateFormat.getDateFormat(context);
    }
}
