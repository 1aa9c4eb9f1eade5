/*
 * Static factories that assemble search request objects for recordings and content, each returned
 * as a JsonModel; nothing is sent here and no state is kept between calls. The recording-folder
 * builders share one shape: a note for recordingForChildRecordingId, one order key, the
 * ID_SEQUENCE format and the body id, plus response templates that each name a type and the fields
 * wanted for it. They differ in what they target (a parent folder, an explicit id list, or
 * neither) and in how many fields their templates name.
 */
package unnamed;

import java.util.List;

public class RecordingRequests {

    /**
     * Get MyWatchOnline Items
     *
     * @return MyWatchOnlineItemSearch
     */
    public static JsonModel createContentSearchRequest(String orderBy, String groupBy, Boolean ipVodItemsOnly, String accountPartnerId, String bodyId) {
        MyWatchOnlineItemSearch itemSearch = new MyWatchOnlineItemSearch();

        // Null or empty order and group keys are skipped, so no blank key is ever added to the
        // search.
        if (orderBy != null && orderBy.length() > 0)
            itemSearch.addOrderBy(orderBy);
        if (groupBy != null && groupBy.length() > 0)
            itemSearch.addGroupBy(groupBy);
        // A null ipVodItemsOnly leaves the flag untouched; only a non-null value is copied in.
        if (ipVodItemsOnly != null)
            itemSearch.setIpVodItemsOnly(ipVodItemsOnly);

        // Body id and partner id are set unconditionally, even when null.
        itemSearch.setBodyId(bodyId);
        itemSearch.setAccountPartnerId(accountPartnerId);

        // The count is fixed at 50; no parameter changes it.
        itemSearch.setCount(50);

        return itemSearch;
    }

    /**
     * Builds a content search scoped to one collection and limited to IP VOD: broadband, broadcast
     * and plain VOD are switched off, and unavailable content is filtered out. The collection id,
     * body id and account id are set as given, and the count is again fixed at 50.
     */
    public static JsonModel createBroadcastSearchRequest(String collectionId, String accountId, String bodyId) {
        PreviewPaneContentSearchMessage search = new PreviewPaneContentSearchMessage();
        search.setCollectionId(collectionId);
        search.setCount(50);
        search.setBodyId(bodyId);
        search.setAccountPartnerId(accountId);

        search.setOmitContentExclusions(true);

        search.setLevelOfDetail(DetailLevel.HIGH);

        search.setFilterUnavailableContent(Boolean.valueOf(true));
        search.setIncludeBroadband(Boolean.valueOf(false));
        search.setIncludeBroadcast(Boolean.valueOf(false));
        search.setIncludeIpVod(Boolean.valueOf(true));
        search.setIncludeVod(Boolean.valueOf(false));

        // Order keys are added in this sequence: season number and episode number, both with a
        // leading minus, then original air date.
        search.addOrderBy("-seasonNumber");
        search.addOrderBy("-episodeNum");
        search.addOrderBy("originalAirdate");

        search.addNote("broadbandAccessInfoOfferGroupForPrimaryObjectId");
        search.addNote("broadcastAccessInfoOfferGroupForPrimaryObjectId");
        search.addNote("hasNewIpVodOffersForContentId");
        search.addNote("recordingIdForPrimaryObjectId");

        return search;
    }


    /**
     * Shorthand for the detailed builder with flatten set to false.
     */
    public static JsonModel createRecordingRequest(String orderBy, String bodyId) {
        return createRecordingRequestDetailed(orderBy, false, bodyId);
    }

