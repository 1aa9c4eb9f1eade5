/*
 * Builds request model objects for a remote service and returns them without sending anything.
 * Each public static method creates one request type (authentication, remote-key events, recording
 * updates, subscriptions, offer, grid and unified searches, UI navigation), fills it from its
 * arguments and returns it. Search builders attach ResponseTemplate objects that name a reply type
 * and the fields wanted for it; shared helpers such as offerListFieldSet, channelFieldSet,
 * offerFieldSet, creditFieldSet and dimensionSpec supply common pieces. Several builders read
 * global state at build time: the channel-filter switches and applyEntitlementFields consult
 * AppGlobals.getSettings().getUseMode(), and scheduleRequest checks the network manager's HD
 * support. No state is kept between calls, and every call returns a new object.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Final utility class with no fields, so its methods can be called in any order and from any
 * caller without setup. Callers only depend on the returned objects.
 */
public final class RequestBuilder {

    /**
     * Wraps the given string as the key of a MakCredential and places it in a BodyAuthenticate.
     * The value is passed through unchecked, so a null or empty key reaches the request as given.
     */
    public static BodyAuthenticate stringRequest(String value) {
        BodyAuthenticate req = new BodyAuthenticate();
        MakCredential cred = new MakCredential();
        cred.setKey(value);
        req.setCredential(cred);
        return req;
    }

    /**
     * Builds a key event whose event is fixed to RemoteKey.ASCII and whose value is the given int.
     * Compare encodedRequest, which picks the key by label and sets no value.
     */
    public static KeyEventMessage intRequest(int value) {
        KeyEventMessage event = new KeyEventMessage();
        event.setValue(value);
        event.setEvent(RemoteKey.ASCII);
        return event;
    }

    /**
     * Builds a tuner-conflict resolution for one conflict identifier that cancels exactly one task
     * id. To cancel several tasks, a caller would need to add further ids to the returned object.
     */
    public static TunerConflictResolve stringIntRequest(String conflictId, int resolvedId) {
        TunerConflictResolve req = new TunerConflictResolve();
        req.setConflictIdentifier(conflictId);
        req.addTaskIdToCancel(resolvedId);
        return req;
    }

    /**
     * Uses the same BodyAuthenticate wrapper as stringRequest, but the credential is an
     * MmaCredential carrying a username and password. The declared return type is the wider
     * JsonModel even though the object is a BodyAuthenticate.
     */
    public static JsonModel stringPairRequest(String username, String password) {
        MmaCredential cred = new MmaCredential();
        cred.setUsername(username);
        cred.setPassword(password);
        BodyAuthenticate req = new BodyAuthenticate();
        req.setCredential(cred);
        return req;
    }

    /**
     * Resolves the key from its label through RemoteKey.fromLabel. Whatever that lookup returns
     * for an unknown label is stored as the event, and no numeric value is set.
     */
    public static JsonModel encodedRequest(String enumName) {
        KeyEventMessage event = new KeyEventMessage();
        event.setEvent(RemoteKey.fromLabel(enumName));
        return event;
    }

    /**
     * Despite the name, the parameter order is appName then count. Both go into an
     * AppGlobalDataSearch unchanged, so a zero or negative count is passed through as given.
     */
    public static JsonModel intStringRequest(String appName, int count) {
        AppGlobalDataSearch req = new AppGlobalDataSearch();
        req.setCount(count);
        req.setAppName(appName);
        return req;
    }

    /**
     * Marks one recording as DELETED on the given body. completedRecordingRequest and
     * cancelledRecordingRequest build the same RecordingUpdate shape and differ only in the state
     * they set.
     */
    public static JsonModel deletedRecordingRequest(String id, String bodyId) {
        RecordingUpdate update = new RecordingUpdate();
        update.setBodyId(bodyId);
        update.setState(RecordingStatus.DELETED);
        update.addRecordingId(id);
        return update;
    }

    /**
     * Builds an unsubscribe request for one subscription id on the given body. Neither value is
     * checked.
     */
    public static JsonModel setStringPairRequest(String subscriptionId, String bodyId) {
        UnsubscribeRequest req = new UnsubscribeRequest();
        req.setSubscriptionId(subscriptionId);
        req.setBodyId(bodyId);
        return req;
    }

    /**
     * Builds a UI navigation to the live TV page. The parameters dictionary carries the serialized
     * channel and a false banner-hiding flag.
     */
    public static UiNavigate liveTvPageRequest(Channel channel) {
        Dict dict = new Dict();
        // The channel is stored as the output of JsonModel.serialize rather than as a nested
        // model, so the dictionary holds the serialized form.
        dict.addValue("initialChannel", JsonModel.serialize(channel));
        dict.addBoolean("fHideBannerOnEnter", false);
        UiNavigate nav = new UiNavigate();
        nav.setParameters(dict);
        nav.setUri("x-tivo:classicui:livetv");
        return nav;
    }

    /**
     * Navigates to the playback page for one recording. fUseTrioId is set true next to the
     * recordingId string, and the banner flag is false as in liveTvPageRequest.
     */
    public static UiNavigate playbackPageRequest(String recordingId) {
        Dict dict = new Dict();
        dict.addBoolean("fUseTrioId", true);
        dict.addString("recordingId", recordingId);
        dict.addBoolean("fHideBannerOnEnter", false);
        UiNavigate nav = new UiNavigate();
        nav.setParameters(dict);
        nav.setUri("x-tivo:classicui:playback");
        return nav;
    }

    public static JsonModel completedRecordingRequest(String id, String bodyId) {
        RecordingUpdate update = new RecordingUpdate();
        update.setBodyId(bodyId);
        update.setState(RecordingStatus.COMPLETE);
        update.addRecordingId(id);
        return update;
    }

    /**
     * Sets a bookmark position on one recording without calling setState, unlike the deleted,
     * completed and cancelled variants. This update therefore carries only the body, the recording
     * id and the position.
     */
    public static JsonModel recordingRequest(String id, String bodyId, int pos) {
        RecordingUpdate update = new RecordingUpdate();
        update.setBodyId(bodyId);
        update.addRecordingId(id);
        update.setBookmarkPosition(pos);
        return update;
    }

    /**
     * Builds a body configuration search that carries only the body id, with no response template
     * or detail level set.
     */
    public static BodyConfigSearch singleValueRequest(String bodyId) {
        BodyConfigSearch req = new BodyConfigSearch();
        req.setBodyId(bodyId);
        return req;
    }

    /**
     * Searches for two features at once, ONE_PASS and EXTENDED_SEASON_PASS, for the given body and
     * client device type. The feature names are added in that order.
     */
    public static MultiFeatureSearch seasonPassRequest(String bodyId, ClientDeviceType deviceType) {
        MultiFeatureSearch req = new MultiFeatureSearch();
        req.setBodyId(bodyId);
        req.setDeviceType(deviceType);
        req.addFeatureName(ProductType.ONE_PASS);
        req.addFeatureName(ProductType.EXTENDED_SEASON_PASS);
        return req;
    }

    /**
     * Looks up recordings of one offer that are IN_PROGRESS or SCHEDULED, at HIGH detail. Both
     * states are added, so the search covers either.
     */
    public static JsonModel scheduledRecordingsRequest(String offerId, String bodyId) {
        RecordingSearch search = new RecordingSearch();
        search.addOfferId(offerId);
        search.setLevelOfDetail(DetailLevel.HIGH);
        search.setBodyId(bodyId);
        search.addState(RecordingStatus.IN_PROGRESS);
        search.addState(RecordingStatus.SCHEDULED);
        // creditFieldSet builds a new template on each call, so this search does not share
        // template objects with any other request.
        search.addResponseTemplate(RequestBuilder.creditFieldSet());
        return search;
    }

    public static JsonModel cancelledRecordingRequest(String id, String bodyId) {
        RecordingUpdate update = new RecordingUpdate();
        update.setBodyId(bodyId);
        update.setState(RecordingStatus.CANCELLED);
        update.addRecordingId(id);
        return update;
    }

    /**
     * Returns a freshly constructed tuner-conflict event registration with no fields set.
     * createSecondaryRequest and createTertiaryRequest follow the same pattern for a what's-on
     * search and a tuner-state registration.
     */
    public static JsonModel createRootRequest() {
        return new TunerConflictEventRegister();
    }

    public static JsonModel createSecondaryRequest() {
        return new WhatsOnSearch();
    }

    public static JsonModel createTertiaryRequest() {
        return new TunerStateEventRegister();
    }

    /**
     * Requests the full channel list for a body. The channelList template asks for its channel
     * entries, and the channel template lists the per-channel fields.
     */
    public static ChannelSearchRequest channelListRequest(String bodyId) {
        ChannelSearchRequest req = new ChannelSearchRequest();
        req.setBodyId(bodyId);
        // No limit is set, so the whole lineup is requested in one reply rather than in pages.
        req.setNoLimit(true);
        ResponseTemplate list = new ResponseTemplate();
        list.setTypeName("channelList");
        list.addFieldName("channel");
        ResponseTemplate channel = new ResponseTemplate();
        channel.setTypeName("channel");
        channel.addFieldName("channelId");
        channel.addFieldName("channelNumber");
        channel.addFieldName("sourceType");
        channel.addFieldName("stationId");
        channel.addFieldName("logoIndex");
        channel.addFieldName("callSign");
        channel.addFieldName("name");
        channel.addFieldName("isDigital");
        channel.addFieldName("isFavorite");
        // Adds isEntitled or isReceived depending on the current use mode. With any other mode
        // nothing is added, so the channel template's field set depends on settings at build time.
        applyEntitlementFields(channel);
        // The list template is added before the channel template. The same list-then-item order
        // appears in the grid builders.
        req.addResponseTemplate(list);
        req.addResponseTemplate(channel);
        return req;
    }

