package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.comscore.analytics.comScore;
import com.comscore.streaming.StreamSense;
import com.comscore.streaming.StreamSenseEventType;
import com.torvatro.android.view.CoreActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports page views, user actions and playback through comScore. Common labels are rebuilt from
 * session attributes for each event, so an attribute change applies from the next event on.
 */
public class ComScoreTracker extends TrackerAdapter {

    private Context context2;
    private StreamSense streamSense;
    private String deviceType;
    private HashMap currentMediaParams;

    public ComScoreTracker(Context context, String pixelUrl, String publisherSecret) {
        super(context);
        context2 = context;
        // These are static calls, so constructing a second tracker reconfigures the same global
        // comScore state.
        comScore.setAppContext(context);
        comScore.setPixelURL(pixelUrl);
        comScore.setPublisherSecret(publisherSecret);

        // Only the last segment of the player resource string is sent as ns_st_mp.
        String mediaPlayer = StringHelper.getLastSegment(context.getString(ResourceIds.media_player));
        streamSense = new StreamSense();
        streamSense.setPixelURL(pixelUrl);
        streamSense.setLabel("ns_st_mp", mediaPlayer);

        // Runs in the constructor, so the context must already be a ServiceHost. Any type other
        // than PHONE or TABLET leaves deviceType null, and vm_ap_df is then sent as null.
        switch(getDeviceType()) {
            case PHONE:
                this.deviceType = "phone";
                break;
            case TABLET:
                this.deviceType = "tablet";
                break;
            default:
                this.deviceType = null;
                break;
        }
    }

    @Override
    public void start() {
        // Start-up labels use the attributes present now; attributes set later appear only in
        // later events.
        comScore.start(buildBaseParams());
    }

    @Override
    public void onResume(Activity activity) {
        // onPause undoes these two calls in reverse order.
        comScore.onEnterForeground();
        comScore.onUxActive();
        // Requires every resumed activity to be a CoreActivity; each resume also reports a view of
        // that screen.
        onViewEvent(new IdValue(((CoreActivity)activity).getScreenName()));
    }

    @Override
    public void onPause(Activity activity) {
        comScore.onUxInactive();
        comScore.onExitForeground();
    }

    @Override
    public void flush() {
        comScore.flushCache();
    }

    @Override
    protected void onActionEvent(EpisodeInfo action) {
        HashMap params = buildBaseParams();

        // name is set only for action ids that have a page route; other labels are sent as
        // returned, nulls included, with no N/A substitution.
        if (NavigationConfig.pageRoutes.containsKey(action.getId())) {
            params.put("name", NavigationConfig.pageRoutes.get(action.getId()));
        }

        //type of tv interactions
        params.put("vm_ev_ty", "tv");

        //login method
        params.put("vm_ev_method", "tva-app");

        //action by user
        params.put("vm_ev_ac", NavigationConfig.actionTypes.get(action.getDescription()));

        //asset identifier
        params.put("vm_tv_assetid", action.getImageUrl());

        //channel name
        params.put("vm_tv_channel", action.getUrl());

        //asset title with series number and episode number if appropriate, otherwise encoded(program title + episode number)
        params.put("vm_tv_at", action.buildDisplayName());

        //program title
        params.put("vm_tv_pr", action.getTitle());

        //asset episode title
        params.put("vm_tv_ep", action.getEpisodeTitle());

        //tv episode number
        params.put("vm_tv_epno", action.getEpisode());

        //tv series number
        params.put("vm_tv_seriesno", action.getSeason());

        //generic: asset genre (optional)
        params.put("vm_tv_ge", action.getCategory());


        //device mac address associated with action (optional)
        params.put("vm_mac", NetworkUtils.getWifiMacAddress(context2));

        //connection type (optional)
        //values: 'wifi' or 'mobile'
        params.put("vm_ap_conn", getConnectionType());

        //app mode (optional)
        //values: 'local' or 'away'.
        params.put("vm_ap_mode", getAppMode());

        logEvent("Action Confirm Event", action.getId(), params);

        // Sent through hidden rather than view, so actions are kept apart from page views.
        comScore.hidden((Map) params);
    }

