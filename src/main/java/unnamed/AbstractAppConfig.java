/*
 * Supplies shared partner settings: the remote server endpoint, channel filters, fixed web links,
 * image and share URLs, and locale date and time formats. initialize must run first. It stores the
 * application context, which string lookup, saved-endpoint lookup and the date and time methods
 * all read. It then picks the saved endpoint out of remoteEnvs by its stored name and builds the
 * default filters. Filters live in one ordered list plus two maps, one keyed by code and one by
 * index, all filled together through addFilter. remoteEnvs must already hold the candidate
 * endpoints when initialize runs, because findSavedEnv iterates it.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.torvatro.android.application.BasicTivoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Default partner configuration.
 */
public abstract class AbstractAppConfig implements AppConfig {
    /**
     * In getImageUrl the %s slot receives the image id masked to its low 16 bits, and the logo
     * base URL for the provider is placed in front of this pattern.
     */
    protected final String imageUrlFormat = "/65x55/%s.png";

    protected final String host = "secure-api.dvr-vendor.example";
    protected final int port = 443;
    protected final String environment = "USProduction";
    protected final String serviceName = "tms";

    /**
     * Set by initialize and null until then; while it is null, getLocalizedString returns
     * placeholder text instead of resource strings.
     */
    protected Context context;

    /**
     * The remote host, port and ChannelKey getters all read this endpoint; initialize replaces it
     * only when the saved environment name matches one in remoteEnvs.
     */
    protected ServerEndpoint remoteEnv;
    protected List<ServerEndpoint> remoteEnvs;
    protected String tsn;

    /**
     * Guard so the default filters are added only once, even if addDefaultFilters runs again, for
     * example on a second initialize call.
     */
    protected boolean channelFiltersLoaded = false;
    /**
     * Ordered list behind getFilters and getFilterNames; the two maps below index the same
     * segments by end value (filter code) and by start value (index).
     */
    protected List<TextSegment> filters = new ArrayList<TextSegment>();
    protected Map<Integer,TextSegment> filtersByCode = new HashMap<Integer,TextSegment>();
    protected Map<Integer,TextSegment> filtersByIndex = new HashMap<Integer,TextSegment>();

    protected void addDefaultFilters() {
        if ( !this.channelFiltersLoaded ) {
            this.channelFiltersLoaded = true;
            // Each default segment uses the same number for start and end, so its index equals its
            // code: 0, 1 and 2.
            this.addFilter( new TextSegment( 0, 0, getLocalizedString( ResourceIds.ALL_CHANNELS ), DrawableIds.chan_filter_all, DrawableIds.filter_all_icon_transparent ) );
            this.addFilter( new TextSegment( 1, 1, getLocalizedString( ResourceIds.MY_CHANNELS ), DrawableIds.chan_filter_my, DrawableIds.filter_my_channels_icon_black ) );
            this.addFilter( new TextSegment( 2, 2, getLocalizedString( ResourceIds.FAVORITE_CHANNELS ), DrawableIds.chan_filter_favorites, DrawableIds.filter_favorites_heart_icon_black ) );
        }
    }

    protected String getLocalizedString( int id ) {
        // Without a context the resource cannot be resolved, so id 5 yields the text "ID 5" rather
        // than an exception.
        return this.context != null ? this.context.getString( id ) : "ID " + id;
    }

    public void initialize( BasicTivoApplication application ) {
        this.context = application;

        // Reads preferences through the context, so the context must be stored on the line above
        // first.
        ServerEndpoint remote = findSavedEnv();
        if ( remote != null ) {
            this.remoteEnv = remote;
        }

        // Runs after the context is set, so filter names come from resources rather than
        // placeholder text.
        this.addDefaultFilters();
    }

    protected ServerEndpoint findSavedEnv() {
        // When the key is absent the name is null, no endpoint's environment equals null, and the
        // loop ends with a null result.
        String environmentName = PreferenceStore.contains( this.context, "lastRemoteMindEnv" ) ? PreferenceStore.getString( this.context, "lastRemoteMindEnv" ) : null;
        for ( ServerEndpoint value : this.remoteEnvs ) {
            if ( value.getEnvironment().equals( environmentName ) ) {
                return value;
            }
        }

        return null;
    }