    /**
     * Searches offers of one collection in the REFSERVER namespace at MEDIUM detail, capped at 50
     * results. The channel, offer and userContent templates shape each offer in the reply.
     */
    public static JsonModel offerRequest(String bodyId, String collectionId, String partnerType) {
        OfferSearch search = new OfferSearch();
        search.setBodyId(bodyId);
        search.setLevelOfDetail(DetailLevel.MEDIUM);
        search.setNamespace(ServerType.REFSERVER);
        search.addCollectionId(collectionId);
        search.setReceivedChannelsOnly(false);
        search.setSearchable(true);
        search.setCount(50);
        // The userContentForCollectionId note pairs with the field of the same name added to the
        // offer template, together with the userContent template asking for thumbsRating.
        search.addNote("userContentForCollectionId");
        ResponseTemplate offer = new ResponseTemplate();
        offer.setTypeName("offer");
        offer.addFieldName("channel");
        offer.addFieldName("collectionId");
        offer.addFieldName("contentId");
        offer.addFieldName("offerId");
        offer.addFieldName("startTime");
        offer.addFieldName("partnerId");
        // brandingPartnerId is requested only when partnerType equals the string "11". Because the
        // constant is the receiver of equals, a null partnerType just skips the field. The same
        // check appears in brandedOfferRequest, offerListRequest and offerDetailRequest.
        if ("11".equals(partnerType)) {
            offer.addFieldName("brandingPartnerId");
        }
        offer.addFieldName("partnerOfferId");
        offer.addFieldName("cc");
        offer.addFieldName("hdtv");
        offer.addFieldName("duration");
        offer.addFieldName("repeat");
        offer.addFieldName("episodic");
        offer.addFieldName("isCatchup");
        offer.addFieldName("isAdult");
        offer.addFieldName("entitlement");
        offer.addFieldName("subtitled");
        offer.addFieldName("hasSignLanguage");
        offer.addFieldName("hasAudioDescription");
        offer.addFieldName("userContentForCollectionId");
        ResponseTemplate channel = new ResponseTemplate();
        channel.setTypeName("channel");
        channel.addFieldName("channelNumber");
        channel.addFieldName("sourceType");
        channel.addFieldName("stationId");
        channel.addFieldName("callSign");
        channel.addFieldName("logoIndex");
        channel.addFieldName("isDigital");
        applyEntitlementFields(channel);
        // This template covers the user content attached through the note, and only thumbsRating
        // is requested from it.
        ResponseTemplate userContent = new ResponseTemplate();
        userContent.setTypeName("userContent");
        userContent.addFieldName("thumbsRating");
        // The channel template goes first, then the shared offerList template, the offer template
        // and userContent. brandedOfferRequest uses the same order.
        search.addResponseTemplate(channel);
        search.addResponseTemplate(offerListFieldSet());
        search.addResponseTemplate(offer);
        search.addResponseTemplate(userContent);
        return search;
    }

    /**
     * Delegates with a null contentId and a null time. Only the offerId branch of
     * recordingDetailRequest can add an id, and a blank offerId leaves the search with no id
     * filter.
     */
    public static JsonModel contentRequest(String offerId, String bodyId) {
        return recordingDetailRequest(offerId, null, bodyId, null);
    }

    /**
     * Builds a grid search anchored at one channel number that covers a time window starting just
     * after minEndTime. The boolean flags which filter and extra credit data are used.
     */
    public static GridRowSearch channelGridRequest(int channelFilterId,
                                                   String bodyId,
                                                   String channelNumber,
                                                   String sourceType,
                                                   long minEndTime,
                                                   int secondsAheadToFetch,
                                                   int count,
                                                   boolean isRecording) {

        // Writes the body id and window inputs to the debug log on each call. count and
        // isRecording are not included.
        Log.d("CommonMRPCRequestBuilder", "getGridList: channelFilterId=" + channelFilterId + " mBodyId=" + bodyId +
                " channelNumber=" + channelNumber +
                " sourceType=" + sourceType +
                " minEndTime=" + minEndTime +
                " secondsAheadToFetch=" + secondsAheadToFetch);

        GridRowSearch search = new GridRowSearch();
        search.addOrderBy("channelNumber");
        search.setBodyId(bodyId);

        // The anchor holds the channel number as given. The source type is set only when one is
        // supplied.
        ChannelIdentifier channel = new ChannelIdentifier();
        channel.setChannelNumber(channelNumber);
        // A null sourceType leaves the anchor without a source type. Otherwise the string is
        // resolved through DeliveryType.fromName.
        if (sourceType != null) {
            channel.setSourceType(DeliveryType.fromName(sourceType));
        }

        search.setAnchorChannelIdentifier(channel);
        // count is clamped to at least 1: a count of 0 or -5 becomes 1, and 20 stays 20.
        search.setCount(Math.max(1, count));

        // The look-ahead is at least 30 seconds: secondsAheadToFetch of 10 becomes 30, and 600
        // stays 600.
        int secondsAhead = Math.max(30, secondsAheadToFetch);

        // Filter id 1 limits rows by the current use mode, and 2 limits them to favorites. Any
        // other id adds no filter. The same switch appears in gridRowRequest and both
        // gridRowsRequest overloads.
        switch (channelFilterId) {
            case 1 /* filter: entitled or received only */:
                // Under filter 1, UseEntitled sets isEntitled and UseReceived sets isReceived. Any
                // other mode leaves the row search unfiltered.
                switch (AppGlobals.getSettings().getUseMode()) {
                    case UseEntitled:
                        search.setIsEntitled(true);
                        break;
                    case UseReceived:
                        search.setIsReceived(true);
                }
                break;
            case 2 /* filter: favorite only */:
                search.setIsFavorite(true);
                break;
        }

        // The window starts one second after minEndTime. With minEndTime 1_000_000 and
        // secondsAhead 30, minEndTime becomes 1_001_000 and maxStartTime becomes 1_001_000 plus
        // TimeUtils.secondsToMillis(30).
        long minEndTimeInMillis = minEndTime + 1000;
        search.setMaxStartTime(new Date(minEndTimeInMillis + TimeUtils.secondsToMillis(secondsAhead)));
        search.setMinEndTime(new Date(minEndTimeInMillis));

        ResponseTemplate gridRowListResponseTemplate = new ResponseTemplate();
        gridRowListResponseTemplate.setTypeName("gridRowList");
        gridRowListResponseTemplate.addFieldName("gridRow");

        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("gridRow");
        responseTemplate.addFieldName("offer");

        ResponseTemplate offerResponseTemplate = new ResponseTemplate();
        offerResponseTemplate.setTypeName("offer");
        offerResponseTemplate.addFieldName("channel");
        offerResponseTemplate.addFieldName("offerId");
        offerResponseTemplate.addFieldName("title");
        offerResponseTemplate.addFieldName("subtitle");
        offerResponseTemplate.addFieldName("description");
        offerResponseTemplate.addFieldName("entitlement");
        offerResponseTemplate.addFieldName("startTime");
        offerResponseTemplate.addFieldName("collectionId");
        offerResponseTemplate.addFieldName("contentId");
        offerResponseTemplate.addFieldName("originalAirdate");
        offerResponseTemplate.addFieldName("repeat");
        offerResponseTemplate.addFieldName("episodic");
        offerResponseTemplate.addFieldName("duration");
        offerResponseTemplate.addFieldName("subtitled");
        offerResponseTemplate.addFieldName("cc");
        offerResponseTemplate.addFieldName("hdtv");
        offerResponseTemplate.addFieldName("isCatchup");
        offerResponseTemplate.addFieldName("isAdult");
        offerResponseTemplate.addFieldName("collectionType");
        offerResponseTemplate.addFieldName("category");
        // The credit field is requested on offers only for recordings. It is paired with the
        // credit template added at the end.
        if (isRecording) {
            offerResponseTemplate.addFieldName("credit");
        }
        offerResponseTemplate.addFieldName("episodeNum");
        offerResponseTemplate.addFieldName("seasonNumber");

        // The template object is always created, but it gets a type name and fields only when
        // isRecording is true. It is added to the search only under the same condition.
        ResponseTemplate creditResponseTemplate = new ResponseTemplate();
        if (isRecording) {
            creditResponseTemplate.setTypeName("credit");
            creditResponseTemplate.addFieldName("first");
            creditResponseTemplate.addFieldName("last");
            creditResponseTemplate.addFieldName("fullName");
        }

        ResponseTemplate channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("sourceType");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("isDigital");
        channelResponseTemplate.addFieldName("isFavorite");
        channelResponseTemplate.addFieldName("isBlocked");
        applyEntitlementFields(channelResponseTemplate);

        // Templates are added from list down to channel. The credit template is appended last and
        // only for recordings.
        search.addResponseTemplate(gridRowListResponseTemplate);
        search.addResponseTemplate(responseTemplate);
        search.addResponseTemplate(offerResponseTemplate);
        search.addResponseTemplate(channelResponseTemplate);
        if (isRecording) {
            search.addResponseTemplate(creditResponseTemplate);
        }
        return search;
    }

    /**
     * Builds a grid search for an explicit TimeRange. The sourceType is already a DeliveryType, so
     * no name lookup is needed.
     */
    public static JsonModel gridRowRequest(int channelFilterId,
                                           String bodyId,
                                           String channelNumber,
                                           DeliveryType sourceType,
                                           int count,
                                           TimeRange timeRange) {
        GridRowSearch search = new GridRowSearch();
        search.addOrderBy("channelNumber");
        search.setBodyId(bodyId);
        // Uses the same filter switch as channelGridRequest: 1 follows the use mode, 2 is
        // favorites only, and anything else adds no filter.
        switch (channelFilterId) {
            case 1 /* filter: entitled or received only */:
                switch (AppGlobals.getSettings().getUseMode()) {
                    case UseEntitled:
                        search.setIsEntitled(true);
                        break;
                    case UseReceived:
                        search.setIsReceived(true);
                }
                break;
            case 2 /* filter: favorite only */:
                search.setIsFavorite(true);
                break;
        }
        // The range's end bounds the latest offer start, and its start bounds the earliest offer
        // end. timeRange must be non-null because both getters are called on it.
        search.setMaxStartTime(timeRange.getEndDate());
        search.setMinEndTime(timeRange.getStartDate());
        // count is applied as the search offset, and no count is set on this search.
        search.setOffset(count);
        ResponseTemplate gridRowListResponseTemplate = new ResponseTemplate();
        gridRowListResponseTemplate.setTypeName("gridRowList");
        gridRowListResponseTemplate.addFieldName("gridRow");

        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("gridRow");
        responseTemplate.addFieldName("offer");

        ResponseTemplate offerResponseTemplate = new ResponseTemplate();
        offerResponseTemplate.setTypeName("offer");
        offerResponseTemplate.addFieldName("channel");
        offerResponseTemplate.addFieldName("title");
        offerResponseTemplate.addFieldName("subtitle");
        offerResponseTemplate.addFieldName("contentId");
        offerResponseTemplate.addFieldName("entitlement");
        offerResponseTemplate.addFieldName("startTime");
        offerResponseTemplate.addFieldName("offerId");
        offerResponseTemplate.addFieldName("collectionId");
        offerResponseTemplate.addFieldName("duration");
        offerResponseTemplate.addFieldName("repeat");
        offerResponseTemplate.addFieldName("episodic");
        offerResponseTemplate.addFieldName("originalAirdate");
        offerResponseTemplate.addFieldName("duration");
        offerResponseTemplate.addFieldName("hdtv");
        offerResponseTemplate.addFieldName("isCatchup");
        offerResponseTemplate.addFieldName("isAdult");

        ResponseTemplate channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("isDigital");
        applyEntitlementFields(channelResponseTemplate);

        // A null sourceType leaves the anchor without a source type. Otherwise the enum is used
        // directly.
        ChannelIdentifier channelId = new ChannelIdentifier();
        channelId.setChannelNumber(channelNumber);
        if (sourceType != null) {
            channelId.setSourceType(sourceType);
        }

        search.addResponseTemplate(gridRowListResponseTemplate);
        search.addResponseTemplate(responseTemplate);
        search.addResponseTemplate(offerResponseTemplate);
        search.addResponseTemplate(channelResponseTemplate);
        // The anchor is set after the templates. All the grid builders attach the anchor
        // identifier in some order before returning.
        search.setAnchorChannelIdentifier(channelId);
        return search;
    }