    @Override
    protected void onMediaEvent(MediaEventImpl event) {
        // Events without a type or a source are dropped with no log.
        if (event.getType() == null || event.getSource() == null) return;

        HashMap params = buildBaseParams();
        addPlaybackParams(params, event.getSource(), event.getPosition());

        PlayerEvent type = event.getType();
        switch(type) {
            case MEDIA_OPEN: {
                params.put(NavigationConfig.analyticsNamespace,  NavigationConfig.analyticsVersion);
                // Open sets both clip and playlist before PLAY; a plain resume below refreshes
                // only the playlist and keeps the clip from open.
                streamSense.setClip(params);
                streamSense.setPlaylist(params);
                logEvent("Media Event", type.getLabel(), params);
                streamSense.notify(StreamSenseEventType.PLAY, params, event.getPosition());
                // Kept so a later content change can send END with the old clip's labels.
                currentMediaParams = params;
                break;
            }

            case MEDIA_CLOSE: {
                params.put(NavigationConfig.analyticsNamespace, NavigationConfig.analyticsVersion);
                logEvent("Media Event", type.getLabel(), params);
                streamSense.notify(StreamSenseEventType.END, params, event.getPosition());
                // Cleared so a content change after close sends nothing.
                currentMediaParams = null;
                break;
            }

            case MEDIA_PLAY: {
                params.put(NavigationConfig.analyticsNamespace,  NavigationConfig.analyticsVersion);
                streamSense.setPlaylist(params);
                logEvent("Media Event", type.getLabel(), params);
                streamSense.notify(StreamSenseEventType.PLAY, params, event.getPosition());
                break;
            }

            // Pause does not add the namespace and version label that open, close and play carry.
            case MEDIA_PAUSE:
                logEvent("Media Event", type.getLabel(), params);
                streamSense.notify(StreamSenseEventType.PAUSE, params, event.getPosition());
                break;

            case MEDIA_CONTENT_CHANGED: {
                // A content change with no open clip, before MEDIA_OPEN or after MEDIA_CLOSE, is
                // ignored entirely; no PLAY is sent for the new content.
                if (currentMediaParams != null) {
                    // send the end event with the previous content id and position
                    logEvent("Media Event", type.getLabel(), currentMediaParams);
                    // END for the old clip uses the new event's position, not the last position
                    // reported for the old clip.
                    streamSense.notify(StreamSenseEventType.END, currentMediaParams, event.getPosition());

                    // start play back with the new content id
                    streamSense.setClip(params);
                    logEvent("Media Event", type.getLabel(), params);
                    streamSense.notify(StreamSenseEventType.PLAY, params, event.getPosition());
                    currentMediaParams = params;
                }
                break;
            }


            case MEDIA_SEEK: {
                // Seeking is reported as a PLAY carrying ns_st_ui=seeking, not as its own event
                // type.
                params.put("ns_st_ui", "seeking");
                logEvent("Media Event", type.getLabel(), params);
                streamSense.notify(StreamSenseEventType.PLAY, params, event.getPosition());
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onViewEvent(IdValue event) {
        // Screens without a page route send nothing.
        if (NavigationConfig.pageRoutes.containsKey(event.getId())) {
            HashMap params = buildBaseParams();
            params.put("name", NavigationConfig.pageRoutes.get(event.getId()));
            logEvent("View Event", event.getId(), params);
            comScore.view((Map)params);
        }
    }

    private HashMap buildBaseParams() {
        HashMap params = new HashMap();
        String bodyId = TivoSeriesUtils.removeTsnPrefix(getAttribute(SessionField.BODY_ID));
        String userId = getAttribute(SessionField.USER_TOKEN);

        //TSN of the device
        params.put("vm_tsn", bodyId);

        //user ID of app user (optional)
        params.put("vm_userid", userId);

        //app name
        params.put("vm_ap_nm", "tvanywhere");

        //value: 'an'
        params.put("vm_vs_ch", "an");

        //value: 'phone' or 'tablet'
        params.put("vm_ap_df", deviceType);

        //value: 'mo'
        params.put("vm_vs_pl", "mo");

        //value: 'ap'
        params.put("vm_vs_ct", "ap");

        //value: 'tva'
        params.put("vm_vs_sn","tva");

        return params;
    }

    private void addPlaybackParams(HashMap params, StreamMetadata metadata, int position) {

        if (metadata != null) {

            // Live streams use the channel id in the page name, on-demand the asset id; a live
            // channel id 101 gives mobapps.anywhere.channels.live.101.page.
            params.put("name", String.format("mobapps.anywhere.channels.live.%s.page",
                    (metadata.isLive() ? metadata.getNamespacedStationId() : metadata.getPartnerAssetId())));

            //asset identifier (required)
            params.put("vm_tv_assetid", metadata.getPartnerAssetId());

            //channel name (required)
            params.put("vm_tv_channel", metadata.getCallSign());

            //asset title with series number and episode number if appropriate, otherwise encoded(program title + episode number) (optional)
            params.put("vm_tv_at", encodeAssetTitle(metadata));

            //program title (optional)
            params.put("vm_tv_pr", metadata.getTitle() == null ? "NA" : metadata.getTitle());

            //asset episode title (optional)
            params.put("vm_tv_ep", metadata.getSubtitle());

            // Only the first episode number and the first genre are sent. An empty list leaves the
            // key out, whereas missing metadata sends N/A.
            if (metadata.getEpisodes().size() > 0) {
                //tv episode number (optional)
                params.put("vm_tv_epno", metadata.getEpisodes().get(0).toString());
            }

            // A season of 0 or below counts as unknown and is left out.
            if (metadata.getSeasonNumber() > 0) {
                //tv series number (optional)
                params.put("vm_tv_seriesno", metadata.getSeasonNumber() + "");
            }

            if (metadata.getCategories().size() > 0) {
                //generic: asset genre (optional)
                params.put("vm_tv_ge", metadata.getCategories().get(0).toString());
            }

            //Free-form field to store an asset id used to facilitate the matching of assets between different pieces of media metadata.
            params.put("ns_st_ci", metadata.getPartnerOfferId());

            // For live, both lengths and the position are fixed at 0 and the position argument is
            // unused; on demand sends duration and position as decimal strings, e.g. 1800000 and
            // 42000.
            if (metadata.isLive()) {
                //length of the item when on-demand or the estimated length of the item when live
                params.put("ns_st_el", "0");
                //length of the currently viewed content during the period summarised in this report
                params.put("ns_st_cl", "0");
                //current index offset from context start, or current offset from linear broadcast start time
                params.put("ns_st_po", "0");
            } else {
                //length of the item when on-demand or the estimated length of the item when live
                params.put("ns_st_el", metadata.getDuration()+"");
                //length of the currently viewed content during the period summarised in this report
                params.put("ns_st_cl", metadata.getDuration()+"");
                //current index offset from context start, or current offset from linear broadcast start time
                params.put("ns_st_po", position+"");
            }

            //full title of the Program being played
            params.put("ns_st_pr", metadata.getTitle());

            //full title of the Episode being played
            params.put("ns_st_ep", metadata.getSubtitle());

            if (metadata.isLive()) {
                //type of stream being played. Live, VoD, Linear Broadcast
                params.put("ns_st_ty", "live");
                //manual live property field(1=live)
                params.put("ns_st_li", "1");
            } else {
                //type of stream being played. Live, VoD, Linear Broadcast
                params.put("ns_st_ty", "vod");
                //manual live property field(1=live)
                params.put("ns_st_li", "0");
            }

            //full title of the Station being played
            params.put("ns_st_st", metadata.getCallSign());

            if (metadata.getOriginalAirdate() != null) {
                //original broadcast air date
                params.put("ns_st_dt", DateTimeUtils.formatIsoDate(metadata.getOriginalAirdate()));
            }

        } else {
            // With no metadata every label is the literal N/A, including the numeric ones.
            params.put("name", "N/A");
            //asset identifier (required)
            params.put("vm_tv_assetid", "N/A");
            //channel name (required)
            params.put("vm_tv_channel", "N/A");
            //asset title with series number and episode number if appropriate, otherwise encoded(program title + episode number) (optional)
            params.put("vm_tv_at", "N/A");
            //program title (optional)
            params.put("vm_tv_pr", "N/A");
            //asset episode title (optional)
            params.put("vm_tv_ep", "N/A");
            //tv episode number (optional)
            params.put("vm_tv_epno", "N/A");
            //tv series number (optional)
            params.put("vm_tv_seriesno", "N/A");
            //generic: asset genre (optional)
            params.put("vm_tv_ge", "N/A");
            //current index offset from context start, or current offset from linear broadcast start time
            params.put("ns_st_po", "N/A");
            //Free-form field to store an asset id used to facilitate the matching of assets between different pieces of media metadata.
            params.put("ns_st_ci", "N/A");
            //length of the currently viewed content during the period summarised in this report
            params.put("ns_st_cl", "N/A");
            //length of the item when on-demand or the estimated length of the item when live
            params.put("ns_st_el", "N/A");
            //full title of the Program being played
            params.put("ns_st_pr", "N/A");
            //full title of the Episode being played
            params.put("ns_st_ep", "N/A");
            //type of stream being played. Live, VoD, Linear Broadcast
            params.put("ns_st_ty", "N/A");
            //manual live property field(1=live)
            params.put("ns_st_li", "N/A");
            //full title of the Station being played
            params.put("ns_st_st", "N/A");
            //original broadcast air date
            params.put("ns_st_dt", "N/A");
        }

        // Set on both branches, always 1.
        params.put("ns_st_cn", "1");
        params.put("ns_st_pn", "1");
        params.put("ns_st_tp", "1");
    }

    /**
     * Title, then season and episode, then episode title, URI-encoded. Title News, season 2,
     * episode 5 and episode title Pilot give News%20S2%20E5%20Pilot. Season and episode are added
     * only after a non-empty title; if all parts are missing the result is empty.
     */
    private String encodeAssetTitle(StreamMetadata metadata) {
        if (metadata == null) return "N/A";

        StringBuffer buffer = new StringBuffer();
        String assetText = metadata.getTitle();

        if (assetText != null && assetText.length() > 0) {
            buffer.append(assetText);
        }

        if (buffer.length() > 0 && metadata.getSeasonNumber() > 0 && metadata.getEpisodes().size() > 0) {
            buffer.append(String.format(" S%d E%d", metadata.getSeasonNumber(), metadata.getEpisodes().get(0)));
        }

        String episode = metadata.getSubtitle();

        if (episode != null && episode.length() > 0) {
            if (buffer.length() > 0) {
                buffer.append(" " + episode);
            } else {
                buffer.append(episode);
            }
        }

        return Uri.encode(buffer.toString());
    }

    /**
     * Writes one key = value line per label, so the log entry grows with the label count.
     */
    private void logEvent(String handler, String action, HashMap<String,String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry: params.entrySet()) {
            sb.append(String.format("%s = %s\n", entry.getKey(), entry.getValue()));
        }
        AppLogger.logError("ComScoreAdapter", "[%s:%s] %s", handler, action, sb.toString());
    }

    private  String getConnectionType() {
        ConnectionType type = NetworkUtils.getActiveNetworkType(context2);
        // Anything other than WIFI, including no active network, is reported as mobile.
        return type == ConnectionType.WIFI ? "wifi" : "mobile";
    }

    private String getAppMode() {
        // Decided when each event is built, from the device currently selected in DeviceManager.
        return DeviceManager.getInstance().isCurrentDeviceLocal() ? "local" : "away";
    }

}