    @Override
    public boolean isSupportedTsn( String tsn ) {
        // A tsn qualifies when it begins with one of four fixed lower-case prefixes; the check is
        // case-sensitive, so an upper-case prefix is rejected.
        return hasKnownTsnPrefix( tsn );
    }

    private static boolean hasKnownTsnPrefix( String tsn ) {
        return tsn.startsWith( "c00" )
               || tsn.startsWith( "c8a" )
               || tsn.startsWith( "cf0" )
               || tsn.startsWith( "cfa" );
    }

    @Override
    public String getRemoteHost() {
        return this.remoteEnv.getHost();
    }

    @Override
    public int getRemotePort() {
        return this.remoteEnv.getPort();
    }

    @Override
    public ChannelKey getRemoteConfig() {
        // Builds a new key from the current endpoint on each call, so it reflects the endpoint
        // chosen by initialize.
        return new ChannelKey( this.remoteEnv.getHost(), this.remoteEnv.getPort() );
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public UseMode getUseMode() {
        return UseMode.UseReceived;
    }

    /**
     * Reads the flag selected by getUseMode, which here returns UseReceived unless a subclass
     * overrides it. defaultValue is returned when channel is null or the selected flag is absent;
     * for example, a channel with no received flag and defaultValue true yields true.
     */
    @Override
    public boolean resolveUseFlag( Channel channel, boolean defaultValue ) {
        if ( channel != null ) {
            switch ( getUseMode() ) {
                case UseReceived:
                    if ( channel.hasIsReceived() ) {
                        return channel.getIsReceived();
                    }

                    break;

                case UseEntitled:
                    if ( channel.hasIsEntitled() ) {
                        return channel.getIsEntitled();
                    }

                    break;
            }
        }

        return defaultValue;
    }

    /**
     * Gets the version.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public List<TextSegment> getFilters() {
        // Returns the live list, so changes a caller makes alter it without updating the two
        // lookup maps.
        return this.filters;
    }

    /**
     * Adds the segment to all three collections. A second segment with an existing code or index
     * replaces that map entry, but both segments stay in the list.
     */
    protected void addFilter( TextSegment segment ) {
        this.filters.add( segment );
        this.filtersByCode.put( segment.getEnd(), segment );
        this.filtersByIndex.put( segment.getStart(), segment );
    }

    @Override
    public List<String> getFilterNames() {
        List<String> names = new ArrayList<String>();
        for ( TextSegment segment : getFilters() ) {
            names.add( segment.getText() );
        }

        return names;
    }

    @Override
    public int getFilterIndex( int filterCode ) {
        TextSegment filter = getFilterByCode( filterCode );
        // Translates a code to a position: code 2 finds segment (2, 2) and yields 2, while an
        // unknown code yields -1.
        return filter != null ? filter.getStart() : -1;
    }

    @Override
    public TextSegment getFilterByIndex( int index ) {
        // Returns null for an index that has no filter.
        return filtersByIndex.get( index );
    }

    @Override
    public TextSegment getFilterByCode( int code ) {
        return filtersByCode.get( code );
    }

    @Override
    public String getStreamUrl() {
        return "http://dvr-vendor.example/stream";
    }

    @Override
    public String getRoamioUrl() {
        return "http://dvr-vendor.example/roamio";
    }

    @Override
    public String getAndroidUrl() {
        return "http://www.dvr-vendor.example/android";
    }

    @Override
    public String getOpenSourceUrl() {
        return "http://www.dvr-vendor.example/opensource/androidapp/";
    }

    @Override
    public String getLoginUrl( boolean isForSparklerTab ) {
        return isForSparklerTab ? "https://www.dvr-vendor.example/mma/login/show.do" : "https://www.dvr-vendor.example/app-ui/#/signin";
    }

    @Override
    public String getSupportUrl() {
        return "http://support.dvr-vendor.example/android";
    }

    @Override
    public String getHomeUrl() {
        return "http://www.dvr-vendor.example";
    }

    @Override
    public String getHelpUrl() {
        return "http://support.dvr-vendor.example/android";
    }

    @Override
    public String getForumUrl() {
        return "http://support.dvr-vendor.example/android";
    }

    @Override
    public String getActivationUrl() {
        return "http://dvr-vendor.example/mma/activate.do?tsn=";
    }

    @Override
    public String getWatchAnywhereUrl() {
        return "http://www.dvr-vendor.example/discover/service#watchanywhere";
    }

    @Override
    public String getStreamDownloadHelpUrl() {
        return "http://www.dvr-vendor.example/my-account/how-to/stream-and-download-shows-your-mobile-device";
    }

    @Override
    public String getStreamHowToUrl() {
        return "http://www.dvr-vendor.example/stream/how-to/";
    }

    /**
     * Gets the URL to the specified image
     */
    @Override
    public String getImageUrl( String logoImageProvider, int imageId ) {
        // The base stays empty when the services return no base URL for the provider. Example:
        // base "B" and imageId 0x12345 mask to 0x2345, which is 9029, giving "B/65x55/9029.png".
        String imageUrlBase = "";
        String urlPrefix = AppGlobals.getServices().getLogoImageBaseUrl( logoImageProvider );
        if ( urlPrefix != null ) {
            imageUrlBase = urlPrefix;
        }

        // keep only the lower 16 bits of the image id
        return String.format( imageUrlBase + this.imageUrlFormat, imageId & 0xFFFF );
    }

    /**
     * Gets the TSN.
     */
    @Override
    public String getTsn() {
        return tsn;
    }

    /**
     * Gets the base url for the application's website
     */
    @Override
    public String getBaseUrl() {
        return "http://www.dvr-vendor.example";
    }

    /**
     * Gets the valid values for closed caption types
     */
    @Override
    public List<String> getClosedCaptionTypes() {
        // Builds a new mutable list on each call, holding the single type "CC".
        return new ArrayList<String>( Arrays.asList( "CC" ) );
    }

    /**
     * Gets value used to indicate that a field has not been set
     */
    @Override
    public int getUnsetValue() {
        // This is the same -1 that getFilterIndex returns for an unknown filter code.
        return -1;
    }

    /**
     * Gets whether the current locale uses a 24 hour clock.
     */
    @Override
    public boolean is24HourClock() {
        // Reads the system clock preference through the context stored by initialize.
        return DateFormat.is24HourFormat( this.context );
    }

    /**
     * Gets the date format order. Note that this order does not include the time portion of the date.
     */
    @Override
    public char[] getDateFormatOrder() {
        return DateFormat.getDateFormatOrder( this.context );
    }

    @Override
    public java.text.DateFormat getDateFormat() {
        // Delegates to DateTimeUtils instead of the stored context, unlike the two methods above.
        return DateTimeUtils.userDateFormat();
    }

    @Override
    public String getFacebookAppId() {
        return context.getString( ResourceIds.FACEBOOK_APP_ID );
    }

    @Override
    public String getShareUrl( String offerId ) {
        // Share and share-page URLs are the same short URL, built from the offer id after
        // FormatUtils strips its prefix.
        return buildShortUrl( offerId );
    }

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public String getTwitterConsumerKey() {
        return context.getString( ResourceIds.TWITTER_OAUTH_CONSUMER_KEY );
    }

    @Override
    public String getTwitterConsumerSecret() {
        return context.getString( ResourceIds.TWITTER_OAUTH_CONSUMER_SECRET );
    }

    @Override
    public String getSharePageUrl( String offerId ) {
        // Gives the same URL as getShareUrl for the same offer id.
        return buildShortUrl( offerId );
    }

    @Override
    public String getTermsUrl() {
        return "http://www.dvr-vendor.example/legal/terms";
    }

    @Override
    public String getPrivacyUrl() {
        return "http://www.dvr-vendor.example/legal/privacy";
    }

    private static String buildShortUrl( String offerId ) {
        return "http://www.dvr-vendor.example/s/" + FormatUtils.stripTivoPrefix( offerId );
    }

    @Override
    public boolean isPrivacyOptional() {
        return false;
    }

    @Override
    public int getDefaultChannelFilterId() {
        // 0 is the code of the "all channels" filter added by addDefaultFilters.
        return 0;
    }

    @Override
    public String getStationFilter() {
        return null;
    }
}