    /**
     * Builds a folder-item search with no parent folder or id filter, and passes flatten straight
     * to the request. Four templates are attached: the list type names its item field, and the
     * folder-item, recording and channel types name ten, three and two fields respectively.
     */
    public static JsonModel createRecordingRequestDetailed(String orderBy, boolean flatten, String bodyId) {

        RecordingFolderItemSearch searchRequest = new RecordingFolderItemSearch();

        // The note matches the recordingForChildRecordingId field named in the folder-item
        // template below.
        searchRequest.addNote("recordingForChildRecordingId");

        // orderBy is added as given, without the null or empty guard that
        // createContentSearchRequest applies.
        searchRequest.addOrderBy(orderBy);

        // Every folder-item builder in this class sets ID_SEQUENCE.
        searchRequest.setFormat(ResponseFormat.ID_SEQUENCE);
        searchRequest.setBodyId(bodyId);
        searchRequest.setFlatten(flatten);

        // The list template's only field, recordingFolderItem, is the type name of the next
        // template.
        ResponseTemplate recordingFolderItemListTemplate = new ResponseTemplate();
        recordingFolderItemListTemplate.setTypeName("recordingFolderItemList");
        recordingFolderItemListTemplate.addFieldName("recordingFolderItem");

        ResponseTemplate recordingFolderItemTemplate = new ResponseTemplate();
        recordingFolderItemTemplate.setTypeName("recordingFolderItem");
        recordingFolderItemTemplate.addFieldName("folderInProgress");
        recordingFolderItemTemplate.addFieldName("folderTransportType");
        recordingFolderItemTemplate.addFieldName("recordingFolderItemId");
        recordingFolderItemTemplate.addFieldName("recordingForChildRecordingId");
        recordingFolderItemTemplate.addFieldName("folderItemCount");
        recordingFolderItemTemplate.addFieldName("recordingStatusType");
        recordingFolderItemTemplate.addFieldName("startTime");
        recordingFolderItemTemplate.addFieldName("title");
        recordingFolderItemTemplate.addFieldName("transportType");
        recordingFolderItemTemplate.addFieldName("childRecordingId");

        ResponseTemplate recordingTemplate = new ResponseTemplate();
        recordingTemplate.setTypeName("recording");
        recordingTemplate.addFieldName("channel");
        recordingTemplate.addFieldName("contentId");
        recordingTemplate.addFieldName("collectionId");

        ResponseTemplate channelTemplate = new ResponseTemplate();
        channelTemplate.setTypeName("channel");
        channelTemplate.addFieldName("logoIndex");
        channelTemplate.addFieldName("isDigital");

        // The templates are added in the order list, folder item, recording, channel; the update
        // and batch builders use the same order.
        searchRequest.addResponseTemplate(recordingFolderItemListTemplate);
        searchRequest.addResponseTemplate(recordingFolderItemTemplate);
        searchRequest.addResponseTemplate(recordingTemplate);
        searchRequest.addResponseTemplate(channelTemplate);

        return searchRequest;
    }

    /**
     * Builds the same request as createRecordingRequestDetailed, with identical templates, except
     * that flatten is never set and the search also carries parentRecordingFolderItemId.
     */
    public static JsonModel createRecordingUpdateRequest(String parentRecordingFolderItemId, String orderBy, String bodyId) {

        RecordingFolderItemSearch searchRequest = new RecordingFolderItemSearch();

        searchRequest.addNote("recordingForChildRecordingId");

        searchRequest.addOrderBy(orderBy);

        searchRequest.setFormat(ResponseFormat.ID_SEQUENCE);
        searchRequest.setBodyId(bodyId);

        ResponseTemplate recordingFolderItemListTemplate = new ResponseTemplate();
        recordingFolderItemListTemplate.setTypeName("recordingFolderItemList");
        recordingFolderItemListTemplate.addFieldName("recordingFolderItem");

        ResponseTemplate recordingFolderItemTemplate = new ResponseTemplate();
        recordingFolderItemTemplate.setTypeName("recordingFolderItem");
        recordingFolderItemTemplate.addFieldName("folderInProgress");
        recordingFolderItemTemplate.addFieldName("folderTransportType");
        recordingFolderItemTemplate.addFieldName("recordingFolderItemId");
        recordingFolderItemTemplate.addFieldName("recordingForChildRecordingId");
        recordingFolderItemTemplate.addFieldName("folderItemCount");
        recordingFolderItemTemplate.addFieldName("recordingStatusType");
        recordingFolderItemTemplate.addFieldName("startTime");
        recordingFolderItemTemplate.addFieldName("title");
        recordingFolderItemTemplate.addFieldName("transportType");
        recordingFolderItemTemplate.addFieldName("childRecordingId");

        ResponseTemplate recordingTemplate = new ResponseTemplate();
        recordingTemplate.setTypeName("recording");
        recordingTemplate.addFieldName("channel");
        recordingTemplate.addFieldName("contentId");
        recordingTemplate.addFieldName("collectionId");

        ResponseTemplate channelTemplate = new ResponseTemplate();
        channelTemplate.setTypeName("channel");
        channelTemplate.addFieldName("logoIndex");
        channelTemplate.addFieldName("isDigital");

        searchRequest.addResponseTemplate(recordingFolderItemListTemplate);
        searchRequest.addResponseTemplate(recordingFolderItemTemplate);
        searchRequest.addResponseTemplate(recordingTemplate);
        searchRequest.addResponseTemplate(channelTemplate);

        // Unlike the batch builder, this setter is called even when the parent id is null.
        searchRequest.setParentRecordingFolderItemId(parentRecordingFolderItemId);

        return searchRequest;
    }