    /**
     * Looks up one offer by offerId in the REFSERVER namespace at MEDIUM detail. Unlike
     * offerRequest, no result count is set and the offer template asks for fewer fields.
     */
    public static JsonModel brandedOfferRequest(String bodyId, String offerId, String partnerType) {
        OfferSearch search = new OfferSearch();
        search.setBodyId(bodyId);
        search.setLevelOfDetail(DetailLevel.MEDIUM);
        search.setNamespace(ServerType.REFSERVER);
        search.addOfferId(offerId);
        search.setReceivedChannelsOnly(false);
        search.setSearchable(true);
        search.addNote("userContentForCollectionId");
        ResponseTemplate offer = new ResponseTemplate();
        offer.setTypeName("offer");
        offer.addFieldName("channel");
        offer.addFieldName("collectionId");
        offer.addFieldName("contentId");
        offer.addFieldName("offerId");
        offer.addFieldName("startTime");
        offer.addFieldName("partnerId");
        if ("11".equals(partnerType)) {
            offer.addFieldName("brandingPartnerId");
        }
        offer.addFieldName("partnerOfferId");
        offer.addFieldName("duration");
        offer.addFieldName("cc");
        offer.addFieldName("hdtv");
        offer.addFieldName("repeat");
        offer.addFieldName("episodic");
        offer.addFieldName("hasSignLanguage");
        offer.addFieldName("hasAudioDescription");
        offer.addFieldName("subtitled");
        offer.addFieldName("userContentForCollectionId");
        ResponseTemplate channel = new ResponseTemplate();
        channel.setTypeName("channel");
        channel.addFieldName("channelNumber");
        channel.addFieldName("sourceType");
        channel.addFieldName("stationId");
        channel.addFieldName("callSign");
        channel.addFieldName("logoIndex");
        channel.addFieldName("isDigital");
        applyEntitlementFields(channel);
        ResponseTemplate userContent = new ResponseTemplate();
        userContent.setTypeName("userContent");
        userContent.addFieldName("thumbsRating");
        search.addResponseTemplate(channel);
        search.addResponseTemplate(offerListFieldSet());
        search.addResponseTemplate(offer);
        search.addResponseTemplate(userContent);
        return search;
    }

    /**
     * Builds a HIGH-detail offer search used for detail views. It selects by offerId or, failing
     * that, by contentId with an optional lower end-time bound, and asks for the recording state
     * through a note.
     */
    public static JsonModel recordingDetailRequest(String offerId, String contentId, String bodyId, Long time) {
        OfferSearch search = new OfferSearch();
        search.setReceivedChannelsOnly(false);
        search.setLevelOfDetail(DetailLevel.HIGH);
        search.setBodyId(bodyId);
        search.setNamespace(ServerType.REFSERVER);
        // The recordingForOfferId note pairs with the offer field of the same name and with the
        // recording template asking for state.
        search.addNote("recordingForOfferId");
        // A non-blank offerId takes precedence, and contentId and time are then ignored. If both
        // ids are blank, no id filter is added at all.
        if (StringHelper.isNotBlank(offerId)) {
            search.addOfferId(offerId);
        } else if (StringHelper.isNotBlank(contentId)) {
            search.addContentId(contentId);
            // time bounds the minimum end time only on the contentId path. A null time adds no
            // bound.
            if (time != null) {
                search.setMinEndTime(new Date(time));
            }
        }
        search.setSearchable(true);

        ResponseTemplate channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("sourceType");
        channelResponseTemplate.addFieldName("stationId");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("isDigital");
        applyEntitlementFields(channelResponseTemplate);
        ResponseTemplate recordingResponseTemplate = new ResponseTemplate();
        recordingResponseTemplate.setTypeName("recording");
        recordingResponseTemplate.addFieldName("state");

        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("offer");
        responseTemplate.addFieldName("repeat");
        responseTemplate.addFieldName("title");
        responseTemplate.addFieldName("subtitle");
        responseTemplate.addFieldName("description");
        responseTemplate.addFieldName("episodic");
        responseTemplate.addFieldName("isEpisode");
        responseTemplate.addFieldName("seasonNumber");
        responseTemplate.addFieldName("episodeNum");
        responseTemplate.addFieldName("hdtv");
        responseTemplate.addFieldName("cc");
        responseTemplate.addFieldName("originalAirdate");
        responseTemplate.addFieldName("recordingForOfferId");
        responseTemplate.addFieldName("hasAudioDescription");
        responseTemplate.addFieldName("screenFormat");
        responseTemplate.addFieldName("hasSignLanguage");
        responseTemplate.addFieldName("duration");
        responseTemplate.addFieldName("startTime");
        responseTemplate.addFieldName("offerId");
        responseTemplate.addFieldName("collectionType");
        responseTemplate.addFieldName("channel");
        responseTemplate.addFieldName("category");
        responseTemplate.addFieldName("isCatchup");
        responseTemplate.addFieldName("isAdult");
        responseTemplate.addFieldName("collectionId");
        // broadbandOfferGroupForCollectionId is requested together with collectionId, so a reply
        // can link each offer's collection to that group.
        responseTemplate.addFieldName("broadbandOfferGroupForCollectionId");
        responseTemplate.addFieldName("subtitled");

        ResponseTemplate categoryResponseTemplate = new ResponseTemplate();
        categoryResponseTemplate.setTypeName("category");
        categoryResponseTemplate.addFieldName("categoryId");
        categoryResponseTemplate.addFieldName("image");

        // The shared offerList template comes first, then offer, channel, category and recording.
        search.addResponseTemplate(offerListFieldSet());
        search.addResponseTemplate(responseTemplate);
        search.addResponseTemplate(channelResponseTemplate);
        search.addResponseTemplate(categoryResponseTemplate);
        search.addResponseTemplate(recordingResponseTemplate);
        return search;

    }

    /**
     * Searches offers by content id with the recordingForContentId note. Unlike
     * recordingDetailRequest, it sets no namespace, always adds the content id and puts no time
     * bound.
     */
    public static JsonModel recordingForContentRequest(String contentId, String bodyId) {
        OfferSearch search = new OfferSearch();
        search.setReceivedChannelsOnly(false);
        search.setLevelOfDetail(DetailLevel.HIGH);
        search.setBodyId(bodyId);
        search.addNote("recordingForContentId");
        search.addContentId(contentId);
        search.setSearchable(true);

        // This builder creates its own offerList template, equal to what offerListFieldSet
        // returns.
        ResponseTemplate offerList = new ResponseTemplate();
        offerList.setTypeName("offerList");
        offerList.addFieldName("offer");

        ResponseTemplate channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("sourceType");
        channelResponseTemplate.addFieldName("stationId");
        applyEntitlementFields(channelResponseTemplate);
        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("offer");
        responseTemplate.addFieldName("channel");
        responseTemplate.addFieldName("repeat");
        responseTemplate.addFieldName("title");
        responseTemplate.addFieldName("episodic");
        responseTemplate.addFieldName("hdtv");
        responseTemplate.addFieldName("cc");
        responseTemplate.addFieldName("originalAirdate");
        responseTemplate.addFieldName("hasAudioDescription");
        responseTemplate.addFieldName("screenFormat");
        responseTemplate.addFieldName("hasSignLanguage");
        responseTemplate.addFieldName("duration");
        responseTemplate.addFieldName("startTime");
        responseTemplate.addFieldName("offerId");
        responseTemplate.addFieldName("collectionType");
        responseTemplate.addFieldName("category");
        responseTemplate.addFieldName("isCatchup");
        responseTemplate.addFieldName("isAdult");
        responseTemplate.addFieldName("collectionId");
        responseTemplate.addFieldName("broadbandOfferGroupForCollectionId");
        responseTemplate.addFieldName("subtitled");

        ResponseTemplate categoryResponseTemplate = new ResponseTemplate();
        categoryResponseTemplate.setTypeName("category");
        categoryResponseTemplate.addFieldName("categoryId");
        categoryResponseTemplate.addFieldName("image");
        search.addResponseTemplate(offerList);
        search.addResponseTemplate(responseTemplate);
        search.addResponseTemplate(channelResponseTemplate);
        search.addResponseTemplate(categoryResponseTemplate);
        return search;
    }

    /**
     * Has the same shape as offerRequest, but it filters by contentId instead of collectionId and
     * builds its offerList template inline. The result is capped at 50.
     */
    public static JsonModel offerListRequest(String bodyId, String contentId, String partnerType) {
        OfferSearch search = new OfferSearch();
        search.setBodyId(bodyId);
        search.setLevelOfDetail(DetailLevel.MEDIUM);
        search.setNamespace(ServerType.REFSERVER);
        search.addContentId(contentId);
        search.setReceivedChannelsOnly(false);
        search.setSearchable(true);
        search.setCount(50);
        search.addNote("userContentForCollectionId");
        ResponseTemplate offer = new ResponseTemplate();
        offer.setTypeName("offer");
        offer.addFieldName("channel");
        offer.addFieldName("collectionId");
        offer.addFieldName("contentId");
        offer.addFieldName("offerId");
        offer.addFieldName("startTime");
        offer.addFieldName("partnerId");
        if ("11".equals(partnerType)) {
            offer.addFieldName("brandingPartnerId");
        }
        offer.addFieldName("partnerOfferId");
        offer.addFieldName("cc");
        offer.addFieldName("duration");
        offer.addFieldName("hdtv");
        offer.addFieldName("repeat");
        offer.addFieldName("episodic");
        offer.addFieldName("isCatchup");
        offer.addFieldName("isAdult");
        offer.addFieldName("entitlement");
        offer.addFieldName("hasAudioDescription");
        offer.addFieldName("hasSignLanguage");
        offer.addFieldName("subtitled");
        offer.addFieldName("userContentForCollectionId");
        ResponseTemplate offerList = new ResponseTemplate();
        offerList.setTypeName("offerList");
        offerList.addFieldName("offer");
        ResponseTemplate channel = new ResponseTemplate();
        channel.setTypeName("channel");
        channel.addFieldName("channelNumber");
        channel.addFieldName("sourceType");
        channel.addFieldName("stationId");
        channel.addFieldName("callSign");
        channel.addFieldName("logoIndex");
        channel.addFieldName("isDigital");
        applyEntitlementFields(channel);
        ResponseTemplate userContent = new ResponseTemplate();
        userContent.setTypeName("userContent");
        userContent.addFieldName("thumbsRating");
        search.addResponseTemplate(channel);
        search.addResponseTemplate(offerList);
        search.addResponseTemplate(offer);
        search.addResponseTemplate(userContent);
        return search;
    }

