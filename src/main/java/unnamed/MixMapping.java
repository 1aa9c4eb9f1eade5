/*
 * Models a mix mapping record that ties parent and child mix ids to a child mix and to many
 * optional related records: content, collection, offers, downloads, subscriptions, UI destinations
 * and more. It also carries a display rank, a time window, a detail level and service-group lists.
 * populate reads each key present in a Dict, turning nested dicts into models via
 * JsonModel.fromDict, times into Date objects and labels into DetailLevel values. toJson writes
 * the fields back under the same keys; unset fields are skipped, except displayRank, which is a
 * primitive. Only the child mix has accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class MixMapping extends JsonModel {

    /**
     * Filled from the key assetForAssetId; as with the other nested fields, the field name drops
     * the For...Id suffix of its wire key.
     */
    private Asset asset;

    private BodyThumbs bodyThumbs;

    /**
     * Nested child mix from the childMix key; hasChildMix and getChildMix read it.
     */
    private Mix childMix;

    /**
     * Child mix count from childMixCountForChildMixId, written unquoted; null means the key was
     * absent, not zero.
     */
    private Integer childMixCount;

    private String childMixId;

    private ChildMixOfferSummary childMixOfferSummary;

    private Collection2 collection;

    private Content content;

    /**
     * Primitive, so it defaults to 0 when displayRank is missing and toJson always emits it; a
     * mapping parsed without the key is written with "displayRank":0.
     */
    private int displayRank;

    /**
     * Built from getTime2's value through Date(long), which treats it as milliseconds since the
     * epoch.
     */
    private Date endTime;

    private DetailLevel levelOfDetail;

    /**
     * Filled from repeated mixExcludeServiceGroup entries; serviceGroups below comes from
     * mixServiceGroup.
     */
    private ArrayList<String> excludeServiceGroups;

    private String mixMappingId;

    private ArrayList<String> serviceGroups;

    private Download mostRecentDownload;

    private MixMappingNoteContainer noteContainer;

    /**
     * Read with getLong but written inside quotes, e.g. 42 becomes "objectIdAndType":"42".
     */
    private Long objectIdAndType;

    private Offer offer;

    /**
     * Nested parent mix from the parentMix key, independent of parentMixId; either can be set
     * without the other.
     */
    private Mix parentMix;

    private String parentMixId;

    /**
     * Second Offer field, read from previewOfferForOfferId and kept separate from offer above.
     */
    private Offer previewOffer;

    private SearchRequestSummary searchRequestSummary;

    private Date startTime;

    private ArrayList<Subscription> subscriptions;

    private UiDestination uiDestination;

    /**
     * Two separate instances: this one comes from uiDestinationInstanceForUiDestinationId, the
     * next from uiDestinationInstanceForUiDestinationInstanceId; populate and toJson keep them
     * apart.
     */
    private UiDestinationInstance uiDestinationInstance;

    private UiDestinationInstance uiDestinationInstanceById;

    private UiTransition uiTransition;

    private UserContent userContent;



    /**
     * Only the three list fields are created here; every other reference starts null and is set
     * only by populate.
     */
    public MixMapping() {
        super("mixMapping");
        excludeServiceGroups = new ArrayList<String>();
        serviceGroups = new ArrayList<String>();
        subscriptions = new ArrayList<Subscription>();
    }  


    /**
     * Tests only the nested childMix object; a mapping that carries childMixId without a childMix
     * dict still returns false.
     */
    public boolean hasChildMix() {
        if (this.childMix != null)
            return true;
        else
            return false;
    }

    public Mix getChildMix() {
        return this.childMix;
    }

    /**
     * May be non-null even when getChildMix returns null, since the id and the nested object come
     * from different keys.
     */
    public String getChildMixId() {
        return this.childMixId;
    }


    @Override
    void populate (Dict dict) {
        if (dict.countOf("assetForAssetId") > 0) {
            // Each nested dict goes through JsonModel.fromDict and is cast to the field's type. A
            // result of another model type makes the cast throw ClassCastException and stops
            // populate, leaving earlier fields set and later ones untouched.
            this.asset = (Asset) JsonModel.fromDict(dict.getDict("assetForAssetId", 0), 11);
        }

        if (dict.countOf("bodyThumbsForMixId") > 0) {
            this.bodyThumbs = (BodyThumbs) JsonModel.fromDict(dict.getDict("bodyThumbsForMixId", 0), 11);
        }

        if (dict.countOf("childMix") > 0) {
            this.childMix = (Mix) JsonModel.fromDict(dict.getDict("childMix", 0), 11);
        }

        if (dict.countOf("childMixCountForChildMixId") > 0) {
            // The getInt result is boxed into the Integer field, so a present key with value 0
            // still prints "childMixCountForChildMixId":0.
            this.childMixCount = dict.getInt("childMixCountForChildMixId", 0);
        }

        if (dict.countOf("childMixId") > 0) {
            this.childMixId = dict.getString("childMixId", 0);
        }

        if (dict.countOf("childMixOfferSummaryForMixId") > 0) {
            this.childMixOfferSummary = (ChildMixOfferSummary) JsonModel.fromDict(dict.getDict("childMixOfferSummaryForMixId", 0), 11);
        }

        if (dict.countOf("collectionForCollectionId") > 0) {
            this.collection = (Collection2) JsonModel.fromDict(dict.getDict("collectionForCollectionId", 0), 11);
        }

        if (dict.countOf("contentForContentId") > 0) {
            this.content = (Content) JsonModel.fromDict(dict.getDict("contentForContentId", 0), 11);
        }

        // Skipped when absent, so displayRank keeps its current value, which is 0 for a fresh
        // object.
        if (dict.countOf("displayRank") > 0) {
            this.displayRank = dict.getInt("displayRank", 0);
        }

        if (dict.countOf("endTime") > 0) {
            // Only the first endTime entry is used; extra entries are ignored, as for every
            // single-valued key here.
            this.endTime = new Date(dict.getTime2("endTime", 0));
        }

        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }

        // Multi-valued keys are copied in index order; populate appends, so a second call adds
        // duplicates instead of replacing the list.
        int mixExcludeServiceGroupCount = dict.countOf("mixExcludeServiceGroup");
        if (mixExcludeServiceGroupCount > 0) {
            for (int i = 0; i < mixExcludeServiceGroupCount; i++){
                this.excludeServiceGroups.add(dict.getString("mixExcludeServiceGroup", i));
            }
        }

        if (dict.countOf("mixMappingId") > 0) {
            this.mixMappingId = dict.getString("mixMappingId", 0);
        }

        int mixServiceGroupCount = dict.countOf("mixServiceGroup");
        if (mixServiceGroupCount > 0) {
            for (int i = 0; i < mixServiceGroupCount; i++){
                this.serviceGroups.add(dict.getString("mixServiceGroup", i));
            }
        }

        if (dict.countOf("mostRecentDownloadForOfferId") > 0) {
            this.mostRecentDownload = (Download) JsonModel.fromDict(dict.getDict("mostRecentDownloadForOfferId", 0), 11);
        }

        if (dict.countOf("noteContainer") > 0) {
            this.noteContainer = (MixMappingNoteContainer) JsonModel.fromDict(dict.getDict("noteContainer", 0), 11);
        }

        if (dict.countOf("objectIdAndType") > 0) {
            // getLong's result is boxed; presence, not value, decides whether toJson writes it.
            this.objectIdAndType = dict.getLong("objectIdAndType", 0);
        }

        if (dict.countOf("offerForOfferId") > 0) {
            this.offer = (Offer) JsonModel.fromDict(dict.getDict("offerForOfferId", 0), 11);
        }

        if (dict.countOf("parentMix") > 0) {
            // The parentMix key is parsed the same way as childMix, giving two independent Mix
            // objects.
            this.parentMix = (Mix) JsonModel.fromDict(dict.getDict("parentMix", 0), 11);
        }

        if (dict.countOf("parentMixId") > 0) {
            this.parentMixId = dict.getString("parentMixId", 0);
        }

        if (dict.countOf("previewOfferForOfferId") > 0) {
            this.previewOffer = (Offer) JsonModel.fromDict(dict.getDict("previewOfferForOfferId", 0), 11);
        }

        if (dict.countOf("searchRequestSummaryForSearchRequestId") > 0) {
            this.searchRequestSummary = (SearchRequestSummary) JsonModel.fromDict(dict.getDict("searchRequestSummaryForSearchRequestId", 0), 11);
        }

        if (dict.countOf("startTime") > 0) {
            this.startTime = new Date(dict.getTime2("startTime", 0));
        }

        // Subscriptions are models, so each entry is built and cast like the single nested fields.
        int subscriptionForOfferIdCount = dict.countOf("subscriptionForOfferId");
        if (subscriptionForOfferIdCount > 0) {
            for (int i = 0; i < subscriptionForOfferIdCount; i++){
                this.subscriptions.add((Subscription) JsonModel.fromDict(dict.getDict("subscriptionForOfferId", i), 11));
            }
        }

        if (dict.countOf("uiDestinationForUiDestinationId") > 0) {
            this.uiDestination = (UiDestination) JsonModel.fromDict(dict.getDict("uiDestinationForUiDestinationId", 0), 11);
        }

        if (dict.countOf("uiDestinationInstanceForUiDestinationId") > 0) {
            this.uiDestinationInstance = (UiDestinationInstance) JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationId", 0), 11);
        }

        if (dict.countOf("uiDestinationInstanceForUiDestinationInstanceId") > 0) {
            this.uiDestinationInstanceById = (UiDestinationInstance) JsonModel.fromDict(dict.getDict("uiDestinationInstanceForUiDestinationInstanceId", 0), 11);
        }

        if (dict.countOf("uiTransitionForUiTransitionId") > 0) {
            this.uiTransition = (UiTransition) JsonModel.fromDict(dict.getDict("uiTransitionForUiTransitionId", 0), 11);
        }

        if (dict.countOf("userContentForCollectionId") > 0) {
            this.userContent = (UserContent) JsonModel.fromDict(dict.getDict("userContentForCollectionId", 0), 11);
        }

    }



    @Override
    String toJson() {
        StringBuilder builder;
        builder = new StringBuilder();
        // The type entry always comes first, which lets every later field start with a comma
        // regardless of which fields are set.
        builder.append("{\"type\":\"" + this.getType() + "\"");

        if (this.asset != null) {
            builder.append(",");
            // Nested models are embedded as the raw JSON of their own toJson, unquoted.
            builder.append("\"assetForAssetId\":").append(this.asset.toJson());
        }

        if (this.bodyThumbs != null) {
            builder.append(",");
            builder.append("\"bodyThumbsForMixId\":").append(this.bodyThumbs.toJson());
        }

        if (this.childMix != null) {
            builder.append(",");
            builder.append("\"childMix\":").append(this.childMix.toJson());
        }

        if (this.childMixCount != null) {
            builder.append(",");
            builder.append("\"childMixCountForChildMixId\":").append(this.childMixCount);
        }

        if (this.childMixId != null) {
            builder.append(",");
            builder.append("\"childMixId\":\"").append(this.childMixId).append('"');
        }

        if (this.childMixOfferSummary != null) {
            builder.append(",");
            builder.append("\"childMixOfferSummaryForMixId\":").append(this.childMixOfferSummary.toJson());
        }

        if (this.collection != null) {
            builder.append(",");
            builder.append("\"collectionForCollectionId\":").append(this.collection.toJson());
        }

        if (this.content != null) {
            builder.append(",");
            builder.append("\"contentForContentId\":").append(this.content.toJson());
        }

        builder.append(",");
        builder.append("\"displayRank\":").append(this.displayRank);

        if (this.endTime != null) {
            builder.append(",");
            // Times go out as quoted strings produced by DateUtils.formatDateTime.
            builder.append("\"endTime\":\"").append(DateUtils.formatDateTime(this.endTime)).append('"');
        }

        if (this.levelOfDetail != null) {
            builder.append(",");
            builder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }

        {
            int i;
            int iterCount;
            boolean first;

            // An empty list writes no key; with groups a and b the output gains
            // "mixExcludeServiceGroup":["a","b"], each element passed through escapeJson.
            iterCount = this.excludeServiceGroups.size();
            if (iterCount > 0) {
                builder.append(",\"mixExcludeServiceGroup\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    builder.append('"').append(escapeJson(this.excludeServiceGroups.get(i))).append('"');
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        if (this.mixMappingId != null) {
            builder.append(",");
            builder.append("\"mixMappingId\":\"").append(this.mixMappingId).append('"');
        }

        {
            int i;
            int iterCount;
            boolean first;

            iterCount = this.serviceGroups.size();
            if (iterCount > 0) {
                builder.append(",\"mixServiceGroup\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    // Service groups are passed through escapeJson before quoting, in list order.
                    builder.append('"').append(escapeJson(this.serviceGroups.get(i))).append('"');
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        if (this.mostRecentDownload != null) {
            builder.append(",");
            builder.append("\"mostRecentDownloadForOfferId\":").append(this.mostRecentDownload.toJson());
        }

        if (this.noteContainer != null) {
            builder.append(",");
            builder.append("\"noteContainer\":").append(this.noteContainer.toJson());
        }

        if (this.objectIdAndType != null) {
            builder.append(",");
            builder.append("\"objectIdAndType\":\"").append(this.objectIdAndType).append('"');
        }

        if (this.offer != null) {
            builder.append(",");
            builder.append("\"offerForOfferId\":").append(this.offer.toJson());
        }

        if (this.parentMix != null) {
            builder.append(",");
            builder.append("\"parentMix\":").append(this.parentMix.toJson());
        }

        if (this.parentMixId != null) {
            builder.append(",");
            builder.append("\"parentMixId\":\"").append(this.parentMixId).append('"');
        }

        if (this.previewOffer != null) {
            builder.append(",");
            builder.append("\"previewOfferForOfferId\":").append(this.previewOffer.toJson());
        }

        if (this.searchRequestSummary != null) {
            builder.append(",");
            builder.append("\"searchRequestSummaryForSearchRequestId\":").append(this.searchRequestSummary.toJson());
        }

        if (this.startTime != null) {
            builder.append(",");
            // startTime is written near the end, away from endTime, because toJson follows the
            // alphabetical order of the wire keys throughout.
            builder.append("\"startTime\":\"").append(DateUtils.formatDateTime(this.startTime)).append('"');
        }

        {
            int i;
            int iterCount;
            boolean first;

            iterCount = this.subscriptions.size();
            if (iterCount > 0) {
                builder.append(",\"subscriptionForOfferId\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    // Each subscription's JSON is joined with commas inside the array, and the
                    // first flag keeps a comma off element 0.
                    builder.append(this.subscriptions.get(i).toJson());
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        if (this.uiDestination != null) {
            builder.append(",");
            builder.append("\"uiDestinationForUiDestinationId\":").append(this.uiDestination.toJson());
        }

        if (this.uiDestinationInstance != null) {
            builder.append(",");
            // The two UI destination instances are written under their distinct keys in this fixed
            // order, so both appear in the output when set.
            builder.append("\"uiDestinationInstanceForUiDestinationId\":").append(this.uiDestinationInstance.toJson());
        }

        if (this.uiDestinationInstanceById != null) {
            builder.append(",");
            builder.append("\"uiDestinationInstanceForUiDestinationInstanceId\":").append(this.uiDestinationInstanceById.toJson());
        }

        if (this.uiTransition != null) {
            builder.append(",");
            builder.append("\"uiTransitionForUiTransitionId\":").append(this.uiTransition.toJson());
        }

        if (this.userContent != null) {
            builder.append(",");
            builder.append("\"userContentForCollectionId\":").append(this.userContent.toJson());
        }

        return builder.append("}").toString();
    }

    /**
     * Returns a fixed name, not the field contents.
     */
    @Override
    public String toString() {
        return "mixMapping";
    }
}