    /**
     * Fetches specific folder items by id, using richer templates than the other builders. The
     * recording template adds offer and recording ids, title, subtitle, episode and season
     * numbers, hdtv, repeat, episodic and start time. The channel template adds channel number and
     * call sign.
     */
    public static JsonModel createRecordingBatchRequest(List<Long> recordingFolderItemIds, String parentRecordingFolderItemId, String orderBy, String bodyId) {
        RecordingFolderItemSearch searchRequest = new RecordingFolderItemSearch();

        searchRequest.addNote("recordingForChildRecordingId");

        searchRequest.addOrderBy(orderBy);

        searchRequest.setFormat(ResponseFormat.ID_SEQUENCE);
        searchRequest.setBodyId(bodyId);

        ResponseTemplate recordingFolderItemListTemplate = new ResponseTemplate();
        recordingFolderItemListTemplate.setTypeName("recordingFolderItemList");
        recordingFolderItemListTemplate.addFieldName("recordingFolderItem");

        ResponseTemplate recordingFolderItemTemplate = new ResponseTemplate();
        recordingFolderItemTemplate.setTypeName("recordingFolderItem");
        recordingFolderItemTemplate.addFieldName("folderInProgress");
        recordingFolderItemTemplate.addFieldName("folderTransportType");
        recordingFolderItemTemplate.addFieldName("recordingFolderItemId");
        recordingFolderItemTemplate.addFieldName("recordingForChildRecordingId");
        recordingFolderItemTemplate.addFieldName("folderItemCount");
        recordingFolderItemTemplate.addFieldName("recordingStatusType");
        recordingFolderItemTemplate.addFieldName("startTime");
        recordingFolderItemTemplate.addFieldName("title");
        recordingFolderItemTemplate.addFieldName("transportType");
        recordingFolderItemTemplate.addFieldName("childRecordingId");

        ResponseTemplate recordingTemplate = new ResponseTemplate();
        recordingTemplate.setTypeName("recording");
        recordingTemplate.addFieldName("channel");
        recordingTemplate.addFieldName("contentId");
        recordingTemplate.addFieldName("collectionId");
        recordingTemplate.addFieldName("offerId");
        recordingTemplate.addFieldName("recordingId");
        recordingTemplate.addFieldName("title");
        recordingTemplate.addFieldName("subtitle");
        recordingTemplate.addFieldName("episodeNum");
        recordingTemplate.addFieldName("seasonNumber");
        recordingTemplate.addFieldName("hdtv");
        recordingTemplate.addFieldName("repeat");
        recordingTemplate.addFieldName("episodic");
        recordingTemplate.addFieldName("startTime");

        ResponseTemplate channelTemplate = new ResponseTemplate();
        channelTemplate.setTypeName("channel");
        channelTemplate.addFieldName("logoIndex");
        channelTemplate.addFieldName("channelNumber");
        channelTemplate.addFieldName("callSign");
        channelTemplate.addFieldName("isDigital");

        searchRequest.addResponseTemplate(recordingFolderItemListTemplate);
        searchRequest.addResponseTemplate(recordingFolderItemTemplate);
        searchRequest.addResponseTemplate(recordingTemplate);
        searchRequest.addResponseTemplate(channelTemplate);

        // Each id is added as an object id in list order, so [12, 34] adds 12 and then 34. A null
        // list throws before the loop, and a null element throws when longValue unboxes it.
        for (Long id : recordingFolderItemIds) {
            searchRequest.addObjectIdAndType(id.longValue());
        }

        // The parent id is optional here: null skips the setter, leaving only the id list set.
        if (parentRecordingFolderItemId != null) {
            searchRequest.setParentRecordingFolderItemId(parentRecordingFolderItemId);
        }

        return searchRequest;

    }

    /**
     * Lightest folder-item builder: it sets the same note, order, format and body id, plus one
     * object id per entry. It adds no response templates and sets no parent or flatten value.
     */
    public static JsonModel createRecordingListRequest(List<Long> recordingFolderItemIds, String orderBy, String bodyId) {
        RecordingFolderItemSearch searchRequest = new RecordingFolderItemSearch();

        searchRequest.addNote("recordingForChildRecordingId");

        searchRequest.addOrderBy(orderBy);

        searchRequest.setFormat(ResponseFormat.ID_SEQUENCE);
        searchRequest.setBodyId(bodyId);

        for (Long id : recordingFolderItemIds) {
            searchRequest.addObjectIdAndType(id.longValue());
        }

        return searchRequest;
    }

    /**
     * Asks for recordings among objectIds with the IN_PROGRESS state added, using one template
     * that names five recording fields, including state.
     */
    public static JsonModel createInProgressRecordingsRequest(String bodyId, List<Long> objectIds) {
        RecordingSearch recordingSearch = new RecordingSearch();
        recordingSearch.setBodyId(bodyId);
        recordingSearch.addState(RecordingStatus.IN_PROGRESS);

        // An empty list adds no object ids; a null list or a null element throws
        // NullPointerException.
        for (Long id : objectIds) {
            recordingSearch.addObjectIdAndType(id.longValue());
        }

        ResponseTemplate rt1 = new ResponseTemplate();
        rt1.setTypeName("recording");

        rt1.addFieldName("collectionId");
        rt1.addFieldName("contentId");
        rt1.addFieldName("offerId");
        rt1.addFieldName("recordingId");
        rt1.addFieldName("state");

        recordingSearch.addResponseTemplate(rt1);

        return recordingSearch;
    }
}