    /**
     * Creates a new credit template on each call, asking for names, role, character, person id and
     * image. Only scheduledRecordingsRequest uses it.
     */
    private static ResponseTemplate creditFieldSet() {
        ResponseTemplate template = new ResponseTemplate();
        template.setTypeName("credit");
        template.addFieldName("first");
        template.addFieldName("last");
        template.addFieldName("role");
        template.addFieldName("characterName");
        template.addFieldName("personId");
        template.addFieldName("image");
        return template;
    }

    /**
     * Delegates with a null target, so subscriptionRequest returns the ID_SEQUENCE format without
     * an object filter.
     */
    public static JsonModel recordingRequestByOffer(String bodyId) {
        return subscriptionRequest(bodyId, null);
    }

    /**
     * Builds a no-limit, HIGH-detail subscription search for one body. The templates describe each
     * subscription, its idSetSource and the channel inside it.
     */
    public static JsonModel subscriptionRequest(String bodyId, Long target) {
        SubscriptionSearch search = new SubscriptionSearch();
        search.setLevelOfDetail(DetailLevel.HIGH);
        search.setBodyId(bodyId);
        search.setNoLimit(true);

        // A null target switches the reply format to ID_SEQUENCE. A non-null target instead
        // filters by that objectIdAndType and keeps the default format.
        if (target == null) {
            search.setFormat(ResponseFormat.ID_SEQUENCE);
        } else {
            search.addObjectIdAndType(target);
        }

        ResponseTemplate subscriptionRt = new ResponseTemplate();
        subscriptionRt.setTypeName("subscription");
        subscriptionRt.addFieldName("idSetSource");
        subscriptionRt.addFieldName("channel");
        subscriptionRt.addFieldName("title");
        subscriptionRt.addFieldName("subscriptionId");
        subscriptionRt.addFieldName("objectIdAndType");
        subscriptionRt.addFieldName("maxRecordings");
        subscriptionRt.addFieldName("showStatus");
        subscriptionRt.addFieldName("keepBehavior");

        ResponseTemplate idSetSourceRt = new ResponseTemplate();
        idSetSourceRt.setTypeName("idSetSource");
        idSetSourceRt.addFieldName("channel");

        ResponseTemplate channelRt = new ResponseTemplate();
        channelRt.setTypeName("channel");
        channelRt.addFieldName("sourceType");
        channelRt.addFieldName("channelId");
        channelRt.addFieldName("name");
        channelRt.addFieldName("levelOfDetail");
        channelRt.addFieldName("affiliate");
        channelRt.addFieldName("channelNumber");
        channelRt.addFieldName("logoIndex");
        channelRt.addFieldName("stationId");
        channelRt.addFieldName("callSign");
        channelRt.addFieldName("isDigital");
        applyEntitlementFields(channelRt);

        // Templates go from subscription down to the nested channel, matching the nesting
        // idSetSource then channel.
        search.addResponseTemplate(subscriptionRt);
        search.addResponseTemplate(idSetSourceRt);
        search.addResponseTemplate(channelRt);

        return search;
    }

    /**
     * Looks up subscriptions by a list of objectIdAndType values and asks only for subscriptionId
     * and objectIdAndType in the reply.
     */
    public static JsonModel subscriptionIdsRequest(List<Long> ids) {
        SubscriptionSearch search = new SubscriptionSearch();
        search.setLevelOfDetail(DetailLevel.HIGH);
        // Uses the fixed body id "-" rather than a caller-supplied one.
        search.setBodyId("-");
        search.setNoLimit(true);

        // Each id is added in list order. An empty list adds none, and a null list throws
        // NullPointerException on size().
        for (int visibleIndex = 0; visibleIndex < ids.size(); ++visibleIndex) {
            search.addObjectIdAndType(ids.get(visibleIndex));
        }

        ResponseTemplate subscriptionIds = new ResponseTemplate();
        subscriptionIds.setTypeName("subscription");
        subscriptionIds.addFieldName("subscriptionId");
        subscriptionIds.addFieldName("objectIdAndType");

        search.addResponseTemplate(subscriptionIds);

        return search;
    }

    /**
     * Builds a reprioritize request for one body, whose subscription ids are added in the order
     * given. That order is the only content besides the body id.
     */
    public static JsonModel stringListRequest(List<String> ids, String bodyId) {
        SubscriptionsReprioritize req = new SubscriptionsReprioritize();
        req.setBodyId(bodyId);

        for (int i = 0; i < ids.size(); ++i) {
            req.addSubscriptionId(ids.get(i));
        }
        return req;
    }

    /**
     * Returns a fixed string. getMinorVersion does the same with a different constant.
     */
    public static String getMajorVersion() {
        return "10";
    }

    public static String getMinorVersion() {
        return "15";
    }

    /**
     * Builds an offer search in the TRIOSERVER namespace for one partner, optionally narrowed by
     * collection and content id. It asks for pricing, DRM, transport, asset, credit and
     * user-content details.
     */
    public static OfferSearch offerDetailRequest(String collectionId, String contentId, String partnerId,
                                                 String bodyId, long startTime, long endTime,
                                                 String partnerType) {
        OfferSearch search = new OfferSearch();

        // startTime sets the maximum start time and endTime sets the minimum available end time.
        // For example, startTime 5000 and endTime 9000 give maxStartTime 5000 and
        // minAvailableEndTime 9000.
        search.setMaxStartTime(new Date(startTime));
        search.setCount(50);
        search.setNamespace(ServerType.TRIOSERVER);
        search.setBodyId(bodyId);
        search.setLevelOfDetail(DetailLevel.MEDIUM);
        search.setMinAvailableEndTime(new Date(endTime));
        search.setSearchable(true);
        search.setPartnerId(partnerId);

        // Null or empty ids are skipped, since equalsIgnoreCase("") matches only the empty string.
        // A collection id of " " would still be added.
        if (collectionId != null && !collectionId.equalsIgnoreCase("")) {
            search.addCollectionId(collectionId);
        }
        if (contentId != null && !contentId.equalsIgnoreCase("")) {
            search.addContentId(contentId);
        }
        // The two notes pair with ipVodTransport.assetForAssetId and
        // offer.userContentForCollectionId. The asset and userContent templates shape what those
        // notes return.
        search.addNote("assetForAssetId");
        search.addNote("userContentForCollectionId");

        ResponseTemplate offerRt = new ResponseTemplate();
        offerRt.setTypeName("offer");
        offerRt.addFieldName("channel");
        offerRt.addFieldName("title");
        offerRt.addFieldName("subtitle");
        offerRt.addFieldName("description");
        offerRt.addFieldName("price");
        offerRt.addFieldName("drm");
        offerRt.addFieldName("contentId");
        offerRt.addFieldName("collectionId");
        offerRt.addFieldName("offerId");
        offerRt.addFieldName("partnerOfferId");
        offerRt.addFieldName("partnerId");
        // Uses the same string check as offerRequest, so a null partnerType omits
        // brandingPartnerId.
        if ("11".equals(partnerType)) {
            offerRt.addFieldName("brandingPartnerId");
        }
        offerRt.addFieldName("subtitle");
        offerRt.addFieldName("shortTitle");
        offerRt.addFieldName("cc");
        offerRt.addFieldName("hdtv");
        offerRt.addFieldName("subtitled");
        offerRt.addFieldName("originalAirdate");
        offerRt.addFieldName("repeat");
        offerRt.addFieldName("episodic");
        offerRt.addFieldName("seasonNumber");
        offerRt.addFieldName("episodeNum");
        offerRt.addFieldName("transport");
        offerRt.addFieldName("transportType");
        offerRt.addFieldName("entitlement");
        offerRt.addFieldName("isCatchup");
        offerRt.addFieldName("isAdult");
        offerRt.addFieldName("duration");
        offerRt.addFieldName("category");
        offerRt.addFieldName("credit");
        offerRt.addFieldName("userContentForCollectionId");

        ResponseTemplate creditRt = new ResponseTemplate();
        creditRt.setTypeName("credit");
        creditRt.addFieldName("first");
        creditRt.addFieldName("last");
        creditRt.addFieldName("fullName");

        ResponseTemplate drmRt = new ResponseTemplate();
        drmRt.setTypeName("drm");
        drmRt.addFieldName("maxKeepAfterView");
        drmRt.addFieldName("maxKeepAfterDownload");

        ResponseTemplate ipVodTransportRt = new ResponseTemplate();
        ipVodTransportRt.setTypeName("ipVodTransport");
        ipVodTransportRt.addFieldName("assetForAssetId");
        ipVodTransportRt.addFieldName("savedPosition");

        ResponseTemplate assetRt = new ResponseTemplate();
        assetRt.setTypeName("asset");
        assetRt.addFieldName("partnerAssetId");

        ResponseTemplate userContentRt = new ResponseTemplate();
        userContentRt.setTypeName("userContent");
        userContentRt.addFieldName("thumbsRating");

        // Uses the shared offerList and channelFieldSet helpers. channelFieldSet requests only
        // number, call sign and logo, so no entitlement field is added here.
        search.addResponseTemplate(offerListFieldSet());
        search.addResponseTemplate(offerRt);
        search.addResponseTemplate(channelFieldSet());
        search.addResponseTemplate(drmRt);
        search.addResponseTemplate(ipVodTransportRt);
        search.addResponseTemplate(assetRt);
        search.addResponseTemplate(creditRt);
        search.addResponseTemplate(userContentRt);

        return search;
    }

