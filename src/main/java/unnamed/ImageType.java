/*
 * Enumerates image kinds, each pairing the label used in JSON with an integer code. Constants are
 * listed in alphabetical order of their labels, so their codes are not in sequence. Label lookup
 * through fromString uses a map built when the class loads, and any label the map lacks resolves
 * to _TRIO_UNKNOWN_.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ImageType {
    /**
     * Fallback constant returned for labels that match no other constant; its code,
     * Integer.MIN_VALUE, cannot equal any of the positive codes below.
     */
    _TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
    BACKGROUND("background", 24),
    BANNER("banner", 25),
    BANNER_LARGE("bannerLarge", 26),
    CANDY_BAR_ICON("candyBarIcon", 21),
    CAST_ENSEMBLE("castEnsemble", 1),
    CAST_ENSEMBLE_WITH_LOGO("castEnsembleWithLogo", 2),
    CAST_IN_CHARACTER("castInCharacter", 3),
    COVER_ART_ALBUM("coverArtAlbum", 4),
    COVER_ART_SINGLE("coverArtSingle", 5),
    GRID_ICON_CATEGORY("gridIconCategory", 27),
    GRID_ICON_CHANNEL("gridIconChannel", 28),
    GRID_ICON_MIX("gridIconMix", 29),
    GRID_ICON_MOVIE("gridIconMovie", 30),
    GRID_ICON_PERSON("gridIconPerson", 31),
    GRID_ICON_PROVIDER("gridIconProvider", 32),
    GRID_ICON_TV_SHOW("gridIconTvShow", 33),
    JUMP_TO_ICON("jumpToIcon", 35),
    LIVE_TV_ICON("liveTvIcon", 37),
    MOVIE_POSTER("moviePoster", 6),
    MOVIE_STILL("movieStill", 7),
    MUSIC_VIDEO_STILL("musicVideoStill", 8),
    NETWORK_LOGO("networkLogo", 18),
    PARTNER_PREVIEW_PANE_LOGO("partnerPreviewPaneLogo", 19),
    PARTNER_REMOTE_VOD_BUTTON("partnerRemoteVodButton", 36),
    PARTNER_SEARCH_RESULT_LOGO("partnerSearchResultLogo", 13),
    PARTNER_SEARCH_RESULT_PREVIEW_LOGO("partnerSearchResultPreviewLogo", 14),
    PARTNER_SOURCE_LOGO("partnerSourceLogo", 15),
    PERSON("person", 9),
    PRIMARY_BRANDING_LOGO("primaryBrandingLogo", 34),
    PRODUCT_ICON("productIcon", 38),
    SHOWCASE_BANNER("showcaseBanner", 16),
    SHOWCASE_PREVIEW("showcasePreview", 17),
    SOCIAL_IMAGE("socialImage", 20),
    TV_SHOW_EPISODE_STILL("tvShowEpisodeStill", 10),
    TV_SHOW_SEASON_DVD_BOX_ART("tvShowSeasonDvdBoxArt", 11),
    TV_SHOW_SERIES_LOGO("tvShowSeriesLogo", 12);

    private String name;
    private Integer value;

    /**
     * Keyed by toString, that is the label rather than the constant name, so
     * fromString("moviePoster") matches while fromString("MOVIE_POSTER") does not.
     */
    private static final Map<String, ImageType> BY_NAME = new HashMap<>();

    static {
        // This static block runs after all constants have been created, so values() returns the
        // complete set here.
        for (ImageType t: values()) {
            BY_NAME.put(t.toString(), t);
        }
    }

    private static final Map<Integer, ImageType> BY_VALUE = new HashMap<>();

    static {
        for (ImageType t: values()) {
            BY_VALUE.put(t.getValue(), t);
        }
    }

    ImageType(String name, Integer value) {
        this.name = name;
        this.value = value;
    }
    public final int getValue() {
        return value;
    }

    /**
     * Final, so the label returned here stays both the key used by BY_NAME and the text the JSON
     * models write.
     */
    @Override
    public final String toString() {
        return this.name;
    }

    public static ImageType fromString(String name) {
        ImageType t = BY_NAME.get(name);
        return (t==null) ? _TRIO_UNKNOWN_ : t;
    }
}
