/*
 * Supplies one variant's server endpoints, channel filter tabs, date format and web links on top
 * of AbstractAppConfig. The constructor fills the inherited endpoint list and picks the production
 * endpoint as the current one. addDefaultFilters fills the inherited filter list once, and
 * getFilters then hands that list out. The link getters return fixed strings and ignore their
 * arguments, so switching endpoints changes none of the links.
 */
package unnamed;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlterexTivoConfig extends AbstractAppConfig {
    /**
     * Each name, host and port group of fields is read only by the constructor, which turns it
     * into one ServerEndpoint.
     */
    private final String devName = "CHDev1";
    private final String devHost = "dev-api.example";
    private final int devPort = 2194;

    private final String labName = "";
    private final String labHost = "lab-api.example";
    private final int labPort = 443;

    private final String fallbackName = "";
    private final String fallbackHost = "";
    private final int fallbackPort = 2194;

    private final String prodName = "CHProduction";
    private final String prodHost = "prod-api.example";
    private final int prodPort = 443;

    private final String stagingName = "CHStaging";
    private final String stagingHost = "staging-api.example";
    private final int stagingPort = 443;

    public AlterexTivoConfig() {
        ServerEndpoint dev = new ServerEndpoint(devName, devHost, devPort);
        ServerEndpoint fallback = new ServerEndpoint(fallbackName, fallbackHost, fallbackPort);
        ServerEndpoint lab = new ServerEndpoint(labName, labHost, labPort);
        ServerEndpoint prod = new ServerEndpoint(prodName, prodHost, prodPort);
        ServerEndpoint staging = new ServerEndpoint(stagingName, stagingHost, stagingPort);
        // The list keeps the order dev, fallback, lab, prod, staging. Arrays.asList gives a
        // fixed-size list, so entries can be replaced but not added or removed.
        remoteEnvs = Arrays.asList(dev, fallback, lab, prod, staging);
        // Production is the starting endpoint, and it is the same object held in the list above.
        remoteEnv = prod;

        tsn = "http://203.0.113.10:8080/images-production/";
    }

    @Override
    protected void addDefaultFilters() {
        // The flag makes the method idempotent: a second call adds nothing, so the four tabs are
        // never duplicated.
        if (!channelFiltersLoaded){
            channelFiltersLoaded = true;
            // Tabs are added in display order with numbers 0 to 3. Each tab gets localized text
            // and two drawables.
            TextSegment allSegment = new TextSegment(0,0,getLocalizedString(ResourceIds.ALL_CHANNELS), DrawableIds.chan_filter_all, DrawableIds.filter_all_icon_transparent);
            addFilter(allSegment);

            TextSegment mySegment = new TextSegment(1, 1,getLocalizedString(ResourceIds.MY_CHANNELS), DrawableIds.chan_filter_my, DrawableIds.filter_my_channels_icon_black);
            addFilter(mySegment);

            TextSegment favoritesSegment = new TextSegment(2, 2,getLocalizedString(ResourceIds.FAVORITE_CHANNELS), DrawableIds.chan_filter_favorites, DrawableIds.filter_favorites_heart_icon_black);
            addFilter(favoritesSegment);

            TextSegment streamingSegment = new TextSegment(3, 3, getLocalizedString(ResourceIds.STREAMING_CHANNELS), DrawableIds.chan_filter_streaming, DrawableIds.filter_streaming_icon_black);
            addFilter(streamingSegment);
        }
    }

    @Override
    public int getDefaultChannelFilterId() {
        // 0 matches the all-channels tab, which addDefaultFilters builds first.
        return 0;
    }

    @Override
    public List<TextSegment> getFilters() {
        // Returns the inherited list itself, not a copy. It is therefore empty until
        // addDefaultFilters has run, and changes made by callers reach this config.
        return filters;
    }

    @Override
    public UseMode getUseMode() {
        return UseMode.UseEntitled;
    }

    public String getDeviceUrl() {
        return "http://www.provider.example/kundservice/tv/enheter";
    }

    @Override
    public String getHomeUrl() {
        return "http://www.provider.example";
    }

    @Override
    public String getLoginUrl(boolean signup) {
        // The signup flag is ignored, so sign-up and log-in lead to the same page.
        return "https://www.provider.example/adresskontroll/logga-in/-/696168/696168/-/view/newPassword/-/index.html";
    }

    @Override
    public String getForumUrl() {
        return "http://www.provider.example/kundservice/tv/enheter";
    }

    public String getPackagesUrl() {
        return "http://www.provider.example/tv/tv-paket";
    }

    @Override
    public String getSupportUrl() {
        return "http://www.provider.example/kundservice/tv/enheter";
    }

    @Override
    public String getHelpUrl() {
        return "http://www.provider.example/kundservice/tv/enheter";
    }

    public List<String> getDisabledServices() {
        // A new empty list is built on each call, so callers can add to it without changing later
        // results.
        return new ArrayList<String>();
    }

    public boolean supportsDownloads() {
        return true;
    }

    @Override
    public DateFormat getDateFormat(){
        // Delegates to Android's date format for the user's locale settings, read through the
        // inherited context field.
        return android.text.format.DateFormat.getDateFormat(this.context);
    }

    @Override
    public String getShareUrl( String internetServerUrl )
    {
        // The server URL argument is not used; every input gets the same fixed link, as in
        // getSharePageUrl.
        return "http://share.provider.example";
    }

    @Override
    public boolean isFeatureEnabled() {
        return false;
    }

    @Override
    public String getSharePageUrl( String internetServerUrl )
    {
        return "http://share.provider.example";
    }
}
