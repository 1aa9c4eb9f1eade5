/*
 * Holds the parameters of a search over UI elements and converts them to and from key/value data.
 * populate copies the keys a Dict carries into fields, and leaves absent ones null or empty.
 * toJson writes back only the fields that are set, each under the key it was read from. Scalar
 * fields are nullable wrappers, so a value that was not given stays distinct from false or zero.
 * Nested filters and response templates are built through JsonModel.fromDict and written by their
 * own toJson.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class UiElementSearch extends JsonModel {

  private String bodyId;
  private UiActionType buttonType;
  /**
   * Null means no count was given, and toJson then leaves the key out; a zero count is still
   * written.
   */
  private Integer count;
  private DisplayArea displayArea;
  /**
   * Each list field maps to a singular key, for example excludeObjectIdAndTypes to
   * excludeObjectIdAndType. The lists are created here, so populate can append and toJson can call
   * size without a null check.
   */
  private ArrayList<Long> excludeObjectIdAndTypes = new ArrayList<Long>();
  private ArrayList<PromotionalItemFilter> filters = new ArrayList<PromotionalItemFilter>();
  private Boolean flattenGroups;
  private ResponseFormat format;
  private ArrayList<String> groupBys = new ArrayList<String>();
  private Boolean ignoreDataFirstLastVersion;
  private DetailLevel levelOfDetail;
  /**
   * The two dates are read through getTime2 and written through DateUtils.formatDateTime, so a
   * round trip depends on those two agreeing on the time format.
   */
  private Date maxStartTime;
  private Date minEndTime;
  private Boolean noLimit;
  private ArrayList<String> notes = new ArrayList<String>();
  private ArrayList<Long> objectIdAndTypes = new ArrayList<Long>();
  private Integer offset;
  private ArrayList<String> orderBys = new ArrayList<String>();
  private Integer resolveCount;
  private DetailLevel resolveLevelOfDetail;
  private Integer resolveOffset;
  private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
  private String snapshotVersion;
  private ArrayList<String> uiElementIds = new ArrayList<String>();
  private Boolean useAnchorOperation;

  /**
   * The tag passed to JsonModel is the same string toString returns, and toJson writes getType()
   * as the first entry of the object.
   */
  public UiElementSearch() {
    super("uiElementSearch");
  }

  /**
   * Reads a key only when countOf reports at least one value. Single-valued keys take index 0 and
   * ignore any later values, while repeated keys append every value in order. Absent keys leave a
   * field as it was, and lists are appended to rather than replaced. Populating twice from a Dict
   * with two groupBy entries therefore leaves four.
   */
  @Override
  void populate(Dict dict) {
    if (dict.countOf("bodyId") > 0) {
      this.bodyId = dict.getString("bodyId", 0);
    }
    if (dict.countOf("buttonType") > 0) {
      // The enum is parsed with UiActionType.fromLabel but written by toJson through its string
      // form, so a round trip holds only when that string matches the label.
      this.buttonType = UiActionType.fromLabel(dict.getString("buttonType", 0));
    }
    if (dict.countOf("count") > 0) {
      this.count = dict.getInt("count", 0);
    }
    if (dict.countOf("displayArea") > 0) {
      this.displayArea = DisplayArea.fromName(dict.getString("displayArea", 0));
    }
    // With countOf returning 3, indexes 0, 1 and 2 are read in order. A count of 0 skips the loop,
    // so the list stays as it was.
    int excludeObjectIdAndTypeLength = dict.countOf("excludeObjectIdAndType");
    if (excludeObjectIdAndTypeLength > 0) {
      for (int index = 0; index < excludeObjectIdAndTypeLength; index ++) {
        this.excludeObjectIdAndTypes.add(dict.getLong("excludeObjectIdAndType", index));
      }
    }
    int filterLength = dict.countOf("filter");
    if (filterLength > 0) {
      for (int index = 0; index < filterLength; index ++) {
        // Each nested Dict is turned into a model by JsonModel.fromDict and cast. If fromDict
        // returns an object that is not a PromotionalItemFilter, the cast throws
        // ClassCastException.
        this.filters.add((PromotionalItemFilter)JsonModel.fromDict(dict.getDict("filter", index), 11));
      }
    }
    if (dict.countOf("flattenGroups") > 0) {
      this.flattenGroups = dict.getBoolean("flattenGroups", 0);
    }
    if (dict.countOf("format") > 0) {
      this.format = ResponseFormat.fromString(dict.getString("format", 0));
    }
    int groupByLength = dict.countOf("groupBy");
    if (groupByLength > 0) {
      for (int index = 0; index < groupByLength; index ++) {
        this.groupBys.add(dict.getString("groupBy", index));
      }
    }
    if (dict.countOf("ignoreDataFirstLastVersion") > 0) {
      this.ignoreDataFirstLastVersion = dict.getBoolean("ignoreDataFirstLastVersion", 0);
    }
    if (dict.countOf("levelOfDetail") > 0) {
      this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
    }
    if (dict.countOf("maxStartTime") > 0) {
      // The value returned by getTime2 is wrapped in a new Date, so the field does not share an
      // object with the Dict.
      this.maxStartTime = new Date(dict.getTime2("maxStartTime", 0));
    }
    if (dict.countOf("minEndTime") > 0) {
      this.minEndTime = new Date(dict.getTime2("minEndTime", 0));
    }
    if (dict.countOf("noLimit") > 0) {
      this.noLimit = dict.getBoolean("noLimit", 0);
    }
    int noteLength = dict.countOf("note");
    if (noteLength > 0) {
      for (int index = 0; index < noteLength; index ++) {
        this.notes.add(dict.getString("note", index));
      }
    }
    int objectIdAndTypeLength = dict.countOf("objectIdAndType");
    if (objectIdAndTypeLength > 0) {
      for (int index = 0; index < objectIdAndTypeLength; index ++) {
        this.objectIdAndTypes.add(dict.getLong("objectIdAndType", index));
      }
    }
    if (dict.countOf("offset") > 0) {
      this.offset = dict.getInt("offset", 0);
    }
    int orderByLength = dict.countOf("orderBy");
    if (orderByLength > 0) {
      for (int index = 0; index < orderByLength; index ++) {
        this.orderBys.add(dict.getString("orderBy", index));
      }
    }
    if (dict.countOf("resolveCount") > 0) {
      this.resolveCount = dict.getInt("resolveCount", 0);
    }
    if (dict.countOf("resolveLevelOfDetail") > 0) {
      this.resolveLevelOfDetail = DetailLevel.fromLabel(dict.getString("resolveLevelOfDetail", 0));
    }
    if (dict.countOf("resolveOffset") > 0) {
      this.resolveOffset = dict.getInt("resolveOffset", 0);
    }
    int responseTemplateLength = dict.countOf("responseTemplate");
    if (responseTemplateLength > 0) {
      for (int index = 0; index < responseTemplateLength; index ++) {
        this.responseTemplates.add((ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", index), 11));
      }
    }
    if (dict.countOf("snapshotVersion") > 0) {
      this.snapshotVersion = dict.getString("snapshotVersion", 0);
    }
    int uiElementIdLength = dict.countOf("uiElementId");
    if (uiElementIdLength > 0) {
      for (int index = 0; index < uiElementIdLength; index ++) {
        this.uiElementIds.add(dict.getString("uiElementId", index));
      }
    }
    if (dict.countOf("useAnchorOperation") > 0) {
      this.useAnchorOperation = dict.getBoolean("useAnchorOperation", 0);
    }
  }

  /**
   * Builds the text by hand. The type entry always opens the object, so every later field can
   * start with a comma without checking whether it comes first. Null scalars and empty lists
   * produce no key at all.
   */
  @Override
  String toJson() {
    StringBuilder builder = new StringBuilder();
    builder.append("{\"type\":\"" + this.getType() + "\"");
      if (this.bodyId != null) {
        builder.append(",");
        builder.append("\"").append("bodyId").append("\":").append("\"").append(this.bodyId).append('"');
      }
      if (this.buttonType != null) {
        builder.append(",");
        builder.append("\"").append("buttonType").append("\":").append("\"").append(this.buttonType).append('"');
      }
      if (this.count != null) {
        builder.append(",");
        // Integers are appended bare, as JSON numbers, while the long ids in the list fields are
        // wrapped in quotes.
        builder.append("\"").append("count").append("\":").append(this.count);
      }
      if (this.displayArea != null) {
        builder.append(",");
        builder.append("\"").append("displayArea").append("\":").append("\"").append(this.displayArea).append('"');
      }
      int excludeObjectIdAndTypeLength = this.excludeObjectIdAndTypes.size();
      if (excludeObjectIdAndTypeLength > 0) {
        // firstModel puts a comma before every element except the first. For example, ids 5 and 7
        // give ,"excludeObjectIdAndType":["5","7"].
        builder.append(",\"").append("excludeObjectIdAndType").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < excludeObjectIdAndTypeLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(this.excludeObjectIdAndTypes.get(index)).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      int filterLength = this.filters.size();
      if (filterLength > 0) {
        builder.append(",\"").append("filter").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < filterLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          // The nested model's own toJson output is inserted unquoted, so each element appears as
          // an object inside the array.
          builder.append(this.filters.get(index).toJson());
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.flattenGroups != null) {
        builder.append(",");
        // The Boolean is written between quotes, so true comes out as the string "true" rather
        // than a JSON literal.
        builder.append("\"").append("flattenGroups").append("\":").append("\"").append(this.flattenGroups).append('"');
      }
      if (this.format != null) {
        builder.append(",");
        builder.append("\"").append("format").append("\":").append("\"").append(this.format).append('"');
      }
      int groupByLength = this.groupBys.size();
      if (groupByLength > 0) {
        builder.append(",\"").append("groupBy").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < groupByLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(escapeJson(this.groupBys.get(index))).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.ignoreDataFirstLastVersion != null) {
        builder.append(",");
        builder.append("\"").append("ignoreDataFirstLastVersion").append("\":").append("\"").append(this.ignoreDataFirstLastVersion).append('"');
      }
      if (this.levelOfDetail != null) {
        builder.append(",");
        builder.append("\"").append("levelOfDetail").append("\":").append("\"").append(this.levelOfDetail).append('"');
      }
      if (this.maxStartTime != null) {
        builder.append(",");
        // The date is turned into text by DateUtils.formatDateTime and then placed between quotes.
        builder.append("\"").append("maxStartTime").append("\":").append("\"").append(DateUtils.formatDateTime(this.maxStartTime)).append('"');
      }
      if (this.minEndTime != null) {
        builder.append(",");
        builder.append("\"").append("minEndTime").append("\":").append("\"").append(DateUtils.formatDateTime(this.minEndTime)).append('"');
      }
      if (this.noLimit != null) {
        builder.append(",");
        builder.append("\"").append("noLimit").append("\":").append("\"").append(this.noLimit).append('"');
      }
      int noteLength = this.notes.size();
      if (noteLength > 0) {
        builder.append(",\"").append("note").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < noteLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(escapeJson(this.notes.get(index))).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      int objectIdAndTypeLength = this.objectIdAndTypes.size();
      if (objectIdAndTypeLength > 0) {
        builder.append(",\"").append("objectIdAndType").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < objectIdAndTypeLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(this.objectIdAndTypes.get(index)).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.offset != null) {
        builder.append(",");
        builder.append("\"").append("offset").append("\":").append(this.offset);
      }
      int orderByLength = this.orderBys.size();
      if (orderByLength > 0) {
        builder.append(",\"").append("orderBy").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < orderByLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(escapeJson(this.orderBys.get(index))).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.resolveCount != null) {
        builder.append(",");
        builder.append("\"").append("resolveCount").append("\":").append(this.resolveCount);
      }
      if (this.resolveLevelOfDetail != null) {
        builder.append(",");
        builder.append("\"").append("resolveLevelOfDetail").append("\":").append("\"").append(this.resolveLevelOfDetail).append('"');
      }
      if (this.resolveOffset != null) {
        builder.append(",");
        builder.append("\"").append("resolveOffset").append("\":").append(this.resolveOffset);
      }
      int responseTemplateLength = this.responseTemplates.size();
      if (responseTemplateLength > 0) {
        builder.append(",\"").append("responseTemplate").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < responseTemplateLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append(this.responseTemplates.get(index).toJson());
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.snapshotVersion != null) {
        builder.append(",");
        // Only this single string field goes through escapeJson here; bodyId above is appended as
        // is.
        builder.append("\"").append("snapshotVersion").append("\":").append("\"").append(escapeJson(this.snapshotVersion)).append('"');
      }
      int uiElementIdLength = this.uiElementIds.size();
      if (uiElementIdLength > 0) {
        builder.append(",\"").append("uiElementId").append("\":").append("[");
        boolean firstModel = true;
        for (int index = 0; index < uiElementIdLength; index ++) {
          if (!firstModel) {
            builder.append(",");
          }
          builder.append('"').append(this.uiElementIds.get(index)).append('"');
          firstModel = false;
        }
        builder.append("]");
      }
      if (this.useAnchorOperation != null) {
        builder.append(",");
        builder.append("\"").append("useAnchorOperation").append("\":").append("\"").append(this.useAnchorOperation).append('"');
      }
    // Closes the object that the type entry opened, so the output is complete even when no field
    // is set.
    builder.append("}");
    return builder.toString();
  }

  /**
   * Returns the fixed tag, not the field values; use toJson to see the content.
   */
  @Override
  public String toString() {
    return "uiElementSearch";
  }
}