    /**
     * Builds a MEDIUM-detail mix search whose reply resolves partner info and offers through two
     * notes. A null partnerMixId leaves the mix id unset.
     */
    public static MixSearchParams partnerOfferRequest(String bodyId, String partnerMixId) {
        MixSearchParams params = new MixSearchParams();
        params.setBodyId(bodyId);

        if (partnerMixId != null) {
            params.setPartnerMixId(partnerMixId);
        }
        params.setLevelOfDetail(DetailLevel.MEDIUM);
        // The notes pair with the mix fields partnerInfo and offerForOfferId. The partnerInfo and
        // offer templates shape those resolved objects.
        params.addNote("partnerInfoForPartnerId");
        params.addNote("offerForOfferId");

        ResponseTemplate partnerInfo = new ResponseTemplate();
        partnerInfo.setTypeName("partnerInfo");
        partnerInfo.addFieldName("partnerId");
        partnerInfo.addFieldName("image");

        params.addResponseTemplate(partnerInfo);

        ResponseTemplate mix = new ResponseTemplate();
        mix.setTypeName("mix");
        mix.addFieldName("title");
        mix.addFieldName("partnerInfo");
        mix.addFieldName("offerForOfferId");

        params.addResponseTemplate(mix);

        ResponseTemplate mixRt = new ResponseTemplate();
        mixRt.setTypeName("offer");
        mixRt.addFieldName("transport");
        mixRt.addFieldName("entitlement");
        mixRt.addFieldName("price");
        mixRt.addFieldName("transportType");
        mixRt.addFieldName("movieYear");
        mixRt.addFieldName("collectionType");
        mixRt.addFieldName("offerId");
        mixRt.addFieldName("title");
        mixRt.addFieldName("partnerId");

        params.addResponseTemplate(mixRt);

        return params;
    }

    /**
     * Searches UI destination instances with no limit. When ids are given, it adds each as a
     * destination id filter.
     */
    public static UiDestinationInstanceSearch listingRequest(String bodyId, ArrayList<String> activationIds) {
        UiDestinationInstanceSearch params = new UiDestinationInstanceSearch();
        params.setNoLimit(true);
        params.setBodyId(bodyId);
        params.setLevelOfDetail(DetailLevel.MEDIUM);

        // A null or empty list adds no id, so the search has no destination id filter.
        if (null != activationIds && !activationIds.isEmpty()) {
            for (String mActivationId : activationIds) {
                params.addUiDestinationId(mActivationId);
            }
        }

        return params;
    }

    /**
     * Builds a unified search over collections, people and content ordered by relevance. Image
     * rulesets pick one exact-size image per item kind.
     */
    public static JsonModel searchRequest(String query, String bodyId, int count) {
        UnifiedItemSearchRequest params = new UnifiedItemSearchRequest();

        // Keyword is cut to 100 characters and quoted as a prefix match.
        params.setKeyword("\"" + (query != null && query.length() > 100 ? query.substring(0, 100) : query) + "*\"");
        // count is passed through unchanged. Relevance ranking is bounded separately by
        // setNumRelevantItems(50).
        params.setCount(count);
        params.addOrderBy("relevance");

        params.addIncludeUnifiedItemType(UnifiedItemType.COLLECTION);
        params.addIncludeUnifiedItemType(UnifiedItemType.PERSON);
        params.addIncludeUnifiedItemType(UnifiedItemType.CONTENT);
        params.setBodyId(bodyId);
        // Person results are exempt from the lineup filter, while collections and content stay
        // subject to it.
        params.addNoLineupFilterForType(UnifiedItemType.PERSON);
        params.setNumRelevantItems(50);
        params.setLevelOfDetail(DetailLevel.MEDIUM);
        params.setMergeOverridingCollections(true);
        params.setMergeOverridingContent(true);
        params.setSearchable(true);
        // The minimum end time is the current time at build time, so a request built earlier and
        // sent later keeps the older bound.
        params.setMinEndTime(new Date());

        // Each call to dimensionSpec yields one named ruleset with one exact-match rule, for
        // example a 100 by 150 moviePoster image named movie.
        ImageRuleset mbrImageRuleset = dimensionSpec(100, 150, "exactMatchDimension", "moviePoster", "movie");
        ImageRuleset mbrImageRuleset1 = dimensionSpec(139, 104, "exactMatchDimension", "showcaseBanner", "tvLandscape");
        ImageRuleset mbrImageRuleset2 = dimensionSpec(120, 90, "exactMatchDimension", "showcaseBanner", "tvPortrait");
        ImageRuleset mbrImageRuleset3 = dimensionSpec(104, 78, "exactMatchDimension", "person", "personLandscape");
        ImageRuleset mbrImageRuleset4 = dimensionSpec(113, 150, "exactMatchDimension", "person", "personPortrait");
        params.addImageRuleset(mbrImageRuleset);
        params.addImageRuleset(mbrImageRuleset1);
        params.addImageRuleset(mbrImageRuleset2);
        params.addImageRuleset(mbrImageRuleset3);
        params.addImageRuleset(mbrImageRuleset4);

        ResponseTemplate unifiedItemList = new ResponseTemplate();
        unifiedItemList.setTypeName("unifiedItemList");
        unifiedItemList.addFieldName("unifiedItem");
        params.addResponseTemplate(unifiedItemList);

        ResponseTemplate collectionRt = new ResponseTemplate();
        collectionRt.setTypeName("collection");
        collectionRt.addFieldName("image");
        collectionRt.addFieldName("title");
        collectionRt.addFieldName("movieYear");
        collectionRt.addFieldName("collectionId");
        collectionRt.addFieldName("collectionType");
        collectionRt.addFieldName("starRating");
        collectionRt.addFieldName("tvRating");
        collectionRt.addFieldName("mpaaRating");
        // At most two category values are requested per collection. The content template gets the
        // same limit.
        ResponseTemplateFieldInfo categoryRtfi = new ResponseTemplateFieldInfo();
        categoryRtfi.setMaxArity(2);
        categoryRtfi.setFieldName("category");
        collectionRt.addFieldInfo(categoryRtfi);

        ResponseTemplate contentRt = new ResponseTemplate();
        contentRt.setTypeName("content");
        contentRt.addFieldName("image");
        contentRt.addFieldName("title");
        contentRt.addFieldName("subtitle");
        contentRt.addFieldName("movieYear");
        contentRt.addFieldName("contentId");
        contentRt.addFieldName("collectionId");
        contentRt.addFieldName("collectionType");
        contentRt.addFieldName("starRating");
        contentRt.addFieldName("tvRating");
        contentRt.addFieldName("mpaaRating");
        ResponseTemplateFieldInfo categoryRtfi1 = new ResponseTemplateFieldInfo();
        categoryRtfi1.setMaxArity(2);
        categoryRtfi1.setFieldName("category");
        contentRt.addFieldInfo(categoryRtfi1);

        ResponseTemplate personRt = new ResponseTemplate();
        personRt.setTypeName("person");
        personRt.addFieldName("first");
        personRt.addFieldName("last");
        personRt.addFieldName("image");
        personRt.addFieldName("personId");

        // unifiedItemList has already been added once above, so this call adds the same template
        // object a second time.
        params.addResponseTemplate(unifiedItemList);
        params.addResponseTemplate(collectionRt);
        params.addResponseTemplate(contentRt);
        params.addResponseTemplate(personRt);

        return params;
    }

    /**
     * Wraps a single ImageRule of the given width and height in a ruleset with the given name. The
     * image and rule types are resolved from strings through their fromString lookups.
     */
    protected static ImageRuleset dimensionSpec(int width, int height, String ruleType, String imageType, String name) {
        ImageRuleset mbrImageRuleset = new ImageRuleset();
        ImageRule mbrImageRule = new ImageRule();
        mbrImageRule.setWidth(width);
        mbrImageRule.setHeight(height);
        mbrImageRule.addImageType(ImageType.fromString(imageType));
        mbrImageRule.setRuleType(RuleType.fromString(ruleType));
        mbrImageRuleset.setName(name);
        mbrImageRuleset.addRule(mbrImageRule);
        return mbrImageRuleset;
    }

    /**
     * Builds a video playback info registration with a throttle delay of 1000. No other field is
     * set.
     */
    public static JsonModel pageRequest() {
        VideoPlaybackInfoEventRegister req = new VideoPlaybackInfoEventRegister();
        req.setThrottleDelay(1000);
        return req;
    }

    /**
     * Builds a HIGH-detail, no-limit partner info search for one body.
     */
    public static PartnerInfoSearch singleIdRequest(String bodyId) {
        PartnerInfoSearch search = new PartnerInfoSearch();
        search.setBodyId(bodyId);
        search.setLevelOfDetail(DetailLevel.HIGH);
        search.setNoLimit(true);
        return search;
    }

    /**
     * Builds a subscription from a WishListSource with the caller's rerun, quality, retention and
     * padding settings. The string arguments are parsed or looked up here.
     */
    public static JsonModel scheduleRequest(String bodyId, boolean repeats, WishListSource source, String hdPreference, String recordingQuality, String rerunPolicy, String maxRecordings, String retentionPolicy, String startMinutesPrior, String finishMinutesAfter, boolean ignoreConflicts) {

        SubscribeRequest subscribeRequestParams = new SubscribeRequest();
        subscribeRequestParams.setBodyId(bodyId);
        subscribeRequestParams.setAutoRecord(repeats);
        subscribeRequestParams.setIdSetSource(source);
        subscribeRequestParams.setShowStatus(RerunPolicy.fromName(rerunPolicy));
        // maxRecordings must be a decimal int string, otherwise Integer.parseInt throws
        // NumberFormatException. For example, "5" gives 5.
        subscribeRequestParams.setMaxRecordings(Integer.parseInt(maxRecordings));
        subscribeRequestParams.setRecordingQuality(RecordingQuality.fromLabel(recordingQuality));
        subscribeRequestParams.setKeepBehavior(RetentionPolicy.fromLabel(retentionPolicy));
        // Padding is set only when the string is not exactly "0". "5" sets 5, and "00" still
        // parses and sets 0. A null startMinutesPrior throws on equalsIgnoreCase.
        if (!startMinutesPrior.equalsIgnoreCase("0")) {
            subscribeRequestParams.setStartTimePadding(Integer.parseInt(startMinutesPrior));
        }
        if (!finishMinutesAfter.equalsIgnoreCase("0")) {
            subscribeRequestParams.setEndTimePadding(Integer.parseInt(finishMinutesAfter));
        }
        // Only true is ever written, so a false argument leaves ignoreConflicts at the request's
        // default.
        if (ignoreConflicts) {
            subscribeRequestParams.setIgnoreConflicts(ignoreConflicts);
        }
        // HD-only is requested only when the device capabilities report HD, repeats are on, and
        // hdPreference is not exactly "No". The comparison is case-sensitive. hdPreference is read
        // only inside this branch, so a null value throws only when HD-only is supported and
        // repeats is true.
        if (AppGlobals.getNetworkManager().supportsHd()) {
            if (repeats && !hdPreference.equals("No")) {
                subscribeRequestParams.setHdOnly(true);
            }
        }
        return subscribeRequestParams;
    }

