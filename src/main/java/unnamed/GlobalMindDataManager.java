/*
 * Loads and caches per-body data: stations, partners, ui destinations, app global config, base
 * urls and a stored one-pass support flag. load clears every cache and collects compatible body
 * ids, then startRequests sends several asynchronous requests per body. Each reply goes to a
 * handler class that writes into this manager's package-visible maps and calls
 * removePendingRequest. When the pending id list empties, the caller's handler gets message 1; a
 * failure reported by a handler sends message 2 with the error. Getters read the maps by body id
 * and return null when nothing is stored.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;

import com.torvatro.android.application.BasicTivoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * This class is a central location for retrieving and caching global data for each body.
 */
public class GlobalMindDataManager {
    /**
     * Body ids chosen by load; startRequests walks this list.
     */
    private List<String> pendingServiceIds;
    /**
     * Ids returned by sendRequest; its emptiness decides when completion is signalled.
     */
    private List<Integer> pendingRequestIds;
    /**
     * Created by the first requestMindData call of a load. Each new load cancels the previous
     * timer and sets it back to null, so that load starts its own timer.
     */
    private CountDownTimer retryTimer;
    /**
     * Replaced only when load gets a non-null handler, so a later load with null keeps notifying
     * the previous one.
     */
    private Handler responseHandler;
    /**
     * Set once requests are sent, not when replies arrive; resetState does not clear it.
     */
    private boolean loaded = false;
    BasicTivoApplication application;
    private AppSettings settings;
    private ChannelManager lookupCache;

    /**
     * Body id to the partner id of the last MSO-type partner stored for that body.
     */
    private Map<String, String> msoPartnerIds;
    private Map<String, Map<String, PartnerInfo>> partnerEntries;
    Map<String, Map<String, UiDestinationInstance>> uiDestinations;
    Map<String, Map<String, Station>> stations;
    /**
     * Body id, then attribute name, to the data list filled by AppGlobalDataHandler; the url maps
     * below hold values as received, with trailing slashes adjusted only in the getters.
     */
    Map<String, Map<String, AppGlobalDataList>> bodyConfigs;
    Map<String, String> logoImageBaseUrls;
    Map<String, String> externalBaseUrls;
    Map<String, String> externalVodBaseUrls;
    Map<String, String> internalBaseUrls;
    Map<String, String> internalVodBaseUrls;

    /**
     * First value stored for a key wins; see putDefaultValue.
     */
    private Map<String, String> defaultValues;

    public GlobalMindDataManager(BasicTivoApplication application2) {
        this.application = application2;
        msoPartnerIds = new HashMap<String, String>();
        partnerEntries = new HashMap<String, Map<String, PartnerInfo>>();
        uiDestinations = new HashMap<String, Map<String, UiDestinationInstance>>();
        stations = new HashMap<String, Map<String, Station>>();
        bodyConfigs = new HashMap<String, Map<String, AppGlobalDataList>>();
        logoImageBaseUrls = new HashMap<String, String>();
        externalBaseUrls = new HashMap<String, String>();
        externalVodBaseUrls = new HashMap<String, String>();
        internalBaseUrls = new HashMap<String, String>();
        internalVodBaseUrls = new HashMap<String, String>();
        lookupCache = new ChannelManager(this.application);
        defaultValues = new HashMap<String, String>();
        pendingServiceIds = new ArrayList<String>();
        pendingRequestIds = new ArrayList<Integer>();
        settings = AppGlobals.getSessionManager();
    }

    /**
     * Clears every cache, including ChannelManager's, but leaves retryTimer, responseHandler and
     * loaded alone; startRequests cancels the timer itself.
     */
    private void resetState() {
        checkPendingRequests();
        msoPartnerIds.clear();
        stations.clear();
        partnerEntries.clear();
        uiDestinations.clear();
        bodyConfigs.clear();
        logoImageBaseUrls.clear();
        externalBaseUrls.clear();
        externalVodBaseUrls.clear();
        internalBaseUrls.clear();
        internalVodBaseUrls.clear();
        pendingRequestIds.clear();
        defaultValues.clear();
        pendingServiceIds.clear();
        ChannelManager.clearAll();
    }

