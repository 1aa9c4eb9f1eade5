/*
 * Content search message that is built either through its setters and add methods or by populate
 * from a Dict, and sent by toJson as one JSON object. Scalar fields are nullable and are written
 * only when set. List fields start empty in the constructor and are written as JSON arrays only
 * when they are non-empty. Nested lineup and responseTemplate entries are models built by fromDict
 * and serialized through their own toJson.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class PreviewPaneContentSearchMessage extends JsonModel {
    private String accountId;
    private String accountPartnerId;
    private String bodyId;
    private String collectionId;
    /**
     * The lists are created in the constructor and never reassigned, so populate and toJson use
     * them without null checks.
     */
    private ArrayList<String> contentIds;
    /**
     * Scalars stay null until a setter or populate sets them, and null means the key is left out
     * of the JSON.
     */
    private Integer count;
    private ArrayList<ClientDeviceType> deviceTypes;
    private Boolean filterUnavailableContent;
    private Boolean flattenGroups;
    private ResponseFormat format;
    private ArrayList<String> groupBy;
    private Boolean includeBroadband;
    private Boolean includeBroadcast;
    private Boolean includeIpVod;
    private Boolean includeVod;
    private DetailLevel levelOfDetail;
    private ArrayList<Lineup> lineup;
    private Date maxStartTime;
    private Date minEndTime;
    private ArrayList<String> notes;
    private Integer offset;
    private Boolean omitContentExclusions;
    private ArrayList<String> orderBy;
    private ArrayList<ResponseTemplate> responseTemplates;
    private String snapshotVersion;
    private Boolean useAnchorOperation;

    public PreviewPaneContentSearchMessage() {
        super("previewPaneContentSearch");
        this.contentIds = new ArrayList();
        this.deviceTypes = new ArrayList();
        this.groupBy = new ArrayList();
        this.lineup = new ArrayList();
        this.notes = new ArrayList();
        this.orderBy = new ArrayList();
        this.responseTemplates = new ArrayList();
    }

    /**
     * Each setter stores the value as given, and passing null removes that key from the next
     * toJson output.
     */
    public void setAccountPartnerId(String accountPartnerId) {
        this.accountPartnerId = accountPartnerId;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFilterUnavailableContent(Boolean filterUnavailableContent) {
        this.filterUnavailableContent = filterUnavailableContent;
    }

    public void setIncludeBroadband(Boolean includeBroadband) {
        this.includeBroadband = includeBroadband;
    }

    public void setIncludeBroadcast(Boolean includeBroadcast) {
        this.includeBroadcast = includeBroadcast;
    }

    public void setIncludeIpVod(Boolean includeIpVod) {
        this.includeIpVod = includeIpVod;
    }

    public void setIncludeVod(Boolean includeVod) {
        this.includeVod = includeVod;
    }

    public void setLevelOfDetail(DetailLevel levelOfDetail) {
        this.levelOfDetail = levelOfDetail;
    }

    /**
     * addNote appends, so earlier notes and duplicates stay, and each note is escaped when
     * written.
     */
    public void addNote(String note) {
        this.notes.add(note);
    }

    public void setOmitContentExclusions(Boolean omitContentExclusions) {
        this.omitContentExclusions = omitContentExclusions;
    }

    /**
     * Each added entry becomes one element of the orderBy array, in the order the entries were
     * added.
     */
    public void addOrderBy(String orderBy) {
        this.orderBy.add(orderBy);
    }

    /**
     * Scalar keys take only their first value and overwrite anything set earlier through a setter.
     * Repeated keys such as contentId are appended to their lists, so the lists grow when populate
     * runs after the add methods or runs twice.
     */
    @Override
    void populate(Dict extras) {
        if (extras.countOf("accountId") > 0) {
            this.accountId = extras.getString("accountId", 0);
        }

        if (extras.countOf("accountPartnerId") > 0) {
            this.accountPartnerId = extras.getString("accountPartnerId", 0);
        }

        if (extras.countOf("bodyId") > 0) {
            this.bodyId = extras.getString("bodyId", 0);
        }

        if (extras.countOf("collectionId") > 0) {
            this.collectionId = extras.getString("collectionId", 0);
        }

        // total and index are shared by every list loop below, and each if condition reassigns
        // total before its loop uses it.
        int total;
        int index;
        // For example, a Dict with contentId values c1 then c2 gives contentIds [c1, c2], in that
        // order.
        if ((total = extras.countOf("contentId")) > 0) {
            for(index = 0; index < total; ++index) {
                this.contentIds.add(extras.getString("contentId", index));
            }
        }

        if (extras.countOf("count") > 0) {
            this.count = extras.getInt("count", 0);
        }

        if ((total = extras.countOf("deviceType")) > 0) {
            for(index = 0; index < total; ++index) {
                // Each device type string goes through ClientDeviceType.fromName, and its result is
                // added as it is.
                this.deviceTypes.add(ClientDeviceType.fromName(extras.getString("deviceType", index)));
            }
        }

        if (extras.countOf("filterUnavailableContent") > 0) {
            this.filterUnavailableContent = extras.getBoolean("filterUnavailableContent", 0);
        }

        if (extras.countOf("flattenGroups") > 0) {
            this.flattenGroups = extras.getBoolean("flattenGroups", 0);
        }

        if (extras.countOf("format") > 0) {
            // format is converted by ResponseFormat.fromString, and levelOfDetail below by
            // DetailLevel.fromLabel.
            this.format = ResponseFormat.fromString(extras.getString("format", 0));
        }

        if ((total = extras.countOf("groupBy")) > 0) {
            for(index = 0; index < total; ++index) {
                this.groupBy.add(extras.getString("groupBy", index));
            }
        }

        if (extras.countOf("includeBroadband") > 0) {
            this.includeBroadband = extras.getBoolean("includeBroadband", 0);
        }

        if (extras.countOf("includeBroadcast") > 0) {
            this.includeBroadcast = extras.getBoolean("includeBroadcast", 0);
        }

        if (extras.countOf("includeIpVod") > 0) {
            this.includeIpVod = extras.getBoolean("includeIpVod", 0);
        }

        if (extras.countOf("includeVod") > 0) {
            this.includeVod = extras.getBoolean("includeVod", 0);
        }

        if (extras.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(extras.getString("levelOfDetail", 0));
        }

        // Each lineup sub-Dict is turned into a model by fromDict and cast to Lineup. The
        // responseTemplate entries below are handled the same way, cast to ResponseTemplate.
        if ((total = extras.countOf("lineup")) > 0) {
            for(index = 0; index < total; ++index) {
                this.lineup.add((Lineup) fromDict(extras.getDict("lineup", index), 11));
            }
        }

        // maxStartTime and minEndTime are read through getTime2 into Dates, and toJson writes them
        // back with DateUtils.formatDateTime.
        if (extras.countOf("maxStartTime") > 0) {
            this.maxStartTime = new Date(extras.getTime2("maxStartTime", 0));
        }

        if (extras.countOf("minEndTime") > 0) {
            this.minEndTime = new Date(extras.getTime2("minEndTime", 0));
        }

        // Notes from the Dict are appended after any already added by addNote.
        if ((total = extras.countOf("note")) > 0) {
            for(index = 0; index < total; ++index) {
                this.notes.add(extras.getString("note", index));
            }
        }

        // offset, like count, reads the first value with getInt into a nullable Integer.
        if (extras.countOf("offset") > 0) {
            this.offset = extras.getInt("offset", 0);
        }

        if (extras.countOf("omitContentExclusions") > 0) {
            this.omitContentExclusions = extras.getBoolean("omitContentExclusions", 0);
        }

        if ((total = extras.countOf("orderBy")) > 0) {
            for(index = 0; index < total; ++index) {
                this.orderBy.add(extras.getString("orderBy", index));
            }
        }

        if ((total = extras.countOf("responseTemplate")) > 0) {
            for(index = 0; index < total; ++index) {
                this.responseTemplates.add((ResponseTemplate) fromDict(extras.getDict("responseTemplate", index), 11));
            }
        }

        if (extras.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = extras.getString("snapshotVersion", 0);
        }

        // useAnchorOperation is the last key read, and toJson writes it as the last field too.
        if (extras.countOf("useAnchorOperation") > 0) {
            this.useAnchorOperation = extras.getBoolean("useAnchorOperation", 0);
        }

    }

    /**
     * Fields are written in alphabetical key order, each scalar only when non-null and each list
     * only when non-empty. An object with nothing set therefore becomes just the type key.
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // The type key always comes first with no comma, which lets every later field start with
        // its own comma.
        json.append("{\"type\":\"" + this.getType() + "\"");
        if (this.accountId != null) {
            json.append(",");
            json.append("\"accountId\":\"").append(this.accountId).append('"');
        }

        if (this.accountPartnerId != null) {
            json.append(",");
            json.append("\"accountPartnerId\":\"").append(this.accountPartnerId).append('"');
        }

        if (this.bodyId != null) {
            json.append(",");
            json.append("\"bodyId\":\"").append(this.bodyId).append('"');
        }

        if (this.collectionId != null) {
            json.append(",");
            json.append("\"collectionId\":\"").append(this.collectionId).append('"');
        }

        // size, index and first are reused by every array block, and each block resets index and
        // first before its loop.
        int size;
        int index;
        boolean first;
        if ((size = this.contentIds.size()) > 0) {
            json.append(",\"contentId\":[");
            index = 0;

            // first is true only on the first pass, so commas fall between elements: contentIds
            // [a, b] give ,"contentId":["a","b"].
            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                json.append('"').append((String)this.contentIds.get(index)).append('"');
                ++index;
            }

            json = json.append("]");
        }

        if (this.count != null) {
            json.append(",");
            json.append("\"count\":").append(this.count);
        }

        if ((size = this.deviceTypes.size()) > 0) {
            json.append(",\"deviceType\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                // Each device type is appended as an object, which writes its toString inside the
                // quotes.
                json.append('"').append(this.deviceTypes.get(index)).append('"');
                ++index;
            }

            json = json.append("]");
        }

        // Boolean fields are appended inside quotes, giving for example
        // "filterUnavailableContent":"true".
        if (this.filterUnavailableContent != null) {
            json.append(",");
            json.append("\"filterUnavailableContent\":\"").append(this.filterUnavailableContent).append('"');
        }

        if (this.flattenGroups != null) {
            json.append(",");
            json.append("\"flattenGroups\":\"").append(this.flattenGroups).append('"');
        }

        // format and levelOfDetail are written through their toString, inside quotes.
        if (this.format != null) {
            json.append(",");
            json.append("\"format\":\"").append(this.format).append('"');
        }

        if ((size = this.groupBy.size()) > 0) {
            json.append(",\"groupBy\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                json.append('"').append(escapeJson((String)this.groupBy.get(index))).append('"');
                ++index;
            }

            json = json.append("]");
        }

        if (this.includeBroadband != null) {
            json.append(",");
            json.append("\"includeBroadband\":\"").append(this.includeBroadband).append('"');
        }

        if (this.includeBroadcast != null) {
            json.append(",");
            json.append("\"includeBroadcast\":\"").append(this.includeBroadcast).append('"');
        }

        if (this.includeIpVod != null) {
            json.append(",");
            json.append("\"includeIpVod\":\"").append(this.includeIpVod).append('"');
        }

        if (this.includeVod != null) {
            json.append(",");
            json.append("\"includeVod\":\"").append(this.includeVod).append('"');
        }

        if (this.levelOfDetail != null) {
            json.append(",");
            json.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }

        if ((size = this.lineup.size()) > 0) {
            json.append(",\"lineup\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                // Lineup elements are nested objects from their own toJson, so they are not
                // wrapped in quotes.
                json.append(((Lineup)this.lineup.get(index)).toJson());
                ++index;
            }

            json = json.append("]");
        }

        if (this.maxStartTime != null) {
            json.append(",");
            // DateUtils.formatDateTime turns the Date into its string form before it is quoted.
            json.append("\"maxStartTime\":\"").append(DateUtils.formatDateTime(this.maxStartTime)).append('"');
        }

        if (this.minEndTime != null) {
            json.append(",");
            json.append("\"minEndTime\":\"").append(DateUtils.formatDateTime(this.minEndTime)).append('"');
        }

        if ((size = this.notes.size()) > 0) {
            json.append(",\"note\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                // The note, groupBy and orderBy elements pass through escapeJson, unlike the
                // contentIds and the id strings written above.
                json.append('"').append(escapeJson((String)this.notes.get(index))).append('"');
                ++index;
            }

            json = json.append("]");
        }

        if (this.offset != null) {
            json.append(",");
            // offset and count are written as bare numbers, without quotes.
            json.append("\"offset\":").append(this.offset);
        }

        if (this.omitContentExclusions != null) {
            json.append(",");
            json.append("\"omitContentExclusions\":\"").append(this.omitContentExclusions).append('"');
        }

        if ((size = this.orderBy.size()) > 0) {
            json.append(",\"orderBy\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                json.append('"').append(escapeJson((String)this.orderBy.get(index))).append('"');
                ++index;
            }

            json = json.append("]");
        }

        if ((size = this.responseTemplates.size()) > 0) {
            json.append(",\"responseTemplate\":[");
            index = 0;

            for(first = true; index < size; first = false) {
                if (!first) {
                    json = json.append(",");
                }

                // Each ResponseTemplate writes its own JSON object, as the lineup elements do.
                json.append(((ResponseTemplate)this.responseTemplates.get(index)).toJson());
                ++index;
            }

            json = json.append("]");
        }

        if (this.snapshotVersion != null) {
            json.append(",");
            // Of the single string fields, only snapshotVersion is escaped.
            json.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }

        if (this.useAnchorOperation != null) {
            json.append(",");
            json.append("\"useAnchorOperation\":\"").append(this.useAnchorOperation).append('"');
        }

        json.append("}");
        return json.toString();
    }

    /**
     * Returns the message type name, the same string passed to super in the constructor.
     */
    @Override
    public String toString() {
        return "previewPaneContentSearch";
    }
}
