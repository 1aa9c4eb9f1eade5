/*
 * Holds the filters and options of a mix search request and moves them between a Dict and a JSON
 * string. populate copies each key that is present in the Dict into the matching field. toJson
 * writes back only the fields that are set, in a fixed key order, after a leading type member.
 * Scalar fields use null to mean "not set". List fields start empty and are only ever appended to,
 * by populate or by the add methods, so values pile up across calls rather than replacing each
 * other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class MixSearchParams extends JsonModel {
    /**
     * Every scalar filter is a boxed type or a reference, so null can mean "not supplied". toJson
     * tests each one for null and leaves that key out of the output rather than writing a default.
     */
    private Date minPublishDate;
    private Date minUpdateDate;
    private Offer offer;
    private String offerId;
    private Integer offset;
    private String partnerMixId;
    private Offer previewOffer;
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private Boolean root;
    private String rootTitle;
    private String snapshotVersion;
    private Boolean subscribable;
    private Boolean suspended;
    private String title;
    /**
     * Filled from, and written under, the key assetForAssetId rather than asset. A rename here
     * must keep populate and toJson using the same key.
     */
    private Asset asset;
    private String titleKeyword;
    private String titlePrefix;
    private Boolean useAnchorOperation;
    private String bodyId;
    /**
     * Each list is created empty at construction and never reassigned, so it is never null. toJson
     * can test size() alone, and an empty list writes no key at all.
     */
    private ArrayList<String> categoryIds = new ArrayList<String>();
    private String collectionId;
    private String contentId;
    /**
     * In populate and toJson this field is hidden by a local int named count. Those methods reach
     * it only as this.count.
     */
    private Integer count;
    private Boolean current;
    private String entryPoint;
    private ArrayList<String> excludeMixIds = new ArrayList<String>();
    /**
     * Holds Long values, but toJson writes each one as a quoted string. For example, [7, 9]
     * becomes "excludeObjectIdAndType":["7","9"].
     */
    private ArrayList<Long> excludeObjectIdsAndTypes = new ArrayList<Long>();
    private Boolean filterUnavailable;
    private Boolean filterUnavailableChildren;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupBy = new ArrayList<String>();
    private Boolean hasImage;
    private ArrayList<ImageRuleset> imageRulesets = new ArrayList<ImageRuleset>();
    private Boolean isAdult;
    private Boolean isEntryPoint;
    private Boolean isForKids;
    private Boolean leaf;
    private DetailLevel levelOfDetail;
    private Date maxCreateDate;
    private Date maxUpdateDate;
    private Integer minBodyThumbs;
    private Date minCreateDate;
    private ArrayList<String> mixIds = new ArrayList<String>();
    private ArrayList<MixType> mixTypes = new ArrayList<MixType>();
    private ArrayList<String> notes = new ArrayList<String>();
    private ArrayList<String> objectIds = new ArrayList<String>();
    private ArrayList<Long> objectIdsAndTypes = new ArrayList<Long>();
    private ArrayList<CommandCode> objectTypes = new ArrayList<CommandCode>();
    private ArrayList<String> orderBys = new ArrayList<String>();
    private ArrayList<String> parentMixIds = new ArrayList<String>();
    private ArrayList<String> partnerIds = new ArrayList<String>();
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();

    /**
     * Hands the base class the fixed name mixSearch. The constructor sets no filters, so a new
     * instance serializes with only its type member until fields are set or populated.
     */
    public MixSearchParams() {
        super("mixSearch");
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setEntryPoint(String entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * Appends the note after any notes already present, whether from populate or earlier calls.
     * Duplicates are kept, and toJson writes them in insertion order.
     */
    public void addNote(String note) {
        notes.add(note);
    }

    public void setPartnerMixId(String partnerMixId) {
        this.partnerMixId = partnerMixId;
    }

    /**
     * Appends to the same list that populate fills. Templates are serialized as nested objects in
     * insertion order.
     */
    public void addResponseTemplate(ResponseTemplate template) {
        this.responseTemplates.add(template);
    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    /**
     * Fills fields from a Dict whose keys can repeat, with countOf giving how many values a key
     * holds. A scalar takes the value at index 0, and any later values are ignored. A key with
     * count 0 leaves its field as it was, so prior values survive. Lists are appended to, never
     * cleared, so populating twice doubles their entries.
     */
    @Override
    void populate(Dict dict) {
        // This local shadows the count field and is reused as the per-key value count for each
        // list key. Only the "count" key itself writes to this.count.
        int count;
        if (dict.countOf("assetForAssetId") > 0) {
            // The cast requires fromDict to return an Asset for this nested dict; any other type
            // throws ClassCastException here.
            asset = (Asset)JsonModel.fromDict(dict.getDict("assetForAssetId", 0), 11);
        }
        if (dict.countOf("bodyId") > 0) {
            bodyId = dict.getString("bodyId", 0);
        }
        // For a list key, every index from 0 to countOf minus one is read in order. For example, a
        // categoryId count of 3 appends the values at indices 0, 1 and 2 after any existing
        // entries. The count > 0 test only skips the loop, which would not run for 0 anyway.
        count = dict.countOf("categoryId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                categoryIds.add(dict.getString("categoryId", i));
            }
        }
        if (dict.countOf("collectionId") > 0) {
            collectionId = dict.getString("collectionId", 0);
        }
        if (dict.countOf("contentId") > 0) {
            contentId = dict.getString("contentId", 0);
        }
        if (dict.countOf("count") > 0) {
            // Needs this.count, because a bare count here would assign the local loop variable and
            // leave the field null.
            this.count = dict.getInt("count", 0);
        }
        if (dict.countOf("current") > 0) {
            current = dict.getBoolean("current", 0);
        }
        if (dict.countOf("entryPoint") > 0) {
            entryPoint = dict.getString("entryPoint", 0);
        }
        count = dict.countOf("excludeMixId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                excludeMixIds.add(dict.getString("excludeMixId", i));
            }
        }
        count = dict.countOf("excludeObjectIdAndType");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                // The long from getLong is boxed to fit the Long list.
                excludeObjectIdsAndTypes.add(Long.valueOf(dict.getLong("excludeObjectIdAndType", i)));
            }
        }
        if (dict.countOf("filterUnavailable") > 0) {
            filterUnavailable = dict.getBoolean("filterUnavailable", 0);
        }
        if (dict.countOf("filterUnavailableChildren") > 0) {
            filterUnavailableChildren = dict.getBoolean("filterUnavailableChildren", 0);
        }
        if (dict.countOf("flattenGroups") > 0) {
            flattenGroups = dict.getBoolean("flattenGroups", 0);
        }
        if (dict.countOf("format") > 0) {
            // The format label text is turned into a ResponseFormat through its fromString lookup.
            format = ResponseFormat.fromString(dict.getString("format", 0));
        }
        count = dict.countOf("groupBy");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                groupBy.add(dict.getString("groupBy", i));
            }
        }
        if (dict.countOf("hasImage") > 0) {
            hasImage = dict.getBoolean("hasImage", 0);
        }
        count = dict.countOf("imageRuleset");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                // Each imageRuleset value is itself a nested dict, converted one by one and cast
                // to ImageRuleset.
                imageRulesets.add((ImageRuleset)JsonModel.fromDict(dict.getDict("imageRuleset", i), 11));
            }
        }
        if (dict.countOf("isAdult") > 0) {
            isAdult = dict.getBoolean("isAdult", 0);
        }
        if (dict.countOf("isEntryPoint") > 0) {
            isEntryPoint = dict.getBoolean("isEntryPoint", 0);
        }
        if (dict.countOf("isForKids") > 0) {
            isForKids = dict.getBoolean("isForKids", 0);
        }
        if (dict.countOf("leaf") > 0) {
            leaf = dict.getBoolean("leaf", 0);
        }
        if (dict.countOf("levelOfDetail") > 0) {
            // The stored label is mapped to a DetailLevel; resolveLevelOfDetail below goes through
            // the same lookup.
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("maxCreateDate") > 0) {
            // Each date key is read as a time through getTime2 and wrapped in a new Date. The same
            // pattern fills the other four date fields.
            maxCreateDate = new Date(dict.getTime2("maxCreateDate", 0));
        }
        if (dict.countOf("maxUpdateDate") > 0) {
            maxUpdateDate = new Date(dict.getTime2("maxUpdateDate", 0));
        }
        if (dict.countOf("minBodyThumbs") > 0) {
            minBodyThumbs = dict.getInt("minBodyThumbs", 0);
        }
        if (dict.countOf("minCreateDate") > 0) {
            minCreateDate = new Date(dict.getTime2("minCreateDate", 0));
        }
        if (dict.countOf("minPublishDate") > 0) {
            minPublishDate = new Date(dict.getTime2("minPublishDate", 0));
        }
        if (dict.countOf("minUpdateDate") > 0) {
            minUpdateDate = new Date(dict.getTime2("minUpdateDate", 0));
        }
        count = dict.countOf("mixId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                mixIds.add(dict.getString("mixId", i));
            }
        }
        count = dict.countOf("mixType");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                // MixType.fromLabel maps an unrecognised label to _TRIO_UNKNOWN_ instead of null.
                // The list therefore has no null entries from unknown labels, and such entries
                // serialize as "_TRIO_UNKNOWN_".
                mixTypes.add(MixType.fromLabel(dict.getString("mixType", i)));
            }
        }
        count = dict.countOf("note");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                notes.add(dict.getString("note", i));
            }
        }
        count = dict.countOf("objectId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                objectIds.add(dict.getString("objectId", i));
            }
        }
        count = dict.countOf("objectIdAndType");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                objectIdsAndTypes.add(Long.valueOf(dict.getLong("objectIdAndType", i)));
            }
        }
        count = dict.countOf("objectType");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                // Object types are matched by CommandCode.fromName, not by a label lookup like the
                // other enums here.
                objectTypes.add(CommandCode.fromName(dict.getString("objectType", i)));
            }
        }
        if (dict.countOf("offerForOfferId") > 0) {
            // The key is offerForOfferId, while the field is offer; toJson uses the same key on
            // the way out.
            offer = (Offer)JsonModel.fromDict(dict.getDict("offerForOfferId", 0), 11);
        }
        if (dict.countOf("offerId") > 0) {
            offerId = dict.getString("offerId", 0);
        }
        if (dict.countOf("offset") > 0) {
            offset = dict.getInt("offset", 0);
        }
        count = dict.countOf("orderBy");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                orderBys.add(dict.getString("orderBy", i));
            }
        }
        count = dict.countOf("parentMixId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                parentMixIds.add(dict.getString("parentMixId", i));
            }
        }
        count = dict.countOf("partnerId");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                partnerIds.add(dict.getString("partnerId", i));
            }
        }
        if (dict.countOf("partnerMixId") > 0) {
            partnerMixId = dict.getString("partnerMixId", 0);
        }
        if (dict.countOf("previewOfferForOfferId") > 0) {
            // previewOffer comes from previewOfferForOfferId and is converted the same way as
            // offer.
            previewOffer = (Offer)JsonModel.fromDict(dict.getDict("previewOfferForOfferId", 0), 11);
        }
        if (dict.countOf("resolveCount") > 0) {
            resolveCount = dict.getInt("resolveCount", 0);
        }
        if (dict.countOf("resolveLevelOfDetail") > 0) {
            resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
        }
        if (dict.countOf("resolveOffset") > 0) {
            resolveOffset = dict.getInt("resolveOffset", 0);
        }
        count = dict.countOf("responseTemplate");
        if (count > 0) {
            for (int i=0; i<count; i++) {
                responseTemplates.add((ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", i), 11));
            }
        }
        if (dict.countOf("root") > 0) {
            root = dict.getBoolean("root", 0);
        }
        if (dict.countOf("rootTitle") > 0) {
            rootTitle = dict.getString("rootTitle", 0);
        }
        if (dict.countOf("snapshotVersion") > 0) {
            snapshotVersion = dict.getString("snapshotVersion", 0);
        }
        if (dict.countOf("subscribable") > 0) {
            subscribable = dict.getBoolean("subscribable", 0);
        }
        if (dict.countOf("suspended") > 0) {
            suspended = dict.getBoolean("suspended", 0);
        }
        if (dict.countOf("title") > 0) {
            title = dict.getString("title", 0);
        }
        if (dict.countOf("titleKeyword") > 0) {
            titleKeyword = dict.getString("titleKeyword", 0);
        }
        if (dict.countOf("titlePrefix") > 0) {
            titlePrefix = dict.getString("titlePrefix", 0);
        }
        if (dict.countOf("useAnchorOperation") > 0) {
            useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
        }
    }

    /**
     * Builds one JSON object by appending to a StringBuilder. Members come in a fixed key order
     * that matches populate's keys. Each member is written only if its field is non-null or its
     * list is non-empty. Nested models are written through their own toJson.
     */
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        // The object always opens with the type member. Every later member begins with its own
        // comma, so no trailing-comma cleanup is needed whichever fields are set.
        sb.append("{\"type\":\"" + getType() + "\"");

        int count;
        if (asset != null) {
            sb.append(",");
            // A nested model's toJson output is appended bare, without quotes, so it becomes a
            // JSON object value.
            sb.append("\"assetForAssetId\":").append(asset.toJson());
        }
        if (bodyId != null) {
            sb.append(",");
            sb.append("\"bodyId\":\"").append(bodyId).append('"');
        }

        // Each list is written as a JSON array of quoted strings. For example, categoryIds
        // ["a","b"] gives ,"categoryId":["a","b"].
        count = categoryIds.size();
        if (count > 0) {
            sb.append(",\"categoryId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                // sep is empty for the first item and "," after it, so the comma goes before every
                // item except the first.
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(categoryIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }
        if (collectionId != null) {
            sb.append(",");
            sb.append("\"collectionId\":\"").append(collectionId).append('"');
        }
        if (contentId != null) {
            sb.append(",");
            sb.append("\"contentId\":\"").append(contentId).append('"');
        }
        if (this.count != null) {
            // Integer fields are written unquoted as JSON numbers, for example "count":25. The
            // field is read through this.count because the local count shadows it.
            sb.append(",");
            sb.append("\"count\":").append(this.count);
        }
        if (current != null) {
            // Boolean fields are written as quoted strings, for example "current":"true", not as
            // JSON true or false. Every Boolean member below follows this form.
            sb.append(",");
            sb.append("\"current\":\"").append(current).append('"');
        }
        if (entryPoint != null) {
            sb.append(",");
            sb.append("\"entryPoint\":\"").append(escapeJson(entryPoint)).append('"');
        }

        count = excludeMixIds.size();
        if (count > 0) {
            sb.append(",\"excludeMixId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(excludeMixIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = excludeObjectIdsAndTypes.size();
        if (count > 0) {
            sb.append(",\"excludeObjectIdAndType\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(excludeObjectIdsAndTypes.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }
        if (filterUnavailable != null) {
            sb.append(",");
            sb.append("\"filterUnavailable\":\"").append(filterUnavailable).append('"');
        }
        if (filterUnavailableChildren != null) {
            sb.append(",");
            sb.append("\"filterUnavailableChildren\":\"").append(filterUnavailableChildren).append('"');
        }
        if (flattenGroups != null) {
            sb.append(",");
            sb.append("\"flattenGroups\":\"").append(flattenGroups).append('"');
        }
        if (format != null) {
            sb.append(",");
            // Enum-valued fields are written through their toString, inside quotes.
            sb.append("\"format\":\"").append(format).append('"');
        }

        count = groupBy.size();
        if (count > 0) {
            sb.append(",\"groupBy\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(escapeJson(groupBy.get(i))).append('"');
                sep = ",";
            }
            sb.append("]");
        }
        if (hasImage != null) {
            sb.append(",");
            sb.append("\"hasImage\":\"").append(hasImage).append('"');
        }

        count = imageRulesets.size();
        if (count > 0) {
            sb.append(",\"imageRuleset\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                // Rulesets are nested models, so each element is its own toJson output, not a
                // quoted string.
                sb.append(imageRulesets.get(i).toJson());
                sep = ",";
            }
            sb.append("]");
        }
        if (isAdult != null) {
            sb.append(",");
            sb.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (isEntryPoint != null) {
            sb.append(",");
            sb.append("\"isEntryPoint\":\"").append(isEntryPoint).append('"');
        }
        if (isForKids != null) {
            sb.append(",");
            sb.append("\"isForKids\":\"").append(isForKids).append('"');
        }
        if (leaf != null) {
            sb.append(",");
            sb.append("\"leaf\":\"").append(leaf).append('"');
        }
        if (levelOfDetail != null) {
            sb.append(",");
            sb.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (maxCreateDate != null) {
            sb.append(",");
            // Dates are formatted by DateUtils.formatDateTime and then quoted. The other four date
            // members follow the same form.
            sb.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('"');
        }
        if (maxUpdateDate != null) {
            sb.append(",");
            sb.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('"');
        }
        if (minBodyThumbs != null) {
            sb.append(",");
            sb.append("\"minBodyThumbs\":").append(minBodyThumbs);
        }
        if (minCreateDate != null) {
            sb.append(",");
            sb.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('"');
        }
        if (minPublishDate != null) {
            sb.append(",");
            sb.append("\"minPublishDate\":\"").append(DateUtils.formatDateTime(minPublishDate)).append('"');
        }
        if (minUpdateDate != null) {
            sb.append(",");
            sb.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('"');
        }

        count = mixIds.size();
        if (count > 0) {
            sb.append(",\"mixId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(mixIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = mixTypes.size();
        if (count > 0) {
            sb.append(",\"mixType\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                // MixType's toString returns its label, so VOD is written as "vod", the same text
                // fromLabel accepts in populate.
                sb.append('"').append(mixTypes.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = notes.size();
        if (count > 0) {
            sb.append(",\"note\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(escapeJson(notes.get(i))).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = objectIds.size();
        if (count > 0) {
            sb.append(",\"objectId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(objectIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = objectIdsAndTypes.size();
        if (count > 0) {
            sb.append(",\"objectIdAndType\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(objectIdsAndTypes.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = objectTypes.size();
        if (count > 0) {
            sb.append(",\"objectType\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(objectTypes.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }
        if (offer != null) {
            sb.append(",");
            // Written under offerForOfferId, the key populate reads it from.
            sb.append("\"offerForOfferId\":").append(offer.toJson());
        }
        if (offerId != null) {
            sb.append(",");
            sb.append("\"offerId\":\"").append(offerId).append('"');
        }
        if (offset != null) {
            sb.append(",");
            sb.append("\"offset\":").append(offset);
        }

        count = orderBys.size();
        if (count > 0) {
            sb.append(",\"orderBy\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(escapeJson(orderBys.get(i))).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = parentMixIds.size();
        if (count > 0) {
            sb.append(",\"parentMixId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(parentMixIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }

        count = partnerIds.size();
        if (count > 0) {
            sb.append(",\"partnerId\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                sb.append('"').append(partnerIds.get(i)).append('"');
                sep = ",";
            }
            sb.append("]");
        }
        if (partnerMixId != null) {
            sb.append(",");
            sb.append("\"partnerMixId\":\"").append(escapeJson(partnerMixId)).append('"');
        }
        if (previewOffer != null) {
            sb.append(",");
            sb.append("\"previewOfferForOfferId\":").append(previewOffer.toJson());
        }
        if (resolveCount != null) {
            sb.append(",");
            sb.append("\"resolveCount\":").append(resolveCount);
        }
        if (resolveLevelOfDetail != null) {
            sb.append(",");
            sb.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('"');
        }
        if (resolveOffset != null) {
            sb.append(",");
            sb.append("\"resolveOffset\":").append(resolveOffset);
        }

        count = responseTemplates.size();
        if (count > 0) {
            sb.append(",\"responseTemplate\":[");
            String sep = "";
            for (int i=0; i<count; i++) {
                if (sep.length() > 0) {
                    sb.append(sep);
                    sep = "";
                }
                // Templates are nested models, written one toJson per element, separated by
                // commas.
                sb.append(responseTemplates.get(i).toJson());
                sep = ",";
            }
            sb.append("]");
        }
        if (root != null) {
            sb.append(",");
            sb.append("\"root\":\"").append(root).append('"');
        }
        if (rootTitle != null) {
            sb.append(",");
            sb.append("\"rootTitle\":\"").append(escapeJson(rootTitle)).append('"');
        }
        if (snapshotVersion != null) {
            sb.append(",");
            sb.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('"');
        }
        if (subscribable != null) {
            sb.append(",");
            sb.append("\"subscribable\":\"").append(subscribable).append('"');
        }
        if (suspended != null) {
            sb.append(",");
            sb.append("\"suspended\":\"").append(suspended).append('"');
        }
        if (title != null) {
            sb.append(",");
            sb.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (titleKeyword != null) {
            sb.append(",");
            sb.append("\"titleKeyword\":\"").append(escapeJson(titleKeyword)).append('"');
        }
        if (titlePrefix != null) {
            sb.append(",");
            sb.append("\"titlePrefix\":\"").append(escapeJson(titlePrefix)).append('"');
        }
        if (useAnchorOperation != null) {
            sb.append(",");
            sb.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('"');
        }
        // With no fields set, the result is only the opening type member and this closing brace.
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "mixSearch";
    }
}
