/*
 * Holds the fields of a subscribe message as nullable values and moves them between a Dict and
 * hand-built JSON text. Callers fill it either through the setters or through populate, which
 * copies only the keys the dict actually holds. toJson then writes one object that begins with the
 * type member and adds a member for each field that is not null. A null field therefore means
 * "leave this member out", and a field that was never set and never read from a dict does not
 * appear in the output at all.
 */
package unnamed;

import java.util.Date;

public class SubscribeRequest extends JsonModel
{
    /**
     * Every field is a boxed or reference type so that null can stand for "absent". Only about
     * half the fields have setters; the rest, such as conflictsOnly, createDate, title or uiType,
     * can only be filled by populate.
     */
    private Boolean autoRecord;
    private Boolean bodyGeneratesCandidates;
    private String bodyId;
    private Boolean conflictsOnly;
    /**
     * createDate and updateDate are built from the dict's time value and written back through
     * DateUtils.formatDateTime, so the text format on output is whatever that method produces.
     */
    private Date createDate;
    private String createdFrom;
    private String description;
    private Integer endTimePadding;
    private SubscriptionType folderingRules;
    private Boolean hdOnly;
    /**
     * Declared as the general JsonModel rather than a specific subclass, so the nested object may
     * be any model that fromDict can build.
     */
    private JsonModel idSetSource;
    private Boolean ignoreConflicts;
    private Boolean isAdult;
    private Boolean isAdultChannel;
    private Boolean isForKids;
    private Boolean isHd;
    private Boolean isInvisible;
    private RetentionPolicy keepBehavior;
    private Integer keepDuration;
    /**
     * Unlike idSetSource, this field has a specific model type, so populate must cast the fromDict
     * result to LocatorGenerator.
     */
    private LocatorGenerator locatorGenerator;
    private Integer logoIndex;
    private Integer maxRecordings;
    private Boolean preferHd;
    private Integer priority;
    private String recordingId;
    private RecordingQuality recordingQuality;
    private Boolean remindUser;
    private RerunPolicy showStatus;
    private Integer startTimePadding;
    private String subscriptionId;
    private String title;
    private SubscriptionUiType uiType;
    private Date updateDate;
    private Boolean useOfferEndPadding;
    private Boolean useOfferStartPadding;

    /**
     * The label handed to the superclass is this model's type name; toString below returns the
     * same text.
     */
    public SubscribeRequest()
    {
        super("subscribe");
    }

    /**
     * Each setter stores the given reference as is, with no checks. Passing null removes the
     * member from the next toJson output rather than writing a JSON null.
     */
    public void setAutoRecord(final Boolean autoRecord)
    {
        this.autoRecord = autoRecord;
    }

    public void setBodyId(final String bodyId)
    {
        this.bodyId = bodyId;
    }

    public void setEndTimePadding(final Integer endTimePadding)
    {
        this.endTimePadding = endTimePadding;
    }

    public void setHdOnly(final Boolean hdOnly)
    {
        this.hdOnly = hdOnly;
    }

    /**
     * The nested model is kept by reference, so later changes to it show up in this request's
     * toJson output.
     */
    public void setIdSetSource(final JsonModel idSetSource)
    {
        this.idSetSource = idSetSource;
    }

    public void setIgnoreConflicts(final Boolean ignoreConflicts)
    {
        this.ignoreConflicts = ignoreConflicts;
    }

    public void setKeepBehavior(final RetentionPolicy keepBehavior)
    {
        this.keepBehavior = keepBehavior;
    }

    /**
     * keepDuration is written as an unquoted JSON number; no range is enforced here, so zero or
     * negative values pass straight through.
     */
    public void setKeepDuration(final Integer keepDuration)
    {
        this.keepDuration = keepDuration;
    }

    public void setMaxRecordings(final Integer maxRecordings)
    {
        this.maxRecordings = maxRecordings;
    }

    /**
     * priority is stored as given and written as a bare number; nothing here checks its range.
     */
    public void setPriority(final Integer priority)
    {
        this.priority = priority;
    }

    public void setRecordingId(final String recordingId)
    {
        this.recordingId = recordingId;
    }

    public void setRecordingQuality(final RecordingQuality recordingQuality)
    {
        this.recordingQuality = recordingQuality;
    }

    public void setShowStatus(final RerunPolicy showStatus)
    {
        this.showStatus = showStatus;
    }

    public void setStartTimePadding(final Integer startTimePadding)
    {
        this.startTimePadding = startTimePadding;
    }

    public void setSubscriptionId(final String subscriptionId)
    {
        this.subscriptionId = subscriptionId;
    }

