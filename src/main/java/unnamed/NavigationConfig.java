/*
 * Static lookup tables for analytics reporting: one maps a screen key to the page identifier
 * reported for it, and the other maps an action key to the action type reported. Each map is built
 * once, when the class is first loaded, by a private builder that fills a new HashMap and returns
 * it. Several screen keys share one page identifier, so a page id cannot be traced back to a
 * single screen.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class NavigationConfig {
	
    /**
     * Public and not final, so code outside the class can replace this value after class load, and
     * so can the version string below it.
     */
    public static String analyticsNamespace = "ns_st_pb";   
    public static String analyticsVersion = "1";   
    
    // page key -> page analytics id
    public static final Map<String, String> pageRoutes = buildPageRoutes();

    /**
     * Each key is put once, so no entry overwrites another. A key that is not listed, for example
     * "settings", gets null from get because there is no default page. For example, get("guide")
     * and get("guideContent") both return the guide home page id.
     */
    private static Map<String, String> buildPageRoutes() {
        Map<String, String> pr = new HashMap<String, String>();
        
        pr.put("guide", "mobapps.anywhere.guide.home.page");
        pr.put("guideContent", "mobapps.anywhere.guide.home.page");	
        pr.put("episode", "mobapps.anywhere.unknown.show.episodes.unknown.unknown.page");	
        pr.put("episodeDetails", "mobapps.anywhere.unknown.show.episodes.unknown.unknown.page");	
        pr.put("homeCredit", "mobapps.anywhere.unknown.show.credits.unknown.unknown.page");
        pr.put("exploreCredit", "mobapps.anywhere.unknown.show.credits.unknown.unknown.page");
        pr.put("creditCollection", "mobapps.anywhere.unknown.show.credits.unknown.unknown.page");
        pr.put("browse", "mobapps.anywhere.browse.home.page");	
        pr.put("browseSubContent", "mobapps.anywhere.browse.unknown.unknown.page");	
        pr.put("browseContent", "mobapps.anywhere.browse.unknown.unknown.page");
        pr.put("vodBrowse", "mobapps.anywhere.browse.unknown.unknown.page");	
        pr.put("manage", "mobapps.anywhere.manage.planned-recordings.page");
        pr.put("todoList", "mobapps.anywhere.manage.planned-recordings.page");
        pr.put("seasonPass", "mobapps.anywhere.series.page");	
        pr.put("myShows", "mobapps.anywhere.my-shows.home.page");	
        pr.put("help", "mobapps.anywhere.help.home.page");	
        pr.put("remote", "mobapps.anywhere.remote-control.buttons.page");	
        pr.put("info", "mobapps.anywhere.info.home.page");
        pr.put("login", "mobapps.anywhere.login.page");	
        pr.put("dvrSelection", "mobapps.anywhere.stb-select.page");	
        pr.put("notification", "mobapps.anywhere.notification.page");	
        pr.put("getFrom", "mobapps.anywhere.getfrom.page");	
        pr.put("explore", "mobapps.anywhere.explore.home.page");
        
        return pr;
    }

    // action key -> analytics action type, kept the same as the key
    public static final Map<String, String> actionTypes = buildActionTypes();

    /**
     * Each value equals its key, so a lookup only confirms that the key is listed and echoes it
     * back: get("set_rec") returns "set_rec", and an unlisted key such as "play" returns null.
     */
    private static Map<String, String> buildActionTypes() {
        Map<String, String> action = new HashMap<String, String>();
        
        action.put("set_rec", "set_rec");
        action.put("set_series", "set_series");
        action.put("del_rec", "del_rec");
        action.put("del_series", "del_series");
        action.put("mod_series", "mod_series");
        action.put("del_vid", "del_vid");
        action.put("add-wishlist", "add-wishlist");
        action.put("watch-tv", "watch-tv");

        return action;
    }
  

}
