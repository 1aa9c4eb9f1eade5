/*
 * Builds one recording search with both IN_PROGRESS and SCHEDULED states added. It targets a
 * single recording when an id is given, and otherwise uses the ID_SEQUENCE format. Three templates
 * name the recording, channel and subscription-identifier fields.
 */
package unnamed;

public class ScheduledRecordingRequests {

    public static JsonModel createRecordingStatusRequest(String bodyId, Long recordingId) {
        RecordingSearch recordingSearch = new RecordingSearch();
        recordingSearch.setBodyId(bodyId);
        recordingSearch.addState(RecordingStatus.IN_PROGRESS);
        recordingSearch.addState(RecordingStatus.SCHEDULED);

        // A null recordingId sets the ID_SEQUENCE format instead of targeting one object. A
        // non-null id adds exactly that object and leaves the format unset.
        if (recordingId == null) {
            recordingSearch.setFormat(ResponseFormat.ID_SEQUENCE);
        } else {
            recordingSearch.addObjectIdAndType(recordingId.longValue());
        }

        ResponseTemplate rt = new ResponseTemplate();
        rt.setTypeName("channel");
        rt.addFieldName("channelNumber");
        rt.addFieldName("callSign");
        rt.addFieldName("isDigital");

        ResponseTemplate rt1 = new ResponseTemplate();
        rt1.setTypeName("recording");

        rt1.addFieldName("channel");
        rt1.addFieldName("collectionId");
        rt1.addFieldName("contentId");
        rt1.addFieldName("offerId");
        rt1.addFieldName("recordingId");
        rt1.addFieldName("state");
        rt1.addFieldName("startTime");
        rt1.addFieldName("subscriptionIdentifier");
        rt1.addFieldName("title");
        rt1.addFieldName("repeat");
        rt1.addFieldName("episodic");
        rt1.addFieldName("isEpisode");
        rt1.addFieldName("hdtv");
        rt1.addFieldName("objectIdAndType");

        rt1.addFieldName("collectionType");


        ResponseTemplate rt2 = new ResponseTemplate();
        rt2.setTypeName("subscriptionIdentifier");
        rt2.addFieldName("subscriptionId");
        rt2.addFieldName("subscriptionType");

        // The recording template is added first, before channel and subscriptionIdentifier, which
        // differs from the folder builders in RecordingRequests.
        recordingSearch.addResponseTemplate(rt1);
        recordingSearch.addResponseTemplate(rt);
        recordingSearch.addResponseTemplate(rt2);

        return recordingSearch;
    }
}