    /**
     * Builds a subscription for an existing recording, using a single-offer source. It returns
     * null when prototype is null or has no recording id, so callers must check for null.
     */
    public static JsonModel recordingFromItemRequest(ProgramEntry prototype, RetentionPolicy retentionPolicy, Boolean ignoreConflicts, String bodyId) {
        SubscribeRequest req = null;
        if (prototype != null && prototype.hasRecordingId()) {
            SingleOfferSource offerSource = new SingleOfferSource();
            // Missing content or offer ids are replaced by fixed default identifier strings, so
            // the source always carries both.
            String contentId2 = prototype.hasContentId() ? prototype.getContentId() : "tivo:ct.0";
            String offerId2 = prototype.hasOfferId() ? prototype.getOfferId() : "tivo:of.0";
            offerSource.setContentId(contentId2);
            offerSource.setOfferId(offerId2);
            req = new SubscribeRequest();
            req.setIdSetSource(offerSource);
            req.setBodyId(bodyId);
            req.setRecordingId(prototype.getRecordingId());
            req.setIgnoreConflicts(ignoreConflicts);
            req.setKeepBehavior(retentionPolicy);
        }
        return req;
    }

    /**
     * Builds a grid search for the single instant time, with count rows anchored at the given
     * channel.
     */
    public static JsonModel gridRowsRequest(int channelFilterId, String bodyId, String channelNumber,
                                            String sourceType, String stationId, int count, long time) {
        GridRowSearch gridRowSearchParams = new GridRowSearch();
        gridRowSearchParams.setBodyId(bodyId);
        gridRowSearchParams.setCount(count);
        gridRowSearchParams.addOrderBy("channelNumber");

        switch (channelFilterId) {
            case 1 /* filter: entitled or received only */:
                switch (AppGlobals.getSettings().getUseMode()) {
                    case UseEntitled:
                        gridRowSearchParams.setIsEntitled(true);
                        break;
                    case UseReceived:
                        gridRowSearchParams.setIsReceived(true);
                }
                break;
            case 2 /* filter: favorite only */:
                gridRowSearchParams.setIsFavorite(true);
                break;
        }

        // The window is one millisecond wide. For time 5000, minEndTime is 5000 and maxStartTime
        // is 5001.
        Date from = new Date(time);
        gridRowSearchParams.setMaxStartTime(new Date(time + 1));
        gridRowSearchParams.setMinEndTime(from);

        ResponseTemplate channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("sourceType");
        channelResponseTemplate.addFieldName("stationId");

        // The same use-mode choice as applyEntitlementFields, inlined: isEntitled, isReceived, or
        // nothing for any other mode.
        switch (AppGlobals.getSettings().getUseMode()) {
            case UseEntitled:
                channelResponseTemplate.addFieldName("isEntitled");
                break;
            case UseReceived:
                channelResponseTemplate.addFieldName("isReceived");
        }

        ResponseTemplate gridRowListResponseTemplate = new ResponseTemplate();
        gridRowListResponseTemplate.setTypeName("gridRowList");
        gridRowListResponseTemplate.addFieldName("gridRow");
        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("gridRow");
        responseTemplate.addFieldName("offer");

        ResponseTemplate offerResponseTemplate = new ResponseTemplate();
        offerResponseTemplate.setTypeName("offer");
        offerResponseTemplate.addFieldName("offerId");
        offerResponseTemplate.addFieldName("title");
        offerResponseTemplate.addFieldName("subtitle");
        offerResponseTemplate.addFieldName("contentId");
        offerResponseTemplate.addFieldName("entitlement");
        offerResponseTemplate.addFieldName("startTime");
        offerResponseTemplate.addFieldName("duration");
        offerResponseTemplate.addFieldName("collectionId");
        offerResponseTemplate.addFieldName("isCatchup");
        offerResponseTemplate.addFieldName("isAdult");

        ChannelIdentifier channelId = new ChannelIdentifier();
        channelId.setChannelNumber(channelNumber);
        if (sourceType != null) {
            channelId.setSourceType(DeliveryType.fromName(sourceType));
        }

        gridRowSearchParams.addResponseTemplate(gridRowListResponseTemplate);
        gridRowSearchParams.addResponseTemplate(responseTemplate);
        gridRowSearchParams.addResponseTemplate(offerResponseTemplate);
        gridRowSearchParams.addResponseTemplate(channelResponseTemplate);
        gridRowSearchParams.setAnchorChannelIdentifier(channelId);
        return gridRowSearchParams;
    }

    /**
     * Builds a grid search over an explicit start and end window. The channel template is
     * optional, and no count or offset is set.
     */
    public static JsonModel gridRowsRequest(int channelFilterId, String bodyId, String channelNumber,
                                            String sourceType, long maxStartTime, long minEndTime, boolean includeChannelInformation) {

        GridRowSearch gridRowSearchParams = new GridRowSearch();
        gridRowSearchParams.addOrderBy("channelNumber");
        gridRowSearchParams.setBodyId(bodyId);

        switch (channelFilterId) {
            case 1 /* filter: entitled or received only */:
                switch (AppGlobals.getSettings().getUseMode()) {
                    case UseEntitled:
                        gridRowSearchParams.setIsEntitled(true);
                        break;
                    case UseReceived:
                        gridRowSearchParams.setIsReceived(true);
                }
                break;
            case 2 /* filter: favorite only */:
                gridRowSearchParams.setIsFavorite(true);
                break;
        }

        // maxStartTime bounds when offers may start and minEndTime bounds when they may end. Both
        // are taken directly as epoch milliseconds.
        gridRowSearchParams.setMaxStartTime(new Date(maxStartTime));
        gridRowSearchParams.setMinEndTime(new Date(minEndTime));

        ResponseTemplate gridRowListResponseTemplate = new ResponseTemplate();
        gridRowListResponseTemplate.setTypeName("gridRowList");
        gridRowListResponseTemplate.addFieldName("gridRow");
        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("gridRow");
        responseTemplate.addFieldName("offer");
        ResponseTemplate offerResponseTemplate = new ResponseTemplate();
        offerResponseTemplate.setTypeName("offer");
        offerResponseTemplate.addFieldName("channel");
        offerResponseTemplate.addFieldName("title");
        offerResponseTemplate.addFieldName("contentId");
        offerResponseTemplate.addFieldName("startTime");
        offerResponseTemplate.addFieldName("offerId");
        offerResponseTemplate.addFieldName("collectionId");
        offerResponseTemplate.addFieldName("duration");
        offerResponseTemplate.addFieldName("isCatchup");
        offerResponseTemplate.addFieldName("isAdult");
        offerResponseTemplate.addFieldName("entitlement");

        // When included, the channel template is added before the grid templates, so it comes
        // first in the list. When excluded, offers still ask for the channel field but no channel
        // template is sent.
        if (includeChannelInformation) {
            ResponseTemplate channelResponseTemplate = new ResponseTemplate();
            channelResponseTemplate.setTypeName("channel");
            channelResponseTemplate.addFieldName("channelNumber");
            channelResponseTemplate.addFieldName("callSign");
            channelResponseTemplate.addFieldName("logoIndex");
            channelResponseTemplate.addFieldName("sourceType");
            channelResponseTemplate.addFieldName("stationId");

            switch (AppGlobals.getSettings().getUseMode()) {
                case UseEntitled:
                    channelResponseTemplate.addFieldName("isEntitled");
                    break;
                case UseReceived:
                    channelResponseTemplate.addFieldName("isReceived");
            }
            gridRowSearchParams.addResponseTemplate(channelResponseTemplate);
        }

        ChannelIdentifier channelId = new ChannelIdentifier();
        channelId.setChannelNumber(channelNumber);
        if (sourceType != null) {
            channelId.setSourceType(DeliveryType.fromName(sourceType));
        }
        // The list, row and offer templates follow the optional channel template.
        gridRowSearchParams.addResponseTemplate(gridRowListResponseTemplate);
        gridRowSearchParams.addResponseTemplate(responseTemplate);
        gridRowSearchParams.addResponseTemplate(offerResponseTemplate);
        gridRowSearchParams.setAnchorChannelIdentifier(channelId);
        return gridRowSearchParams;
    }

    /**
     * Builds a HIGH-detail subscription search capped at 50. collectionId wins over targetId, and
     * if both are null only the body, detail and count are set.
     */
    public static JsonModel searchListRequest(String collectionId, String targetId, String bodyId) {
        SubscriptionSearch subscriptionSearchParams = new SubscriptionSearch();
        if (collectionId != null) {
            subscriptionSearchParams.setCollectionId(collectionId);
        } else if (targetId != null) {
            subscriptionSearchParams.setSubscriptionId(targetId);
        }
        subscriptionSearchParams.setBodyId(bodyId);
        subscriptionSearchParams.setLevelOfDetail(DetailLevel.HIGH);
        subscriptionSearchParams.setCount(50);
        return subscriptionSearchParams;
    }

    /**
     * Passes a null collectionId so the targetId branch is used. The cast holds because
     * searchListRequest always builds a SubscriptionSearch.
     */
    public static JsonModel listRequestByName(String targetId, String bodyId) {
        SubscriptionSearch subscriptionSearchParams = (SubscriptionSearch) searchListRequest(null, targetId, bodyId);
        return subscriptionSearchParams;
    }

    /**
     * The bodyId argument is stored as the request's domain, which is the only field set.
     */
    public static AuthenticationConfigurationGet singleStringPayload(String bodyId) {
        AuthenticationConfigurationGet request = new AuthenticationConfigurationGet();
        request.setDomain(bodyId);
        return request;
    }

    /**
     * Nests the domain and token in a DomainToken, then in a DomainTokenCredential, then in a
     * BodyAuthenticate.
     */
    public static BodyAuthenticate pairHolderRequest(String domain, String tokenValue) {
        BodyAuthenticate req = new BodyAuthenticate();
        DomainToken token = new DomainToken();
        token.setDomain(domain);
        token.setToken(tokenValue);
        DomainTokenCredential cred = new DomainTokenCredential();
        cred.setDomainToken(token);
        req.setCredential(cred);
        return req;
    }

