/*
 * Enumerates display areas, each with a wire name returned by toString and an integer code
 * returned by getValue. The static block runs after every constant is built and indexes each of
 * them twice: by wire name in BY_NAME and by code in BY_VALUE. fromName resolves a string from
 * parsed input through BY_NAME. When a serializer appends a constant, its toString puts the wire
 * name into the JSON.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
* Display area
*/
public enum DisplayArea {
/**
 * Fallback for names not in the table. Integer.MIN_VALUE keeps its code apart from the listed
 * codes, which lie between 1 and 34.
 */
_TRIO_UNKNOWN_("_TRIO_UNKNOWN_", Integer.MIN_VALUE),
ALSO_AVAILABLE_FROM("alsoAvailableFrom", 21),
DELETE_DIALOG_OVERLAY_GOLD_STAR("deleteDialogOverlayGoldStar", 33),
FIND_TV_MOVIES_VIDEOS("findTvMoviesVideos", 22),
GRID_GUIDE("gridGuide", 5),
HELP_SCREEN("helpScreen", 1),
INFO_BANNER_TAB_1("infoBannerTab1", 2),
INFO_BANNER_TAB_2("infoBannerTab2", 3),
INFO_BANNER_TAB_3("infoBannerTab3", 4),
LIVE_TV("liveTv", 6),
MY_SHOWS_GROUP_SCREEN_GOLD_STAR("myShowsGroupScreenGoldStar", 34),
MY_SHOWS_OPTIONAL_FOLDERS("myShowsOptionalFolders", 27),
MY_SHOWS_PARTNER_APPS("myShowsPartnerApps", 28),
PARENTAL_CONTROLS_OTHER_LOCKS_MENU("parentalControlsOtherLocksMenu", 12),
PIN_CHALLENGE("pinChallenge", 23),
PLAYBACK_SCREEN("playbackScreen", 24),
SEARCH_OVERLAY("searchOverlay", 8),
SEARCH_OVERLAY_ALL("searchOverlayAll", 15),
SEARCH_OVERLAY_MOVIES("searchOverlayMovies", 16),
SEARCH_OVERLAY_MUSIC("searchOverlayMusic", 17),
SEARCH_OVERLAY_OTHER_VIDEOS("searchOverlayOtherVideos", 18),
SEARCH_OVERLAY_SPORTS("searchOverlaySports", 19),
SEARCH_OVERLAY_TV_SHOWS("searchOverlayTvShows", 20),
SHOWCASES_AND_APPS_RIGHT_PANE_OPTIONS("showcasesAndAppsRightPaneOptions", 9),
SYSTEM_INFO_DIAGNOSTICS_APP_MENU("systemInfoDiagnosticsAppMenu", 13),
TIVO_CENTRAL_BROWSE_FLY_OUT_PARTNER_APPS("tivoCentralBrowseFlyOutPartnerApps", 26),
TIVO_CENTRAL_GOLD_STAR("tivoCentralGoldStar", 32),
VOD_FIND_ACTIONS_ENTITLEMENT_ACTION("vodFindActionsEntitlementAction", 29),
WATCH_NOW_TVE("watchNowTve", 25),
WATCH_NOW_TVE_MOVIES("watchNowTveMovies", 30),
WATCH_NOW_TVE_T_V("watchNowTveTV", 31),
WATCH_RECORDING("watchRecording", 10),
WATCH_VOD("watchVod", 11),
WHAT_TO_WATCH_SPORTS_ON_LIVE_TV("whatToWatchSportsOnLiveTv", 14);
private String name;
private Integer value;
private static final Map<String, DisplayArea> BY_NAME = new HashMap<String, DisplayArea>();
private static final Map<Integer, DisplayArea> BY_VALUE ;

DisplayArea(String name, Integer value){
this.name = name;
this.value=value;
}
final public int getValue(){
return value;
}
final public  String toString(){
return name;
}
static {
// The maps are filled here rather than in the constructor because an enum constructor may not read
// the class's static fields. The keys are wire names, so lookups are case-sensitive.
for(DisplayArea t: DisplayArea.values()){
BY_NAME.put(t.toString(), t);
}
BY_VALUE = new HashMap<Integer, DisplayArea>();
for(DisplayArea t: DisplayArea.values()){
BY_VALUE.put(t.getValue(), t);
}
}
/**
 * Example: "gridGuide" gives GRID_GUIDE. The constant name "GRID_GUIDE", or null, finds no key and
 * gives _TRIO_UNKNOWN_.
 */
public static  DisplayArea fromName(String name){
DisplayArea result = BY_NAME.get(name);
if(result==null)
result = _TRIO_UNKNOWN_;
return result;
}
}