    private void checkPendingRequests() {
        int pending = pendingRequestIds.size();
        if (pending > 0) {
        }
    }

    public Station getStation(String bodyId, String stationId) {
        if (bodyId == null || stationId == null) {
            return null;
        }
        Map<String, Station> mapForBody = stations.get(bodyId);
        if (mapForBody == null || mapForBody.isEmpty()) {
            return null;
        } else {
            return mapForBody.get(stationId);
        }
    }

    public PartnerInfo getPartnerItem(String bodyId, String partnerId) {
        if (bodyId == null || partnerId == null) {
            return null;
        }
        Map<String, PartnerInfo> mapForBody = partnerEntries.get(bodyId);
        if (mapForBody == null || mapForBody.isEmpty()) {
            return null;
        } else {
            return mapForBody.get(partnerId);
        }
    }

    /**
     * Two-step lookup: the partner's ui destination id is resolved in the same body's destination
     * map. Null when the partner is unknown, has no destination id, or no destinations are stored
     * for the body.
     */
    public UiDestinationInstance getUiDestination(String bodyId, String partnerId) {
        PartnerInfo partner = getPartnerItem(bodyId, partnerId);
        if (partner == null) {
            return null;
        }
        if (partner.hasUiDestinationId()) {
            Map<String, UiDestinationInstance> mapForBody = uiDestinations.get(bodyId);
            if (mapForBody == null || mapForBody.isEmpty()) {
                return null;
            } else {
                return mapForBody.get(partner.getUiDestinationId());
            }
        }
        return null;
    }

    public String getMsoPartnerId(String selectedServiceId) {
        if (selectedServiceId == null) {
            return null;
        }
        return msoPartnerIds.get(selectedServiceId);
    }

    /**
     * The service id is used as the body id; with no MSO partner stored the item id is null and
     * getPartnerItem returns null.
     */
    public PartnerInfo getPartnerItemForMso(String serviceId) {
        if (serviceId == null) {
            return null;
        }
        String itemId = msoPartnerIds.get(serviceId);
        return getPartnerItem(serviceId, itemId);
    }

    /**
     * Example: with one compatible body and one external transcoder, only the first is queued and
     * true is returned. With none queued it returns false and sends nothing, but the caches are
     * already cleared.
     */
    public boolean load(BodyAuthenticateResponse identifiers, Handler handler) {
        resetState();
        if (null != identifiers && null != identifiers.getDeviceIds()) {
            List<AnyBody> identList = identifiers.getDeviceIds();
            for (AnyBody aBodyId : identList) {
                if (TivoSeriesUtils.isCompatibleTcd(aBodyId.getIdentifier()) && !TivoSeriesUtils.isExternalTranscoder(aBodyId.getIdentifier())) {
                    pendingServiceIds.add(aBodyId.getIdentifier());
                }
            }
        }
        if (pendingServiceIds.size() == 0) {
            return false;
        }

        if (handler != null) {
            responseHandler = handler;
        }
        startRequests();

        return true;
    }

    /**
     * removeCallbacksAndMessages(null) drops every queued message for that handler; clearing the
     * field stops later completions from notifying anyone.
     */
    public void cancelCallbacks() {
        if (responseHandler != null) {
            responseHandler.removeCallbacksAndMessages(null);
            responseHandler = null;
        }
    }

    /**
     * Dispatch all appropriate requests
     */
    private void startRequests() {
        // One list shared by all bodies in this load, so the single timer started by the first
        // requestMindData covers every one-pass request.
        List<Integer> pendingOnePass = new ArrayList<Integer>();
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        for (String bodyId : pendingServiceIds) {
            if (settings.isStationListEnabled()) {
                requestStationList(bodyId);
            }
            requestPartnerList(bodyId);
            requestAppGlobalData(bodyId, "imageBaseUrl", 50);
            // The one-pass query is skipped once the body's stored preference is true;
            // OnePassResponseHandler writes that preference.
            if (!PreferenceStore.getBoolean(application, bodyId + "onePassSupport", false)) {
                requestMindData(bodyId, pendingOnePass);
            }
        }
        loaded = true;
    }

