/*
 * Holds one subscription as nullable fields that are filled only from a Dict by populate, since
 * the class has no setters. Callers test each optional value with its has-method, which reports
 * whether the field is non-null, and then read it with the matching getter. toJson writes the
 * fields back in the same form the request model uses: Booleans quoted, integers bare, dates
 * formatted, and nested models embedded as objects. Compared with the request, it adds counts, a
 * detail level and a combined id-and-type value, and it lacks the request-only flags.
 */
package unnamed;

import java.util.Date;

public class Subscription extends JsonModel
{
    private Boolean autoRecord;
    private Boolean bodyGeneratesCandidates;
    private String bodyId;
    /**
     * conflictCount and willRecordCount are filled only from the dict and are written as bare JSON
     * numbers.
     */
    private Integer conflictCount;
    private Date createDate;
    private String createdFrom;
    private String description;
    private Integer endTimePadding;
    private SubscriptionType folderingRules;
    private Boolean hdOnly;
    private JsonModel idSetSource;
    private Boolean isAdult;
    private Boolean isAdultChannel;
    private Boolean isForKids;
    private Boolean isHd;
    private Boolean isInvisible;
    private RetentionPolicy keepBehavior;
    private Integer keepDuration;
    private DetailLevel levelOfDetail;
    private LocatorGenerator locatorGenerator;
    private Integer logoIndex;
    private Integer maxRecordings;
    /**
     * Held as a Long and read with getLong, yet toJson writes it inside quotes, unlike the Integer
     * fields.
     */
    private Long objectIdAndType;
    private Boolean preferHd;
    private Integer priority;
    private RecordingQuality recordingQuality;
    private RerunPolicy showStatus;
    private Integer startTimePadding;
    private String subscriptionId;
    private String title;
    private SubscriptionUiType uiType;
    private Date updateDate;
    private Boolean useOfferEndPadding;
    private Boolean useOfferStartPadding;
    private Integer willRecordCount;

    public Subscription()
    {
        super("subscription");
    }

    /**
     * Each has-method returns true exactly when the field is non-null. Because only populate
     * assigns fields, that means the key was present in a dict passed to populate.
     */
    public boolean hasEndTimePadding()
    {
        return endTimePadding != null;
    }

    /**
     * Returns null when hasEndTimePadding is false; unboxing that into an int would throw
     * NullPointerException.
     */
    public Integer getEndTimePadding()
    {
        return endTimePadding;
    }

    public boolean hasHdOnly()
    {
        return hdOnly != null;
    }

    public Boolean getHdOnly()
    {
        return hdOnly;
    }

    public boolean hasIdSetSource()
    {
        return idSetSource != null;
    }

    /**
     * The nested model comes back by reference as the general JsonModel type; callers that need a
     * specific subclass must check and cast it themselves.
     */
    public JsonModel getIdSetSource()
    {
        return idSetSource;
    }

    public boolean hasKeepBehavior()
    {
        return keepBehavior != null;
    }

    public RetentionPolicy getKeepBehavior()
    {
        return keepBehavior;
    }

    public boolean hasMaxRecordings()
    {
        return maxRecordings != null;
    }

    public Integer getMaxRecordings()
    {
        return maxRecordings;
    }

    public boolean hasObjectIdAndType()
    {
        return objectIdAndType != null;
    }

    /**
     * Returns null when the key was absent, so callers should check hasObjectIdAndType before
     * unboxing.
     */
    public Long getObjectIdAndType()
    {
        return objectIdAndType;
    }

    public boolean hasRecordingQuality()
    {
        return recordingQuality != null;
    }

    public RecordingQuality getRecordingQuality()
    {
        return recordingQuality;
    }

    public boolean hasShowStatus()
    {
        return showStatus != null;
    }

    public RerunPolicy getShowStatus()
    {
        return showStatus;
    }

    public boolean hasStartTimePadding()
    {
        return startTimePadding != null;
    }

