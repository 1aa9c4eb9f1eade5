package unnamed;

import java.text.DateFormat;
import java.util.List;

/**
 * Configuration information specific to a partner
 */
public interface AppConfig {
    // Date/Time formatting
    boolean is24HourClock();

    char[] getDateFormatOrder();

    DateFormat getDateFormat();

    String getFacebookAppId();

    boolean isFeatureEnabled();

    String getTwitterConsumerKey();

    String getTwitterConsumerSecret();

    String getTermsUrl();

    boolean isPrivacyOptional();

    String getPrivacyUrl();

    String getImageUrl( String logoImageProvider, int index );

    String getLoginUrl( boolean isForSparklerTab );

    boolean isSupportedTsn( String tsn );

    boolean resolveUseFlag( Channel channel, boolean defaultValue );

    /**
     * AbstractAppConfig returns -1 when the code is unknown.
     */
    int getFilterIndex( int filterCode );

    String getShareUrl( String id );

    /**
     * In AbstractAppConfig, lookup by index uses a segment's start value and lookup by code uses
     * its end value.
     */
    TextSegment getFilterByIndex( int code );

    String getSharePageUrl( String id );

    String getRemoteHost();

    int getRemotePort();

    TextSegment getFilterByCode( int type );

    ChannelKey getRemoteConfig();

    String getServiceName();

    UseMode getUseMode();

    int getVersion();

    List<TextSegment> getFilters();

    List<String> getFilterNames();

    // Partner specific URLs

    String getStreamUrl();

    String getRoamioUrl();

    String getAndroidUrl();

    String getOpenSourceUrl();

    String getSupportUrl();

    String getHomeUrl();

    String getHelpUrl();

    String getForumUrl();

    String getActivationUrl();

    String getWatchAnywhereUrl();

    String getStreamDownloadHelpUrl();

    String getStreamHowToUrl();

    String getTsn();

    String getBaseUrl();

    // Caption types
    List<String> getClosedCaptionTypes();

    /**
     * AbstractAppConfig returns -1.
     */
    int getUnsetValue();

    /** @return the code of the channel filter used until the user picks one */
    int getDefaultChannelFilterId();

    /** @return the station namespace for station searches, or null for all stations */
    String getStationFilter();
}
