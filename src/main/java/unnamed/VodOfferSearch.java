/*
 * Builds a VOD offer search request as a JSON model. Callers fill it through the public setters
 * and adders, or populate copies values out of a Dict, and toJson writes the fields back out. For
 * scalar keys populate reads only the first value and leaves a field unchanged when its key is
 * absent. For repeated keys it appends every value to the matching list. toJson writes only
 * non-null scalars and non-empty lists, so an unset field leaves no key at all. Scalars are
 * overwritten but lists are only appended to, so calling populate twice on one instance duplicates
 * the list entries.
 */
package unnamed;

import java.util.ArrayList;

/** This class represents the JSON model "VodOfferSearch" */
public class VodOfferSearch extends JsonModel {
  /**
   * Scalar fields are boxed, so null means unset and toJson skips the key rather than writing a
   * default such as 0 or false.
   */
  private String bodyId;
  private Integer count;
  private Boolean flattenGroups;
  private ResponseFormat format;
  private DetailLevel levelOfDetail;
  private Integer offset;
  private Integer resolveCount;
  private DetailLevel resolveLevelOfDetail;
  private Integer resolveOffset;
  private String snapshotVersion;
  private RentalCategory vodFilterType;
  /**
   * List fields start empty and are never reassigned, so toJson can call size() without a null
   * check. An empty list writes no key.
   */
  private ArrayList<ClientDeviceType> deviceTypes = new ArrayList<ClientDeviceType>();
  /**
   * These hold longs, but toJson writes each element in quotes, so entries 5 and 7 come out as
   * ["5","7"].
   */
  private ArrayList<Long> excludeObjectIdAndType = new ArrayList<Long>();
  private ArrayList<String> groupBy = new ArrayList<String>();
  private ArrayList<String> notes = new ArrayList<String>();
  private ArrayList<Long> objectIdAndType = new ArrayList<Long>();
  private ArrayList<String> orderBy = new ArrayList<String>();
  private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
  private ArrayList<TransportType> transportTypes = new ArrayList<TransportType>();

  /** Constructs an instance of VodOfferSearch */
  public VodOfferSearch() {
    // The same literal is returned by toString, so that method doesn't depend on any field.
    super("vodOfferSearch");
  }

// ======================================== PUBLIC SETTERS

  /** Setter for bodyId */
  public void setBodyId(String bodyId) {
    // Passing null to any of these setters clears the field, and toJson then omits its key.
    this.bodyId = bodyId;
  }

  /** Setter for count */
  public void setCount(Integer count) {
    this.count = count;
  }

  /** Setter for format */
  public void setFormat(ResponseFormat format) {
    this.format = format;
  }

  /** Setter for levelOfDetail */
  public void setLevelOfDetail(DetailLevel levelOfDetail) {
    this.levelOfDetail = levelOfDetail;
  }

  /** Adds objectIdAndType to objectIdAndType */
  public void addObjectIdAndType(long objectIdAndType) {
    // Each call appends and keeps duplicates. No method shown removes entries, so the list only
    // grows.
    this.objectIdAndType.add(objectIdAndType);
  }

  /** Setter for offset */
  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  /** Adds responseTemplate to responseTemplates */
  public void addResponseTemplate(ResponseTemplate responseTemplate) {
    // The template is stored as given. toJson calls toJson on every element, so a null added here
    // throws NullPointerException when the object is serialized.
    this.responseTemplates.add(responseTemplate);
  }

  /** Adds transportType to transportTypes */
  public void addTransportType(TransportType transportType) {
    this.transportTypes.add(transportType);
  }

  /** Setter for vodFilterType */
  public void setVodFilterType(RentalCategory vodFilterType) {
    this.vodFilterType = vodFilterType;
  }

// ======================================== POPULATE

  /** Populates an instance of vodOfferSearch from the given Dict */
  @Override
  void populate(Dict d) {
    // countOf guards each read, so index 0 exists when getString or getInt runs.
    if (d.countOf("bodyId") > 0) bodyId = d.getString("bodyId", 0);
    if (d.countOf("count") > 0) count = d.getInt("count", 0);
    // cnt is reused for each repeated key in turn. It is reset before every loop, so one key's
    // count never leaks into the next.
    int cnt = d.countOf("deviceType");
    if (cnt > 0) for (int i = 0; i < cnt; i++) deviceTypes.add(ClientDeviceType.fromName(d.getString("deviceType", i)));
    cnt = d.countOf("excludeObjectIdAndType");
    if (cnt > 0) for (int i = 0; i < cnt; i++) excludeObjectIdAndType.add(d.getLong("excludeObjectIdAndType", i));
    if (d.countOf("flattenGroups") > 0) flattenGroups = d.getBoolean("flattenGroups", 0);
    // The enums are looked up differently: format goes through fromString, levelOfDetail through
    // fromLabel and deviceType through fromName. Keep the call each enum uses when editing.
    if (d.countOf("format") > 0) format = ResponseFormat.fromString(d.getString("format", 0));
    cnt = d.countOf("groupBy");
    if (cnt > 0) for (int i = 0; i < cnt; i++) groupBy.add(d.getString("groupBy", i));
    if (d.countOf("levelOfDetail") > 0) levelOfDetail = DetailLevel.fromLabel(d.getString("levelOfDetail", 0));
    // The Dict key is the singular "note" while the field is notes; toJson writes it back under
    // "note".
    cnt = d.countOf("note");
    if (cnt > 0) for (int i = 0; i < cnt; i++) notes.add(d.getString("note", i));
    cnt = d.countOf("objectIdAndType");
    if (cnt > 0) for (int i = 0; i < cnt; i++) objectIdAndType.add(d.getLong("objectIdAndType", i));
    if (d.countOf("offset") > 0) offset = d.getInt("offset", 0);
    cnt = d.countOf("orderBy");
    if (cnt > 0) for (int i = 0; i < cnt; i++) orderBy.add(d.getString("orderBy", i));
    if (d.countOf("resolveCount") > 0) resolveCount = d.getInt("resolveCount", 0);
    if (d.countOf("resolveLevelOfDetail") > 0) resolveLevelOfDetail = DetailLevel.fromLabel(d.getString("resolveLevelOfDetail", 0));
    if (d.countOf("resolveOffset") > 0) resolveOffset = d.getInt("resolveOffset", 0);
    cnt = d.countOf("responseTemplate");
    if (cnt > 0) for (int i = 0; i < cnt; i++) {
      // Each nested dict is turned into a model by fromDict and then cast. If the result is not a
      // ResponseTemplate, the cast throws ClassCastException and populate stops partway through.
      responseTemplates.add((ResponseTemplate)fromDict(d.getDict("responseTemplate", i), 11));
    }
    if (d.countOf("snapshotVersion") > 0) snapshotVersion = d.getString("snapshotVersion", 0);
    cnt = d.countOf("transportType");
    if (cnt > 0) for (int i = 0; i < cnt; i++) transportTypes.add(TransportType.fromString(d.getString("transportType", i)));
    if (d.countOf("vodFilterType") > 0) vodFilterType = RentalCategory.fromName(d.getString("vodFilterType", 0));
  }

// ======================================== TO JSON