    /**
     * Sets the body, call id and software version. The streaming device type is set only when
     * deviceType is non-null.
     */
    public static ContentManagementSystemInstructionsGet seasonRequest(String bodyId, String callId, String softwareVersion, ClientDeviceType deviceType) {
        ContentManagementSystemInstructionsGet contentManagementSystemInstructions = new ContentManagementSystemInstructionsGet();
        contentManagementSystemInstructions.setBodyId(bodyId);
        contentManagementSystemInstructions.setCallId(callId);
        contentManagementSystemInstructions.setSoftwareVersion(softwareVersion);

        if (deviceType != null) {
            contentManagementSystemInstructions.setStreamingDeviceType(deviceType);
        }
        return contentManagementSystemInstructions;
    }

    /**
     * Builds a no-limit station search. The namespace is set only when one is given.
     */
    public static StationSearch settingRequest(String bodyId, String namespace) {
        StationSearch stationSearchParams = new StationSearch();
        stationSearchParams.setBodyId(bodyId);
        stationSearchParams.setNoLimit(true);
        if (namespace != null) {
            stationSearchParams.setNamespace(namespace);
        }
        return stationSearchParams;
    }

    /**
     * The same BodyAuthenticate wrapper as the other credential builders, here with a username,
     * password and domain credential.
     */
    public static BodyAuthenticate triStringRequest(String username, String password, String domain) {
        BodyAuthenticate req = new BodyAuthenticate();
        UsernameAndPasswordCredential cred = new UsernameAndPasswordCredential();
        cred.setUsername(username);
        cred.setPassword(password);
        cred.setDomain(domain);
        req.setCredential(cred);
        return req;
    }

    /**
     * Searches start-over and catch-up VOD offers for one station, content and start time, limited
     * to IP_VOD and APPLICABLE_VOD transports. It resolves assets and user content through notes.
     */
    public static StartOverCatchUpVodOfferSearch assetRequest(String bodyId, String stationId, String contentId, Date startTime) {

        StartOverCatchUpVodOfferSearch payload = new StartOverCatchUpVodOfferSearch();
        payload.setBodyId(bodyId);
        payload.setStationId(stationId);
        payload.setContentId(contentId);
        payload.setStartTime(startTime);
        payload.setLevelOfDetail(DetailLevel.HIGH);
        payload.addTransportType(TransportType.IP_VOD);
        payload.addTransportType(TransportType.APPLICABLE_VOD);
        payload.setNoLimit(true);
        payload.addNote("assetForAssetId");
        payload.addNote("userContentForCollectionId");
        // offerFieldSet returns a new template, so appending userContentForCollectionId here
        // changes only this request.
        ResponseTemplate offerRt = RequestBuilder.offerFieldSet();
        offerRt.addFieldName("userContentForCollectionId");
        ResponseTemplate channelRt = channelFieldSet();
        ResponseTemplate ipVodTransportRt = new ResponseTemplate();
        ipVodTransportRt.setTypeName("ipVodTransport");
        ipVodTransportRt.addFieldName("assetForAssetId");
        ipVodTransportRt.addFieldName("savedPosition");
        ResponseTemplate assetRt = new ResponseTemplate();
        assetRt.setTypeName("asset");
        assetRt.addFieldName("partnerAssetId");

        ResponseTemplate userContentRt = new ResponseTemplate();
        userContentRt.setTypeName("userContent");
        userContentRt.addFieldName("thumbsRating");
        payload.addResponseTemplate(offerListFieldSet());
        payload.addResponseTemplate(offerRt);
        payload.addResponseTemplate(channelRt);
        payload.addResponseTemplate(ipVodTransportRt);
        payload.addResponseTemplate(assetRt);
        payload.addResponseTemplate(userContentRt);

        return payload;
    }

    /**
     * Searches IP VOD offers in the TRIOSERVER namespace that are available now, capped at 50.
     * Collection and content ids are added only when non-null.
     */
    public static OfferSearch ipVodAssetRequest(String bodyId, String collectionId, String contentId) {
        OfferSearch payload = new OfferSearch();
        payload.setBodyId(bodyId);

        if (collectionId != null) {
            payload.addCollectionId(collectionId);
        }
        if (contentId != null) {
            payload.addContentId(contentId);
        }
        payload.addNote("assetForAssetId");
        payload.addNote("userContentForCollectionId");
        payload.setNamespace(ServerType.TRIOSERVER);
        payload.addTransportType(TransportType.IP_VOD);
        // Both availability bounds use the current time, from two separate Date objects built in
        // sequence.
        payload.setMaxAvailableStartTime(new Date());
        payload.setMinAvailableEndTime(new Date());
        payload.setCount(50);
        ResponseTemplate offerRt = RequestBuilder.offerFieldSet();
        // brandingPartnerId is always requested here, with no partnerType check as in the other
        // offer builders.
        offerRt.addFieldName("brandingPartnerId");
        offerRt.addFieldName("userContentForCollectionId");
        ResponseTemplate channelRt = channelFieldSet();
        ResponseTemplate ipVodTransportRt = new ResponseTemplate();
        ipVodTransportRt.setTypeName("ipVodTransport");
        ipVodTransportRt.addFieldName("assetForAssetId");
        ipVodTransportRt.addFieldName("savedPosition");
        ResponseTemplate assetRt = new ResponseTemplate();
        assetRt.setTypeName("asset");
        assetRt.addFieldName("partnerAssetId");

        ResponseTemplate userContentRt = new ResponseTemplate();
        userContentRt.setTypeName("userContent");
        userContentRt.addFieldName("thumbsRating");

        payload.addResponseTemplate(offerListFieldSet());
        payload.addResponseTemplate(offerRt);
        payload.addResponseTemplate(channelRt);
        payload.addResponseTemplate(ipVodTransportRt);
        payload.addResponseTemplate(assetRt);
        payload.addResponseTemplate(userContentRt);

        return payload;
    }

    /**
     * Returns a new minimal channel template with number, call sign and logo only, without
     * entitlement fields.
     */
    private static ResponseTemplate channelFieldSet() {
        ResponseTemplate channelRt = new ResponseTemplate();
        channelRt.setTypeName("channel");
        channelRt.addFieldName("channelNumber");
        channelRt.addFieldName("callSign");
        channelRt.addFieldName("logoIndex");
        return channelRt;
    }

    /**
     * Returns a new, broad offer template used by assetRequest and ipVodAssetRequest. Each caller
     * may add fields to its own copy without affecting the other.
     */
    private static ResponseTemplate offerFieldSet() {
        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("offer");
        responseTemplate.addFieldName("offerId");
        responseTemplate.addFieldName("partnerOfferId");
        responseTemplate.addFieldName("contentId");
        responseTemplate.addFieldName("recordingForOfferId");
        responseTemplate.addFieldName("collectionId");
        responseTemplate.addFieldName("transport");
        responseTemplate.addFieldName("transportType");
        responseTemplate.addFieldName("entitlement");
        responseTemplate.addFieldName("price");
        responseTemplate.addFieldName("drm");
        responseTemplate.addFieldName("channel");
        responseTemplate.addFieldName("startTime");
        responseTemplate.addFieldName("duration");
        responseTemplate.addFieldName("collectionType");
        responseTemplate.addFieldName("title");
        responseTemplate.addFieldName("subtitle");
        responseTemplate.addFieldName("shortTitle");
        responseTemplate.addFieldName("description");
        responseTemplate.addFieldName("credit");
        responseTemplate.addFieldName("category");
        responseTemplate.addFieldName("episodic");
        responseTemplate.addFieldName("isEpisode");
        responseTemplate.addFieldName("seasonNumber");
        responseTemplate.addFieldName("episodeNum");
        responseTemplate.addFieldName("originalAirdate");
        responseTemplate.addFieldName("releaseDate");
        responseTemplate.addFieldName("movieYear");
        responseTemplate.addFieldName("hasAudioDescription");
        responseTemplate.addFieldName("screenFormat");
        responseTemplate.addFieldName("hasSignLanguage");
        responseTemplate.addFieldName("subtitled");
        responseTemplate.addFieldName("cc");
        responseTemplate.addFieldName("hdtv");
        responseTemplate.addFieldName("isCatchup");
        responseTemplate.addFieldName("isAdult");
        responseTemplate.addFieldName("isBlocked");
        return responseTemplate;
    }

    /**
     * Copies only the source type, channel number, station id and call sign into a new Channel.
     * The source type and station id are copied only when present, and channel must be non-null.
     */
    private static Channel copyLineup(Channel channel) {
        Channel channelClone = new Channel();
        if (channel.hasSourceType()) {
            channelClone.setSourceType(channel.getSourceType());
        }
        channelClone.setChannelNumber(channel.getChannelNumber());
        if (channel.hasStationId()) {
            channelClone.setStationId(channel.getStationId());
        }
        channelClone.setCallSign(channel.getCallSign());
        return channelClone;
    }

    /**
     * Builds a season-pass subscription for a collection on a given channel, with optional
     * subscription id, priority and conflict handling.
     */
    public static JsonModel lineupRecordingRequest(Channel channel,
                                                   String collectionId,
                                                   String subscriptionId,
                                                   String recordingQuality,
                                                   String timePaddingBefore,
                                                   String timePaddingAfter,
                                                   String retentionPolicy,
                                                   String maxRecordings,
                                                   String rerunPolicy,
                                                   String bodyId,
                                                   boolean alwaysRecord,
                                                   boolean ignoreConflicts) {

        SubscribeRequest subscribeRequestParams = new SubscribeRequest();
        subscribeRequestParams.setBodyId(bodyId);
        if (subscriptionId != null) {
            subscribeRequestParams.setSubscriptionId(subscriptionId);
        }
        subscribeRequestParams.setShowStatus(RerunPolicy.fromName(rerunPolicy));
        subscribeRequestParams.setMaxRecordings(Integer.parseInt(maxRecordings));

        // The label "digital" maps to RecordingQuality.BEST. Any other label goes through
        // RecordingQuality.fromLabel.
        if (recordingQuality.equals("digital")) {
            subscribeRequestParams.setRecordingQuality(RecordingQuality.BEST);
        } else {
            subscribeRequestParams.setRecordingQuality(RecordingQuality.fromLabel(recordingQuality));
        }
        subscribeRequestParams.setKeepBehavior(RetentionPolicy.fromLabel(retentionPolicy));
        // Unlike scheduleRequest, both paddings are always parsed and set, so "0" is sent as 0. A
        // non-numeric value throws NumberFormatException.
        subscribeRequestParams.setStartTimePadding(Integer.parseInt(timePaddingBefore));
        subscribeRequestParams.setEndTimePadding(Integer.parseInt(timePaddingAfter));

        // The channel copy from copyLineup, not the caller's Channel, is stored in the source, so
        // later changes to the argument do not reach this request.
        SeasonPassSource seasonPassSource = new SeasonPassSource();
        seasonPassSource.setCollectionId(collectionId);
        // alwaysRecord sets priority 1. Otherwise no priority is set.
        if (alwaysRecord) {
            subscribeRequestParams.setPriority(1);
        }
        if (ignoreConflicts) {
            subscribeRequestParams.setIgnoreConflicts(true);
        }
        seasonPassSource.setChannel(copyLineup(channel));
        subscribeRequestParams.setIdSetSource(seasonPassSource);

        return subscribeRequestParams;
    }