    /**
     * Each id goes into both the global pending list and the timer's list; after 5000 ms the timer
     * removes them whether or not a reply came, so a silent one-pass request cannot hold up
     * completion.
     */
    private void requestMindData(String bodyId, final List<Integer> pendingOnePass) {
        final MultiFeatureSearch searchObject = RequestBuilder.seasonPassRequest(bodyId, ClientDeviceType.MOBILE_DEVICE);
        Handler seasonFeatureResponseHandler = new OnePassResponseHandler(GlobalMindDataManager.this, bodyId);
        MrpcService mrpcService = new MrpcService(seasonFeatureResponseHandler, application);
        mrpcService.setSchemaVersion(RequestBuilder.getMinorVersion());
        int rpcId = mrpcService.sendRequest(searchObject, 851968, bodyId);
        addPendingRequest(rpcId);
        pendingOnePass.add(rpcId);
        if (retryTimer == null) {
            retryTimer = new PendingRequestTimer(GlobalMindDataManager.this, 5000, 5000, pendingOnePass).start();
        }
    }

    public void addPendingRequest(int id) {
        pendingRequestIds.add(id);
    }

    /**
     * Integer.valueOf makes this remove(Object) rather than remove by index. Removing an id that
     * is absent changes nothing but still checks emptiness, so a late duplicate removal can send
     * message 1 again.
     */
    public void removePendingRequest(int id) {
        //if the pending request list is empty then send a notice saying we're good
        pendingRequestIds.remove(Integer.valueOf(id));
        if (pendingRequestIds.isEmpty() && responseHandler != null) {
            responseHandler.obtainMessage(1).sendToTarget();
        } else if (pendingRequestIds.isEmpty() && retryTimer != null) {
            retryTimer.cancel();
        }
    }

    /**
     * The failed request's id is not removed and the timer keeps running; the still-pending ids
     * are only logged.
     */
    void handleFailure(Error e) {
        int pendingRequests = pendingRequestIds.size();
        if (pendingRequests > 0) {
            AppLogger.logInfo("GlobalMindData", "At the time of failure, the following RPC IDs were still pending: " + Arrays.toString(pendingRequestIds.toArray(new Integer[pendingRequests])));
        }
        if (null != responseHandler) {
            responseHandler.obtainMessage(2, e).sendToTarget();
        }
    }

    private void requestStationList(String bodyId) {
        StationSearch searchObject = RequestBuilder.settingRequest(bodyId, AppGlobals.getSettings().getStationFilter());
        Handler myHandler = new StationListHandler(GlobalMindDataManager.this, bodyId);
        MrpcService stationRequest = new MrpcService(myHandler, application);
        final int rpcId = stationRequest.sendRequest(searchObject, bodyId);
        addPendingRequest(rpcId);
    }

    private void requestPartnerList(String bodyId) {
        PartnerInfoSearch searchObject = RequestBuilder.singleIdRequest(bodyId);
        Handler myHandler = new PartnerListHandler(GlobalMindDataManager.this, bodyId);
        MrpcService partnerRequest = new MrpcService(myHandler, application);
        final int rpcId = partnerRequest.sendRequest(searchObject, bodyId);
        addPendingRequest(rpcId);
    }