    /**
     * For each known key, populate reads a value only when countOf reports at least one, and then
     * takes the value at index 0, so any later values of a repeated key are ignored. A missing key
     * leaves the field unchanged: a value set earlier by a setter or by an earlier populate call
     * survives, and populate never clears a field back to null.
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
        if (dict.countOf("conflictsOnly") > 0)
        {
            conflictsOnly = dict.getBoolean("conflictsOnly", 0);
        }
        if (dict.countOf("createDate") > 0)
        {
            // The value from getTime2 is passed to Date's millisecond constructor, so it is taken
            // as milliseconds since the epoch.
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
            // Enum-typed fields are looked up from the dict's text through each enum's own lookup
            // method; what an unrecognised string yields is decided by that method.
            folderingRules = SubscriptionType.fromString(dict.getString("folderingRules", 0));
        }
        if (dict.countOf("hdOnly") > 0)
        {
            hdOnly = dict.getBoolean("hdOnly", 0);
        }
        if (dict.countOf("idSetSource") > 0)
        {
            // Nested objects are built through JsonModel.fromDict and kept as the general JsonModel
            // type, so any model the payload names is accepted here.
            idSetSource = (JsonModel) JsonModel.fromDict(dict.getDict("idSetSource", 0), 11);
        }
        if (dict.countOf("ignoreConflicts") > 0)
        {
            ignoreConflicts = dict.getBoolean("ignoreConflicts", 0);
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
            // keepBehavior and recordingQuality are looked up with fromLabel, while showStatus and
            // uiType use fromName and folderingRules uses fromString, so each enum is matched by
            // its own rule.
            keepBehavior = RetentionPolicy.fromLabel(dict.getString("keepBehavior", 0));
        }
        if (dict.countOf("keepDuration") > 0)
        {
            keepDuration = dict.getInt("keepDuration", 0);
        }
        if (dict.countOf("locatorGenerator") > 0)
        {
            // The cast throws ClassCastException if fromDict builds a different model class for
            // this key, and that exception ends populate with the fields after this one left
            // unread.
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
        if (dict.countOf("preferHd") > 0)
        {
            preferHd = dict.getBoolean("preferHd", 0);
        }
        if (dict.countOf("priority") > 0)
        {
            priority = dict.getInt("priority", 0);
        }
        if (dict.countOf("recordingId") > 0)
        {
            recordingId = dict.getString("recordingId", 0);
        }
        if (dict.countOf("recordingQuality") > 0)
        {
            recordingQuality = RecordingQuality.fromLabel(dict.getString("recordingQuality", 0));
        }
        if (dict.countOf("remindUser") > 0)
        {
            remindUser = dict.getBoolean("remindUser", 0);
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
    }

    /**
     * Builds the object by hand. The type member is written first without a leading comma, and
     * every later member adds its own leading comma, so no stray comma appears whatever subset of
     * fields is set. For example, with autoRecord true, priority 5 and all other fields null, the
     * result is {"type":"T","autoRecord":"true","priority":5}, where T is what getType() returns.
     * Members always appear in the fixed order of the checks below.
     */
    @Override
    String toJson()
    {
        final StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + getType() + "\"");
        if (autoRecord != null)
        {
            builder.append(",");
            // Boolean fields are written as quoted strings "true" or "false", not as JSON
            // booleans; a reader of this text must accept the string form.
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
            // Plain string fields are placed between quotes as they are; only description and
            // title go through escapeJson.
            builder.append("\"bodyId\":\"").append(bodyId).append('"');
        }
        if (conflictsOnly != null)
        {
            builder.append(",");
            builder.append("\"conflictsOnly\":\"").append(conflictsOnly).append('"');
        }
        if (createDate != null)
        {
            builder.append(",");
            // The date is formatted by DateUtils.formatDateTime and then quoted.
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
            // escapeJson is applied so that quotes or backslashes in the free text do not end the
            // JSON string early.
            builder.append("\"description\":\"").append(escapeJson(description)).append('"');
        }
        if (endTimePadding != null)
        {
            builder.append(",");
            // Integer fields are written unquoted, so they come out as JSON numbers, unlike the
            // Boolean fields above.
            builder.append("\"endTimePadding\":").append(endTimePadding);
        }
        if (folderingRules != null)
        {
            builder.append(",");
            // StringBuilder.append(Object) uses the value's toString, so the text written for an
            // enum is that enum's string form, quoted.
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
            // The nested model's own toJson output is inserted unquoted, which yields a nested
            // object carrying its own type member.
            builder.append("\"idSetSource\":").append(idSetSource.toJson());
        }
        if (ignoreConflicts != null)
        {
            builder.append(",");
            builder.append("\"ignoreConflicts\":\"").append(ignoreConflicts).append('"');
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
        if (recordingId != null)
        {
            builder.append(",");
            builder.append("\"recordingId\":\"").append(recordingId).append('"');
        }
        if (recordingQuality != null)
        {
            builder.append(",");
            builder.append("\"recordingQuality\":\"").append(recordingQuality).append('"');
        }
        if (remindUser != null)
        {
            builder.append(",");
            builder.append("\"remindUser\":\"").append(remindUser).append('"');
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
        // The closing brace is added unconditionally, so a request with no fields set still yields
        // a valid object holding only the type member.
        builder.append("}");
        return builder.toString();
    }

    /**
     * Returns a fixed label, not the JSON payload; use toJson for the serialised form.
     */
    @Override
    public String toString()
    {
        return "subscribe";
    }
}