    public Integer getStartTimePadding()
    {
        return startTimePadding;
    }

    /**
     * Unlike most getters here, this one has no has-method; it returns null when the dict held no
     * subscriptionId.
     */
    public String getSubscriptionId()
    {
        return subscriptionId;
    }

    public boolean hasTitle()
    {
        return title != null;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Reads each known key only if countOf reports at least one value, taking index 0. Keys that
     * are absent leave their fields as they were, so calling populate twice merges the two dicts,
     * with the second dict winning for keys present in both.
     */
    @Override
    void populate(final Dict dict)
    {
        if (dict.countOf("autoRecord") > 0)
        {
            autoRecord = dict.getBoolean("autoRecord", 0);
        }
        if (dict.countOf("bodyGeneratesCandidates") > 0)
        {
            bodyGeneratesCandidates = dict.getBoolean("bodyGeneratesCandidates", 0);
        }
        if (dict.countOf("bodyId") > 0)
        {
            bodyId = dict.getString("bodyId", 0);
        }
        if (dict.countOf("conflictCount") > 0)
        {
            conflictCount = dict.getInt("conflictCount", 0);
        }
        if (dict.countOf("createDate") > 0)
        {
            // The time value is passed to Date's millisecond constructor.
            createDate = new Date(dict.getTime2("createDate", 0));
        }
        if (dict.countOf("createdFrom") > 0)
        {
            createdFrom = dict.getString("createdFrom", 0);
        }
        if (dict.countOf("description") > 0)
        {
            description = dict.getString("description", 0);
        }
        if (dict.countOf("endTimePadding") > 0)
        {
            endTimePadding = dict.getInt("endTimePadding", 0);
        }
        if (dict.countOf("folderingRules") > 0)
        {
            folderingRules = SubscriptionType.fromString(dict.getString("folderingRules", 0));
        }
        if (dict.countOf("hdOnly") > 0)
        {
            hdOnly = dict.getBoolean("hdOnly", 0);
        }
        if (dict.countOf("idSetSource") > 0)
        {
            // fromDict output is stored without a narrower type, so any nested model is accepted.
            idSetSource = (JsonModel) JsonModel.fromDict(dict.getDict("idSetSource", 0), 11);
        }
        if (dict.countOf("isAdult") > 0)
        {
            isAdult = dict.getBoolean("isAdult", 0);
        }
        if (dict.countOf("isAdultChannel") > 0)
        {
            isAdultChannel = dict.getBoolean("isAdultChannel", 0);
        }
        if (dict.countOf("isForKids") > 0)
        {
            isForKids = dict.getBoolean("isForKids", 0);
        }
        if (dict.countOf("isHd") > 0)
        {
            isHd = dict.getBoolean("isHd", 0);
        }
        if (dict.countOf("isInvisible") > 0)
        {
            isInvisible = dict.getBoolean("isInvisible", 0);
        }
        if (dict.countOf("keepBehavior") > 0)
        {
            keepBehavior = RetentionPolicy.fromLabel(dict.getString("keepBehavior", 0));
        }
        if (dict.countOf("keepDuration") > 0)
        {
            keepDuration = dict.getInt("keepDuration", 0);
        }
        if (dict.countOf("levelOfDetail") > 0)
        {
            // levelOfDetail is matched by DetailLevel.fromLabel, so the accepted text is whatever
            // that method recognises.
            levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }
        if (dict.countOf("locatorGenerator") > 0)
        {
            // The cast throws ClassCastException if fromDict returns a different model class for this
            // key.
            locatorGenerator = (LocatorGenerator) JsonModel.fromDict(dict.getDict("locatorGenerator", 0), 11);
        }
        if (dict.countOf("logoIndex") > 0)
        {
            logoIndex = dict.getInt("logoIndex", 0);
        }
        if (dict.countOf("maxRecordings") > 0)
        {
            maxRecordings = dict.getInt("maxRecordings", 0);
        }
        if (dict.countOf("objectIdAndType") > 0)
        {
            // getLong is used here, so the full 64-bit value is kept rather than narrowed to int.
            objectIdAndType = dict.getLong("objectIdAndType", 0);
        }
        if (dict.countOf("preferHd") > 0)
        {
            preferHd = dict.getBoolean("preferHd", 0);
        }
        if (dict.countOf("priority") > 0)
        {
            priority = dict.getInt("priority", 0);
        }
        if (dict.countOf("recordingQuality") > 0)
        {
            recordingQuality = RecordingQuality.fromLabel(dict.getString("recordingQuality", 0));
        }
        if (dict.countOf("showStatus") > 0)
        {
            showStatus = RerunPolicy.fromName(dict.getString("showStatus", 0));
        }
        if (dict.countOf("startTimePadding") > 0)
        {
            startTimePadding = dict.getInt("startTimePadding", 0);
        }
        if (dict.countOf("subscriptionId") > 0)
        {
            subscriptionId = dict.getString("subscriptionId", 0);
        }
        if (dict.countOf("title") > 0)
        {
            title = dict.getString("title", 0);
        }
        if (dict.countOf("uiType") > 0)
        {
            uiType = SubscriptionUiType.fromName(dict.getString("uiType", 0));
        }
        if (dict.countOf("updateDate") > 0)
        {
            updateDate = new Date(dict.getTime2("updateDate", 0));
        }
        if (dict.countOf("useOfferEndPadding") > 0)
        {
            useOfferEndPadding = dict.getBoolean("useOfferEndPadding", 0);
        }
        if (dict.countOf("useOfferStartPadding") > 0)
        {
            useOfferStartPadding = dict.getBoolean("useOfferStartPadding", 0);
        }
        if (dict.countOf("willRecordCount") > 0)
        {
            willRecordCount = dict.getInt("willRecordCount", 0);
        }
    }

    /**
     * Builds the object in the same way as the request model: type first, then one comma-prefixed
     * member for each non-null field in the fixed order below, so an object with no fields set is
     * just the type member in braces.
     */
    @Override
    String toJson()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + getType() + "\"");
        if (autoRecord != null)
        {
            builder.append(",");
            // Booleans are emitted as the quoted strings "true" or "false".
            builder.append("\"autoRecord\":\"").append(autoRecord).append('"');
        }
        if (bodyGeneratesCandidates != null)
        {
            builder.append(",");
            builder.append("\"bodyGeneratesCandidates\":\"").append(bodyGeneratesCandidates).append('"');
        }
        if (bodyId != null)
        {
            builder.append(",");
            builder.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        if (conflictCount != null)
        {
            builder.append(",");
            // The count is written unquoted, so it comes out as a JSON number.
            builder.append("\"conflictCount\":").append(conflictCount);
        }
        if (createDate != null)
        {
            builder.append(",");
            builder.append("\"createDate\":\"").append(DateUtils.formatDateTime(createDate)).append('"');
        }
        if (createdFrom != null)
        {
            builder.append(",");
            builder.append("\"createdFrom\":\"").append(createdFrom).append('"');
        }
        if (description != null)
        {
            builder.append(",");
            builder.append("\"description\":\"").append(escapeJson(description)).append('"');
        }
        if (endTimePadding != null)
        {
            builder.append(",");
            builder.append("\"endTimePadding\":").append(endTimePadding);
        }
        if (folderingRules != null)
        {
            builder.append(",");
            builder.append("\"folderingRules\":\"").append(folderingRules).append('"');
        }
        if (hdOnly != null)
        {
            builder.append(",");
            builder.append("\"hdOnly\":\"").append(hdOnly).append('"');
        }
        if (idSetSource != null)
        {
            builder.append(",");
            // The nested model is embedded through its own toJson, unquoted, giving a nested
            // object.
            builder.append("\"idSetSource\":").append(idSetSource.toJson());
        }
        if (isAdult != null)
        {
            builder.append(",");
            builder.append("\"isAdult\":\"").append(isAdult).append('"');
        }
        if (isAdultChannel != null)
        {
            builder.append(",");
            builder.append("\"isAdultChannel\":\"").append(isAdultChannel).append('"');
        }
        if (isForKids != null)
        {
            builder.append(",");
            builder.append("\"isForKids\":\"").append(isForKids).append('"');
        }
        if (isHd != null)
        {
            builder.append(",");
            builder.append("\"isHd\":\"").append(isHd).append('"');
        }
        if (isInvisible != null)
        {
            builder.append(",");
            builder.append("\"isInvisible\":\"").append(isInvisible).append('"');
        }
        if (keepBehavior != null)
        {
            builder.append(",");
            builder.append("\"keepBehavior\":\"").append(keepBehavior).append('"');
        }
        if (keepDuration != null)
        {
            builder.append(",");
            builder.append("\"keepDuration\":").append(keepDuration);
        }
        if (levelOfDetail != null)
        {
            builder.append(",");
            builder.append("\"levelOfDetail\":\"").append(levelOfDetail).append('"');
        }
        if (locatorGenerator != null)
        {
            builder.append(",");
            builder.append("\"locatorGenerator\":").append(locatorGenerator.toJson());
        }
        if (logoIndex != null)
        {
            builder.append(",");
            builder.append("\"logoIndex\":").append(logoIndex);
        }
        if (maxRecordings != null)
        {
            builder.append(",");
            builder.append("\"maxRecordings\":").append(maxRecordings);
        }
        if (objectIdAndType != null)
        {
            builder.append(",");
            // This Long is quoted, so readers receive it as a string; for example, 42 is written
            // as "42".
            builder.append("\"objectIdAndType\":\"").append(objectIdAndType).append('"');
        }
        if (preferHd != null)
        {
            builder.append(",");
            builder.append("\"preferHd\":\"").append(preferHd).append('"');
        }
        if (priority != null)
        {
            builder.append(",");
            builder.append("\"priority\":").append(priority);
        }
        if (recordingQuality != null)
        {
            builder.append(",");
            builder.append("\"recordingQuality\":\"").append(recordingQuality).append('"');
        }
        if (showStatus != null)
        {
            builder.append(",");
            builder.append("\"showStatus\":\"").append(showStatus).append('"');
        }
        if (startTimePadding != null)
        {
            builder.append(",");
            builder.append("\"startTimePadding\":").append(startTimePadding);
        }
        if (subscriptionId != null)
        {
            builder.append(",");
            builder.append("\"subscriptionId\":\"").append(subscriptionId).append('"');
        }
        if (title != null)
        {
            builder.append(",");
            // title and description go through escapeJson before being quoted; the other strings
            // are written as they are.
            builder.append("\"title\":\"").append(escapeJson(title)).append('"');
        }
        if (uiType != null)
        {
            builder.append(",");
            builder.append("\"uiType\":\"").append(uiType).append('"');
        }
        if (updateDate != null)
        {
            builder.append(",");
            builder.append("\"updateDate\":\"").append(DateUtils.formatDateTime(updateDate)).append('"');
        }
        if (useOfferEndPadding != null)
        {
            builder.append(",");
            builder.append("\"useOfferEndPadding\":\"").append(useOfferEndPadding).append('"');
        }
        if (useOfferStartPadding != null)
        {
            builder.append(",");
            builder.append("\"useOfferStartPadding\":\"").append(useOfferStartPadding).append('"');
        }
        if (willRecordCount != null)
        {
            builder.append(",");
            // willRecordCount is the last member written, so the closing brace follows it directly
            // with no trailing comma.
            builder.append("\"willRecordCount\":").append(willRecordCount);
        }
        builder.append("}");
        return builder.toString();
    }

    /**
     * Returns a fixed label rather than the field contents; toJson gives the serialised object.
     */
    @Override
    public String toString()
    {
        return "subscription";
    }
}