    /**
     * An empty or null partner list leaves this body's entry untouched; otherwise the body's map
     * is replaced. The ui destination request is sent before PartnerListHandler removes its own
     * id, so the pending list does not empty in between.
     */
    void storePartnerList(String bodyId, PartnerInfoList items) {
        ArrayList<PartnerInfo> partnerItems = items.getPartnerInfos();
        if (partnerItems == null || partnerItems.isEmpty()) {
            return;
        }

        partnerEntries.put(bodyId, new HashMap<String, PartnerInfo>());
        ArrayList<String> uiDestinationIds = new ArrayList<String>();
        for (PartnerInfo partner : partnerItems) {
            if (partner == null) {
                continue;
            }
            // this partner id is skipped
            if ("tivo:pt.3820".equalsIgnoreCase(partner.getPartnerId())) {
                continue;
            }
            partnerEntries.get(bodyId).put(partner.getPartnerId(), partner);
            if (partner.hasUiDestinationId()) {
                uiDestinationIds.add(partner.getUiDestinationId());
            }
            ArrayList<PartnerType> partnerTypes = partner.getPartnerTypes();
            if (partnerTypes != null && !partnerTypes.isEmpty()) {
                // With several MSO partners, each sets a feature flag and the last one overwrites
                // msoPartnerIds.
                if (partnerTypes.contains(PartnerType.MSO)) {
                    application.putFeatureFlag(bodyId, partner.getPartnerId(), true);
                    msoPartnerIds.put(bodyId, partner.getPartnerId());
                }
            }
        }

        requestUiDestinations(uiDestinationIds, bodyId);
    }

    private void requestUiDestinations(ArrayList<String> uiDestinationIds, String bodyId) {
        if (uiDestinationIds == null || uiDestinationIds.isEmpty()) {
            return;
        }
        UiDestinationInstanceSearch searchObject = RequestBuilder.listingRequest(bodyId, uiDestinationIds);
        Handler myHandler = new UiDestinationHandler(GlobalMindDataManager.this, bodyId);
        MrpcService partnerRequest = new MrpcService(myHandler, application);
        final int rpcId = partnerRequest.sendRequest(searchObject, bodyId);
        addPendingRequest(rpcId);
    }

    private void requestAppGlobalData(String serviceId, String attributeName, int version) {
        JsonModel appGlobalData = RequestBuilder.intStringRequest(attributeName, version);
        Handler myHandler = new AppGlobalDataHandler(GlobalMindDataManager.this, serviceId, attributeName);
        MrpcService request = new MrpcService(myHandler, application);
        final int rpcId = request.sendRequest(appGlobalData, serviceId);
        addPendingRequest(rpcId);
    }

    public String getLogoImageBaseUrl(String serviceId) {
        String logoBase = logoImageBaseUrls.get(serviceId);
        if (StringHelper.isNotBlank(logoBase) && logoBase.endsWith("/")) {
            logoBase = logoBase.substring(0, logoBase.length() - 1);
        }
        return logoBase;
    }

    /**
     * Returns the value of the first entry whose key name matches, or null when none does.
     */
    String getAppGlobalDataValue(AppGlobalDataList appGlobalDataList, String keyName) {
        for (AppGlobalData entry : appGlobalDataList.getAppGlobalData()) {
            if (entry != null && entry.getKeyName().equals(keyName)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public String getDefaultValue(String lookupKey) {
        if (lookupKey == null) {
            return null;
        }
        return defaultValues.get(lookupKey);
    }

    /**
     * An existing key is kept, so a later put for it is ignored.
     */
    public void putDefaultValue(String key, String value) {
        if (defaultValues == null) {
            defaultValues = new HashMap<String, String>();
        }
        if (!defaultValues.containsKey(key))
            defaultValues.put(key, value);
    }

    public String getExternalBaseUrl(String serviceId) {
        return buildBaseUrl(serviceId, externalBaseUrls);
    }

    public String getExternalVodBaseUrl(String serviceId) {
        return buildBaseUrl(serviceId, externalVodBaseUrls);
    }

    public String getInternalBaseUrl(String serviceId) {
        return buildBaseUrl(serviceId, internalBaseUrls);
    }

    public String getInternalVodBaseUrl(String serviceId) {
        return buildBaseUrl(serviceId, internalVodBaseUrls);
    }

    private String buildBaseUrl(String serviceId, Map<String, String> configMap) {
        if (serviceId == null) {
            return null;
        }
        String baseUrl = configMap.get(serviceId);
        if (StringHelper.isNotBlank(baseUrl) && !baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return baseUrl;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