  /** Returns a JSON representation of vodOfferSearch as a String */
  @Override
  String toJson() {
    StringBuilder sb = new StringBuilder();
    // The type member always comes first, so every later member can start with a comma and no
    // trailing comma can appear. For example, with only count 5 set, the output is
    // {"type":"…","count":5}.
    sb.append("{\"type\":\"" + getType() + "\"");
    if (bodyId != null) sb.append(",").append("\"bodyId\":\"").append(bodyId).append('\"');
    // count, offset, resolveCount and resolveOffset are written as bare numbers without quotes.
    if (count != null) sb.append(",").append("\"count\":").append(count);
    int cnt = deviceTypes.size();
    if (cnt > 0) {
      sb.append(",\"deviceType\":[");
      // The first flag puts a comma before every element except the first. Two entries A and B
      // give ["A","B"].
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        // Enum elements are appended through their string form and are not passed through
        // escapeJson.
        sb.append('\"').append(deviceTypes.get(i)).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    cnt = excludeObjectIdAndType.size();
    if (cnt > 0) {
      sb.append(",\"excludeObjectIdAndType\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        sb.append('\"').append(excludeObjectIdAndType.get(i)).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    // The Boolean is written inside quotes, so true comes out as "true" and not as a bare JSON
    // literal. flattenGroups has no setter and is set only by populate.
    if (flattenGroups != null) sb.append(",").append("\"flattenGroups\":\"").append(flattenGroups).append('\"');
    if (format != null) sb.append(",").append("\"format\":\"").append(format).append('\"');
    cnt = groupBy.size();
    if (cnt > 0) {
      sb.append(",\"groupBy\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        // groupBy, note and orderBy strings go through escapeJson, unlike the enum and long lists.
        sb.append('\"').append(escapeJson(groupBy.get(i))).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    if (levelOfDetail != null) sb.append(",").append("\"levelOfDetail\":\"").append(levelOfDetail).append('\"');
    cnt = notes.size();
    if (cnt > 0) {
      sb.append(",\"note\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        sb.append('\"').append(escapeJson(notes.get(i))).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    cnt = objectIdAndType.size();
    if (cnt > 0) {
      sb.append(",\"objectIdAndType\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        sb.append('\"').append(objectIdAndType.get(i)).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    if (offset != null) sb.append(",").append("\"offset\":").append(offset);
    cnt = orderBy.size();
    if (cnt > 0) {
      sb.append(",\"orderBy\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        sb.append('\"').append(escapeJson(orderBy.get(i))).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    if (resolveCount != null) sb.append(",").append("\"resolveCount\":").append(resolveCount);
    if (resolveLevelOfDetail != null) sb.append(",").append("\"resolveLevelOfDetail\":\"").append(resolveLevelOfDetail).append('\"');
    if (resolveOffset != null) sb.append(",").append("\"resolveOffset\":").append(resolveOffset);
    cnt = responseTemplates.size();
    if (cnt > 0) {
      sb.append(",\"responseTemplate\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        // Each nested template is embedded as its own JSON object without surrounding quotes.
        sb.append(responseTemplates.get(i).toJson());
        first = false;
      }
      sb = sb.append("]");
    }
    if (snapshotVersion != null) sb.append(",").append("\"snapshotVersion\":\"").append(escapeJson(snapshotVersion)).append('\"');
    cnt = transportTypes.size();
    if (cnt > 0) {
      sb.append(",\"transportType\":[");
      boolean first = true;
      for (int i = 0; i < cnt; i++) {
        if (!first) sb = sb.append(",");
        sb.append('\"').append(transportTypes.get(i)).append('\"');
        first = false;
      }
      sb = sb.append("]");
    }
    if (vodFilterType != null) sb.append(",").append("\"vodFilterType\":\"").append(vodFilterType).append('\"');
    // The closing brace is added only here, after all optional members.
    return sb.append("}").toString();
  }

// ======================================== TO STRING

  @Override
  public String toString() { return "vodOfferSearch"; }
}
