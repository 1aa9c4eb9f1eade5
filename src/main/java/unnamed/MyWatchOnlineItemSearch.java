/*
 * Holds the parameters of a watch-online item search: identity strings, paging counts and offsets,
 * date bounds, detail levels, flags and ten filter or ordering lists. Callers can build one
 * through the setters and add methods, or populate can fill it from a parsed Dict. populate
 * converts text values to enum types and timestamps to Date. toJson writes each non-null field and
 * non-empty list back under its key, in alphabetical key order, regardless of the order of calls
 * or of the input. A fresh object with only setters applied therefore serialises just those
 * values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class MyWatchOnlineItemSearch
        extends JsonModel
{
    /**
     * Each of the ten lists starts empty. populate and the add methods only append, so repeated
     * calls accumulate entries rather than replace them.
     */
    private ArrayList<String> collectionIds = new ArrayList<>();
    /**
     * Holds converted enum values. toJson writes each one back through its toString, inside
     * quotes.
     */
    private ArrayList<CollectionType> collectionTypes = new ArrayList<>();
    private ArrayList<String> contentIds = new ArrayList<>();
    private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<>();
    private ArrayList<MetadataType> fieldSetIds = new ArrayList<>();
    private ArrayList<String> groupBy = new ArrayList<>();
    private ArrayList<String> notes = new ArrayList<>();
    private ArrayList<String> orderBy = new ArrayList<>();
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<>();
    private ArrayList<TransportType> transportTypes = new ArrayList<>();

    /**
     * Every scalar is an object type so that null can mean "not set", and toJson skips null
     * fields. useAnchorOperation is declared first but is read and written last.
     */
    private Boolean useAnchorOperation;
    private String accountId;
    private String accountPartnerId;
    private String bodyId;
    /**
     * Written as a bare number, for example count 20 gives ,"count":20.
     */
    private Integer count;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private Boolean includeContentFromRecordings;
    private Boolean ipVodItemsOnly;
    private DetailLevel levelOfDetail;
    private Date maxCreateDate;
    private Date minCreateDate;
    private Date minUpdateDate;
    private String myWatchOnlineItemId;
    private Integer offset;
    private Integer resolveCount;
    private DetailLevel resolveLevelOfDetail;
    private Integer resolveOffset;
    private String snapshotVersion;
    /**
     * Declared last, but read and written between maxCreateDate and minCreateDate because of the
     * alphabetical key order.
     */
    private Date maxUpdateDate;

    public MyWatchOnlineItemSearch() {
        super("myWatchOnlineItemSearch");

    }

    /**
     * Passing null clears the value, so toJson then leaves the key out. The same holds for the
     * other setters.
     */
    public void setAccountPartnerId(String accountPartnerId_) {
        accountPartnerId = accountPartnerId_;
    }

    public void setBodyId(String bodyId_) {
        bodyId = bodyId_;
    }

    /**
     * resolveCount and offset have no setters here, so count is the only paging value a caller can
     * set directly.
     */
    public void setCount(Integer count_) {
        count = count_;
    }

    /**
     * Appends rather than replaces, so each call adds one more groupBy entry. Entries pass through
     * escapeJson when written.
     */
    public void addGroupBy(String groupBy_) {
        groupBy.add(groupBy_);
    }

    /**
     * Written as quoted text, so true gives ,"ipVodItemsOnly":"true".
     */
    public void setIpVodItemsOnly(Boolean ipVodItemsOnly_) {
        ipVodItemsOnly = ipVodItemsOnly_;
    }

    /**
     * Like addGroupBy, each call appends one entry. Entries keep the order in which they were
     * added.
     */
    public void addOrderBy(String orderBy_) {
        orderBy.add(orderBy_);
    }

    @Override
    void populate(Dict dict_) {
        // Single-valued keys are read at index 0 under a countOf guard. An absent key leaves the
        // field untouched, so a value set earlier through a setter survives populate.
        if(dict_.countOf("accountId") > 0)
            accountId = dict_.getString("accountId", 0);
        if(dict_.countOf("accountPartnerId") > 0)
            accountPartnerId = dict_.getString("accountPartnerId", 0);
        if(dict_.countOf("bodyId") > 0)
            bodyId = dict_.getString("bodyId", 0);
        int arrSizeCollectionId = dict_.countOf("collectionId");
        if(arrSizeCollectionId > 0) {
            for(int i = 0; i < arrSizeCollectionId; i++) {
                collectionIds.add(dict_.getString("collectionId", i));
            }
        }
        int arrSizeCollectionType = dict_.countOf("collectionType");
        if(arrSizeCollectionType > 0) {
            for(int i = 0; i < arrSizeCollectionType; i++) {
                // Each text value is converted by CollectionType.fromName before storage, so the
                // list holds enum values, not the raw strings.
                collectionTypes.add(CollectionType.fromName(dict_.getString("collectionType", i)));
            }
        }
        int arrSizeContentId = dict_.countOf("contentId");
        if(arrSizeContentId > 0) {
            for(int i = 0; i < arrSizeContentId; i++) {
                contentIds.add(dict_.getString("contentId", i));
            }
        }
        if(dict_.countOf("count") > 0)
            count = dict_.getInt("count", 0);
        int arrSizeDeviceType = dict_.countOf("deviceType");
        if(arrSizeDeviceType > 0) {
            for(int i = 0; i < arrSizeDeviceType; i++) {
                deviceTypes.add(ClientDeviceType.fromName(dict_.getString("deviceType", i)));
            }
        }
        int arrSizeFieldSetId = dict_.countOf("fieldSetId");
        if(arrSizeFieldSetId > 0) {
            for(int i = 0; i < arrSizeFieldSetId; i++) {
                // fieldSetId strings become MetadataType values through MetadataType.fromString.
                fieldSetIds.add(MetadataType.fromString(dict_.getString("fieldSetId", i)));
            }
        }
        if(dict_.countOf("flattenGroups") > 0)
            flattenGroups = dict_.getBoolean("flattenGroups", 0);
        // format, levelOfDetail and resolveLevelOfDetail are single enum values. Each is read at
        // index 0 and converted by its own factory method.
        if(dict_.countOf("format") > 0)
            format = ResponseFormat.fromString(dict_.getString("format", 0));
        int arrSizeGroupBy = dict_.countOf("groupBy");
        if(arrSizeGroupBy > 0) {
            for(int i = 0; i < arrSizeGroupBy; i++) {
                groupBy.add(dict_.getString("groupBy", i));
            }
        }
        if(dict_.countOf("includeContentFromRecordings") > 0)
            includeContentFromRecordings = dict_.getBoolean("includeContentFromRecordings", 0);
        if(dict_.countOf("ipVodItemsOnly") > 0)
            ipVodItemsOnly = dict_.getBoolean("ipVodItemsOnly", 0);
        if(dict_.countOf("levelOfDetail") > 0)
            levelOfDetail = DetailLevel.fromLabel(dict_.getString("levelOfDetail", 0));
        // Dates are rebuilt with new Date from getTime2. They are written back as quoted text
        // through DateUtils.formatDateTime.
        if(dict_.countOf("maxCreateDate") > 0)
            maxCreateDate = new Date(dict_.getTime2("maxCreateDate", 0));
        if(dict_.countOf("maxUpdateDate") > 0)
            maxUpdateDate = new Date(dict_.getTime2("maxUpdateDate", 0));
        if(dict_.countOf("minCreateDate") > 0)
            minCreateDate = new Date(dict_.getTime2("minCreateDate", 0));
        if(dict_.countOf("minUpdateDate") > 0)
            minUpdateDate = new Date(dict_.getTime2("minUpdateDate", 0));
        if(dict_.countOf("myWatchOnlineItemId") > 0)
            myWatchOnlineItemId = dict_.getString("myWatchOnlineItemId", 0);
        int arrSizeNote = dict_.countOf("note");
        if(arrSizeNote > 0) {
            for(int i = 0; i < arrSizeNote; i++) {
                // Notes are stored as parsed and are escaped only when written.
                notes.add(dict_.getString("note", i));
            }
        }
        if(dict_.countOf("offset") > 0)
            offset = dict_.getInt("offset", 0);
        int arrSizeOrderBy = dict_.countOf("orderBy");
        if(arrSizeOrderBy > 0) {
            for(int i = 0; i < arrSizeOrderBy; i++) {
                orderBy.add(dict_.getString("orderBy", i));
            }
        }
        if(dict_.countOf("resolveCount") > 0)
            resolveCount = dict_.getInt("resolveCount", 0);
        if(dict_.countOf("resolveLevelOfDetail") > 0)
            resolveLevelOfDetail = DetailLevel.fromLabel(dict_.getString("resolveLevelOfDetail", 0));
        if(dict_.countOf("resolveOffset") > 0)
            resolveOffset = dict_.getInt("resolveOffset", 0);
        int arrSizeResponseTemplate = dict_.countOf("responseTemplate");
        if(arrSizeResponseTemplate > 0) {
            for(int i = 0; i < arrSizeResponseTemplate; i++) {
                // Each responseTemplate entry is decoded as a nested model and cast. A different
                // model type throws ClassCastException.
                responseTemplates.add((ResponseTemplate)JsonModel.fromDict(dict_.getDict("responseTemplate", i), 11));
            }
        }
        if(dict_.countOf("snapshotVersion") > 0)
            snapshotVersion = dict_.getString("snapshotVersion", 0);
        int arrSizeTransportType = dict_.countOf("transportType");
        if(arrSizeTransportType > 0) {
            for(int i = 0; i < arrSizeTransportType; i++) {
                transportTypes.add(TransportType.fromString(dict_.getString("transportType", i)));
            }
        }
        // Keys are read in alphabetical order, the same order toJson writes them, which places
        // useAnchorOperation last.
        if(dict_.countOf("useAnchorOperation") > 0)
            useAnchorOperation = dict_.getBoolean("useAnchorOperation", 0);
    }

    @Override
    String toJson() {
        StringBuilder sb_ = new StringBuilder();
        // The type pair opens the object, so each following field or array can start with a comma.
        sb_.append("{\"type\":\"" + getType() + "\"");
        if(accountId != null) {
            sb_.append(",");
            sb_.append("\"accountId\":\"").append(accountId).append('\"');
        }
        if(accountPartnerId != null) {
            sb_.append(",");
            sb_.append("\"accountPartnerId\":\"").append(accountPartnerId).append('\"');
        }
        if(bodyId != null) {
            sb_.append(",");
            sb_.append("\"bodyId\":\"").append(bodyId).append('\"');
        }
        int arrSizeCollectionId = collectionIds.size();
        if(arrSizeCollectionId > 0) {
            sb_.append(",\"collectionId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeCollectionId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                // Collection and content ids are quoted as stored. The groupBy, note and orderBy
                // entries pass through escapeJson first.
                sb_.append('\"').append(collectionIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeCollectionType = collectionTypes.size();
        if(arrSizeCollectionType > 0) {
            sb_.append(",\"collectionType\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeCollectionType; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                // An enum entry is appended through its toString, which gives one quoted string
                // per entry in the array.
                sb_.append('\"').append(collectionTypes.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeContentId = contentIds.size();
        if(arrSizeContentId > 0) {
            sb_.append(",\"contentId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeContentId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(contentIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(count != null) {
            sb_.append(",");
            // Integer fields (count, offset, resolveCount and resolveOffset) are written unquoted.
            sb_.append("\"count\":").append(count);
        }
        int arrSizeDeviceType = deviceTypes.size();
        if(arrSizeDeviceType > 0) {
            sb_.append(",\"deviceType\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeDeviceType; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(deviceTypes.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        int arrSizeFieldSetId = fieldSetIds.size();
        if(arrSizeFieldSetId > 0) {
            sb_.append(",\"fieldSetId\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeFieldSetId; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(fieldSetIds.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(flattenGroups != null) {
            sb_.append(",");
            // Booleans are written quoted, so flattenGroups true gives ,"flattenGroups":"true".
            sb_.append("\"flattenGroups\":\"").append(flattenGroups).append('\"');
        }
        if(format != null) {
            sb_.append(",");
            sb_.append("\"format\":\"").append(format).append('\"');
        }
        int arrSizeGroupBy = groupBy.size();
        if(arrSizeGroupBy > 0) {
            sb_.append(",\"groupBy\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeGroupBy; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(escapeJson(groupBy.get(i))).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(includeContentFromRecordings != null) {
            sb_.append(",");
            sb_.append("\"includeContentFromRecordings\":\"").append(includeContentFromRecordings).append('\"');
        }
        if(ipVodItemsOnly != null) {
            sb_.append(",");
            sb_.append("\"ipVodItemsOnly\":\"").append(ipVodItemsOnly).append('\"');
        }
        if(levelOfDetail != null) {
            sb_.append(",");
            sb_.append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
        }
        if(maxCreateDate != null) {
            sb_.append(",");
            // Each date bound is optional and written on its own, and no check here compares a
            // minimum date with its maximum.
            sb_.append("\"maxCreateDate\":\"").append(DateUtils.formatDateTime(maxCreateDate)).append('\"');
        }
        if(maxUpdateDate != null) {
            sb_.append(",");
            sb_.append("\"maxUpdateDate\":\"").append(DateUtils.formatDateTime(maxUpdateDate)).append('\"');
        }
        if(minCreateDate != null) {
            sb_.append(",");
            sb_.append("\"minCreateDate\":\"").append(DateUtils.formatDateTime(minCreateDate)).append('\"');
        }
        if(minUpdateDate != null) {
            sb_.append(",");
            sb_.append("\"minUpdateDate\":\"").append(DateUtils.formatDateTime(minUpdateDate)).append('\"');
        }
        if(myWatchOnlineItemId != null) {
            sb_.append(",");
            sb_.append("\"myWatchOnlineItemId\":\"").append(myWatchOnlineItemId).append('\"');
        }
        int arrSizeNote = notes.size();
        if(arrSizeNote > 0) {
            sb_.append(",\"note\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeNote; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(escapeJson(notes.get(i))).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(offset != null) {
            sb_.append(",");
            // An offset of 0 is still written, as ,"offset":0, because only null is skipped.
            sb_.append("\"offset\":").append(offset);
        }
        int arrSizeOrderBy = orderBy.size();
        if(arrSizeOrderBy > 0) {
            sb_.append(",\"orderBy\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeOrderBy; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                // Each orderBy entry is escaped and quoted. Two entries a and b give
                // ,"orderBy":["a","b"].
                sb_.append('\"').append(escapeJson(orderBy.get(i))).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(resolveCount != null) {
            sb_.append(",");
            sb_.append("\"resolveCount\":").append(resolveCount);
        }
        if(resolveLevelOfDetail != null) {
            sb_.append(",");
            sb_.append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('\"');
        }
        if(resolveOffset != null) {
            sb_.append(",");
            sb_.append("\"resolveOffset\":").append(resolveOffset);
        }
        int arrSizeResponseTemplate = responseTemplates.size();
        if(arrSizeResponseTemplate > 0) {
            sb_.append(",\"responseTemplate\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeResponseTemplate; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                // Templates are embedded as nested objects from their own toJson, not as quoted
                // strings.
                sb_.append(responseTemplates.get(i).toJson());
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(snapshotVersion != null) {
            sb_.append(",");
            sb_.append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
        }
        int arrSizeTransportType = transportTypes.size();
        if(arrSizeTransportType > 0) {
            sb_.append(",\"transportType\":[");
            boolean f_ = true;
            for(int i = 0; i < arrSizeTransportType; i++) {
                if(!f_) {
                    sb_ = sb_.append(",");
                }
                sb_.append('\"').append(transportTypes.get(i)).append('\"');
                f_ = false;
            }
            sb_ = sb_.append("]");
        }
        if(useAnchorOperation != null) {
            sb_.append(",");
            // useAnchorOperation is the last key, and the closing brace follows it.
            sb_.append("\"useAnchorOperation\":\"").append(useAnchorOperation).append('\"');
        }
        sb_.append("}");
        return sb_.toString();
    }

    @Override
    public String toString() {
        // Returns a fixed name whatever the field values are. The content is only available
        // through toJson.
        return "myWatchOnlineItemSearch";
    }
}
