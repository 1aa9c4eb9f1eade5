/*
 * Groups four lists taken from a parsed Dict: access-info offer models, list-view content models,
 * recording id strings and recording status models. It has no scalar fields. populate adds one
 * element per array entry for each key. toJson writes each list back under the same key, and only
 * when that list is not empty. With all four lists empty, the output is just the type pair inside
 * braces. getRecordingIds exposes the id list directly.
 */
package unnamed;

import java.util.ArrayList;

public class MyWatchOnlineItemNoteContainer
        extends JsonModel
{
    /**
     * Each field reads from and writes to a longer Dict key. For example, accessInfoOffers maps to
     * broadbandAccessInfoOfferGroupForPrimaryObjectId and statusInfoRecordings to
     * statusInfoRecordingForContentId.
     */
    private ArrayList<Member> accessInfoOffers = new ArrayList<>();
    private ArrayList<Content> listViewContents = new ArrayList<>();
    /**
     * Unlike the other three lists, this one holds plain strings rather than decoded models.
     */
    private ArrayList<String> recordingIds = new ArrayList<>();
    private ArrayList<ProgramEntry> statusInfoRecordings = new ArrayList<>();

    public MyWatchOnlineItemNoteContainer() {
        super("myWatchOnlineItemNoteContainer");

    }

    /**
     * Returns the live list field. Entries a caller adds or removes appear in the next toJson
     * output.
     */
    public ArrayList<String> getRecordingIds() {
        return recordingIds;
    }

    @Override
    void populate(Dict dict_) {
        // Each array is sized by countOf first, so a missing key yields zero and leaves its list
        // unchanged.
        int arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId = dict_.countOf("broadbandAccessInfoOfferGroupForPrimaryObjectId");
        if(arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId > 0) {
            for(int i = 0; i < arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId; i++) {
                // The nested dict is decoded by JsonModel.fromDict and cast to Member. A different
                // decoded type throws ClassCastException.
                accessInfoOffers.add((Member)JsonModel.fromDict(dict_.getDict("broadbandAccessInfoOfferGroupForPrimaryObjectId", i), 11));
            }
        }
        int arrSizeListViewContentForCollectionId = dict_.countOf("listViewContentForCollectionId");
        if(arrSizeListViewContentForCollectionId > 0) {
            for(int i = 0; i < arrSizeListViewContentForCollectionId; i++) {
                listViewContents.add((Content)JsonModel.fromDict(dict_.getDict("listViewContentForCollectionId", i), 11));
            }
        }
        int arrSizeRecordingIdForPrimaryObjectId = dict_.countOf("recordingIdForPrimaryObjectId");
        if(arrSizeRecordingIdForPrimaryObjectId > 0) {
            for(int i = 0; i < arrSizeRecordingIdForPrimaryObjectId; i++) {
                // Strings are read directly at index i with no decoding step.
                recordingIds.add(dict_.getString("recordingIdForPrimaryObjectId", i));
            }
        }
        int arrSizeStatusInfoRecordingForContentId = dict_.countOf("statusInfoRecordingForContentId");
        if(arrSizeStatusInfoRecordingForContentId > 0) {
            for(int i = 0; i < arrSizeStatusInfoRecordingForContentId; i++) {
                statusInfoRecordings.add((ProgramEntry)JsonModel.fromDict(dict_.getDict("statusInfoRecordingForContentId", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder sb_ = new StringBuilder();
        // The type pair opens the object, so each array block that follows can start with a comma.
        sb_.append("{\"type\":\"" + getType() + "\"");
        int arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId = accessInfoOffers.size();
        if(arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId > 0) {
            sb_.append(",\"broadbandAccessInfoOfferGroupForPrimaryObjectId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeBroadbandAccessInfoOfferGroupForPrimaryObjectId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append(accessInfoOffers.get(i).toJson());
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeListViewContentForCollectionId = listViewContents.size();
        if(arrSizeListViewContentForCollectionId > 0) {
            sb_.append(",\"listViewContentForCollectionId\":[");
            // Each array block declares its own f_ flag. The first element of every list therefore
            // gets no leading comma, whatever was written before it.
            boolean f_ = true;
            for(int i = 0; i < arrSizeListViewContentForCollectionId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append(listViewContents.get(i).toJson());
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeRecordingIdForPrimaryObjectId = recordingIds.size();
        if(arrSizeRecordingIdForPrimaryObjectId > 0) {
            sb_.append(",\"recordingIdForPrimaryObjectId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeRecordingIdForPrimaryObjectId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                // Recording ids are wrapped in quotes as stored. The model lists embed each
                // element's own toJson object instead.
                sb_.append('\"').append(recordingIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeStatusInfoRecordingForContentId = statusInfoRecordings.size();
        if(arrSizeStatusInfoRecordingForContentId > 0) {
            sb_.append(",\"statusInfoRecordingForContentId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeStatusInfoRecordingForContentId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append(statusInfoRecordings.get(i).toJson());
                f_ = false;
            }
            // Two status entries give ,"statusInfoRecordingForContentId":[{...},{...}] with a
            // comma only between them.
            sb_ = sb_.append("]");
        }
        sb_.append("}");
        return sb_.toString();
    }

    @Override
    public String toString() {
        return "myWatchOnlineItemNoteContainer";
    }
}