    /**
     * Builds a single-offer recording with reruns allowed and at most 50 recordings. Retention is
     * either a policy label or a number of days.
     */
    public static JsonModel lineupScheduleRequest(Channel channel, String contentId, String offerId, String recordingQuality,
                                                  String timePaddingBefore, String timePaddingAfter, String retentionPolicy, String bodyId,
                                                  boolean ignoreConflicts) {

        SubscribeRequest subscribeRequestParams = new SubscribeRequest();
        subscribeRequestParams.setBodyId(bodyId);
        subscribeRequestParams.setShowStatus(RerunPolicy.RERUNS_ALLOWED);
        subscribeRequestParams.setMaxRecordings(50);
        subscribeRequestParams.setIgnoreConflicts(ignoreConflicts);

        if (recordingQuality.equals("digital")) {
            subscribeRequestParams.setRecordingQuality(RecordingQuality.BEST);
        } else {
            subscribeRequestParams.setRecordingQuality(RecordingQuality.fromLabel(recordingQuality));
        }
        // Values other than "fifo" and "forever" are a number of days to keep the recording.
        if (retentionPolicy.equals("fifo") || retentionPolicy.equals("forever")) {
            subscribeRequestParams.setKeepBehavior(RetentionPolicy.fromLabel(retentionPolicy));
        } else {
            subscribeRequestParams.setKeepBehavior(RetentionPolicy.DURATION);
            // The day count is converted to seconds: "7" gives 7 * 86400 = 604800. The product is
            // an int, so day counts above 24855 wrap around.
            subscribeRequestParams.setKeepDuration(Integer.parseInt(retentionPolicy) * 86400);
        }
        // As in scheduleRequest, padding is set only when the string is not exactly "0".
        if (!timePaddingBefore.equalsIgnoreCase("0")) {
            subscribeRequestParams.setStartTimePadding(Integer.parseInt(timePaddingBefore));
        }
        if (!timePaddingAfter.equalsIgnoreCase("0")) {
            subscribeRequestParams.setEndTimePadding(Integer.parseInt(timePaddingAfter));
        }

        // The source names the exact content and offer and carries a copied channel built by
        // copyLineup.
        SingleOfferSource singleOfferSource = new SingleOfferSource();
        singleOfferSource.setContentId(contentId);
        singleOfferSource.setOfferId(offerId);
        singleOfferSource.setChannel(copyLineup(channel));
        subscribeRequestParams.setIdSetSource(singleOfferSource);

        return subscribeRequestParams;
    }

    /**
     * Searches offers of one collection that end at or after minEndTime, capped at 50, with the
     * recordingForOfferId note. The id and note are appended through the lists returned by the
     * getters.
     */
    public static OfferSearch recordingRequestForOffer(String bodyId, String collectionId, long minEndTime) {
        OfferSearch searchParams = new OfferSearch();

        ArrayList<String> idList = searchParams.getCollectionIds();
        ArrayList<String> notes = searchParams.getNotes();

        idList.add(collectionId);
        notes.add("recordingForOfferId");
        searchParams.setMinEndTime(new Date(minEndTime));
        searchParams.setCount(50);
        searchParams.setNamespace(ServerType.REFSERVER);
        searchParams.setBodyId(bodyId);
        searchParams.setSearchable(true);

        return searchParams;
    }

    /**
     * Searches offers of one collection, ordered and grouped by channel number, capped at 50. No
     * response template is attached.
     */
    public static JsonModel channelRecordingRequest(String bodyId, String collectionId) {
        OfferSearch searchParams = new OfferSearch();

        ArrayList<String> idList = searchParams.getCollectionIds();
        ArrayList<String> orderBy = searchParams.getOrderBy();
        ArrayList<String> groupBy = searchParams.getGroupBy();

        idList.add(collectionId);
        orderBy.add("channelNumber");
        groupBy.add("channelNumber");
        searchParams.setCount(50);
        searchParams.setNamespace(ServerType.REFSERVER);
        searchParams.setBodyId(bodyId);
        searchParams.setSearchable(true);

        return searchParams;
    }

    /**
     * Asks for IN_PROGRESS and SCHEDULED recordings of one body in ID_SEQUENCE format, with no
     * template.
     */
    public static JsonModel inProgressRequest(String bodyId) {
        RecordingSearch searchParams = new RecordingSearch();
        searchParams.setBodyId(bodyId);
        searchParams.addState(RecordingStatus.IN_PROGRESS);
        searchParams.addState(RecordingStatus.SCHEDULED);
        searchParams.setFormat(ResponseFormat.ID_SEQUENCE);

        return searchParams;
    }

    /**
     * Searches IN_PROGRESS and SCHEDULED recordings for one objectIdAndType, with channel,
     * recording and subscription identifier templates.
     */
    public static JsonModel recordingListRequest(String bodyId, Long objectIdAndType) {

        ResponseTemplate recordingRt;
        ResponseTemplate channelResponseTemplate;
        RecordingSearch recordingSearchParams = new RecordingSearch();
        recordingSearchParams.setBodyId(bodyId);
        recordingSearchParams.addState(RecordingStatus.IN_PROGRESS);
        recordingSearchParams.addState(RecordingStatus.SCHEDULED);
        // longValue() unboxes the argument, so a null objectIdAndType throws NullPointerException.
        recordingSearchParams.addObjectIdAndType(objectIdAndType.longValue());
        channelResponseTemplate = new ResponseTemplate();
        channelResponseTemplate.setTypeName("channel");
        channelResponseTemplate.addFieldName("channelNumber");
        channelResponseTemplate.addFieldName("callSign");
        channelResponseTemplate.addFieldName("logoIndex");
        channelResponseTemplate.addFieldName("isDigital");

        recordingRt = new ResponseTemplate();
        recordingRt.setTypeName("recording");
        recordingRt.addFieldName("channel");
        recordingRt.addFieldName("collectionId");
        recordingRt.addFieldName("contentId");
        recordingRt.addFieldName("offerId");
        recordingRt.addFieldName("recordingId");
        recordingRt.addFieldName("state");
        recordingRt.addFieldName("startTime");
        recordingRt.addFieldName("requestedStartPadding");
        recordingRt.addFieldName("requestedEndPadding");
        recordingRt.addFieldName("deletionPolicy");
        recordingRt.addFieldName("subscriptionIdentifier");
        recordingRt.addFieldName("title");
        recordingRt.addFieldName("repeat");
        recordingRt.addFieldName("episodic");
        recordingRt.addFieldName("isEpisode");
        recordingRt.addFieldName("hdtv");
        recordingRt.addFieldName("objectIdAndType");
        recordingRt.addFieldName("collectionType");

        ResponseTemplate subscriptionId = new ResponseTemplate();
        subscriptionId.setTypeName("subscriptionIdentifier");
        subscriptionId.addFieldName("subscriptionId");
        subscriptionId.addFieldName("subscriptionType");

        // The recording template comes first, then its channel, then the subscriptionIdentifier
        // template matching the recording field of that name.
        recordingSearchParams.addResponseTemplate(recordingRt);
        recordingSearchParams.addResponseTemplate(channelResponseTemplate);
        recordingSearchParams.addResponseTemplate(subscriptionId);

        return recordingSearchParams;
    }

    /**
     * Looks up one recording by id at HIGH detail, with no template.
     */
    public static JsonModel recordingIdRequest(String recordingId, String bodyId) {

        RecordingSearch recordingSearchParams = new RecordingSearch();
        recordingSearchParams.setLevelOfDetail(DetailLevel.HIGH);
        recordingSearchParams.setBodyId(bodyId);
        recordingSearchParams.setRecordingId(recordingId);

        return recordingSearchParams;
    }

    /**
     * Sets the saved position for a partner offer from mOffset, formatted by
     * DateTimeUtils.formatNptTime. The asset id is set only when non-null.
     */
    public static JsonModel timedRequest(String assetId, String partnerOfferId, String bodyId, int mOffset) {
        AssetViewModify modifySavedPositionParams = new AssetViewModify();
        modifySavedPositionParams.setBodyId(bodyId);
        modifySavedPositionParams.setPartnerOfferId(partnerOfferId);
        modifySavedPositionParams.setSavedPosition(DateTimeUtils.formatNptTime(mOffset));
        if (assetId != null) {
            modifySavedPositionParams.setAssetId(assetId);
        }
        return modifySavedPositionParams;
    }

    /**
     * Reads the use mode from settings on each call and appends isEntitled for UseEntitled or
     * isReceived for UseReceived. Any other mode appends nothing. The change is made on the given
     * template.
     */
    public static void applyEntitlementFields(ResponseTemplate responseTemplate) {
        UseMode useMode = AppGlobals.getSettings().getUseMode();
        switch (useMode) {
            case UseEntitled:
                responseTemplate.addFieldName("isEntitled");
                break;
            case UseReceived:
                responseTemplate.addFieldName("isReceived");
        }
    }

    /**
     * Returns a new offerList template asking for its offer entries, so callers never share one
     * instance.
     */
    public static ResponseTemplate offerListFieldSet() {
        ResponseTemplate responseTemplate = new ResponseTemplate();
        responseTemplate.setTypeName("offerList");
        responseTemplate.addFieldName("offer");
        return responseTemplate;
    }

    /**
     * Builds an out-of-home streaming proxy info request for one body. The body id is the only
     * field set.
     */
    public static OutOfHomeStreamingProxyInfoGet idRequest(String bodyId) {
        OutOfHomeStreamingProxyInfoGet serviceHostParams = new OutOfHomeStreamingProxyInfoGet();
        serviceHostParams.setBodyId(bodyId);
        return serviceHostParams;
    }
}
