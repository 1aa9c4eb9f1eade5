/*
 * Builds and reads the "subscriptionsReprioritize" message. Callers set a body id and add
 * subscription ids, populate fills the same fields from a Dict, and toJson writes them out. Both
 * lists start empty, and populate and addSubscriptionId only append to them, so values from
 * several calls accumulate in call order. toJson omits bodyId when it is null and omits each list
 * when it is empty.
 */
package unnamed;

import java.util.ArrayList;

public class SubscriptionsReprioritize extends JsonModel {

  private String bodyId;

  /**
   * Filled only by populate, because no setter adds to this list.
   */
  private ArrayList<Long> objectIdAndTypes =
    new ArrayList<Long>();

  private ArrayList<String> subscriptionIdsV2 =
    new ArrayList<String>();

  public SubscriptionsReprioritize() {
    super("subscriptionsReprioritize");
  }

  public void setBodyId(String bodyId) {
    this.bodyId = bodyId;
  }

  public void addSubscriptionId(String subscriptionId) {
    subscriptionIdsV2.add(subscriptionId);
  }

  @Override
  void populate(Dict dict) {
    
    if (dict.countOf("bodyId") > 0) {
      bodyId = dict.getString("bodyId", 0);
    }
    
    // Reads every indexed value below the count. A Dict with three objectIdAndType entries adds
    // indexes 0, 1 and 2, in that order.
    int objectIdAndTypeCount = dict.countOf("objectIdAndType");
    if (objectIdAndTypeCount > 0) {
      for (int i = 0; i < objectIdAndTypeCount; i++) {
        objectIdAndTypes.add(dict.getLong("objectIdAndType", i));
      }
    }
    
    int subscriptionIdV2Count = dict.countOf("subscriptionIdV2");
    if (subscriptionIdV2Count > 0) {
      for (int i = 0; i < subscriptionIdV2Count; i++) {
        subscriptionIdsV2.add(dict.getString("subscriptionIdV2", i));
      }
    }
  }

  @Override
  String toJson() {
    // Shared by both array loops; it starts true so the first element of the first array gets no
    // comma.
    boolean firstArrayParam = true;
    StringBuilder sb = new StringBuilder();
    sb.append("{\"type\":\"" + getType() + "\"");
    
    if (bodyId != null) {
      sb.append(",");
      sb.append("\"bodyId\":").append('"').append(bodyId).append('"');
    }
    
    int objectIdAndTypeCount = objectIdAndTypes.size();
    if (objectIdAndTypeCount > 0) {
      sb.append(",\"objectIdAndType\":[");
      for (int index = 0; index < objectIdAndTypeCount; index++) {
        if (!firstArrayParam)
          sb = sb.append(",");
        // Each long is written as a quoted string, so ids 5 and 7 come out as
        // "objectIdAndType":["5","7"] rather than as bare numbers.
        sb.append('"').append(objectIdAndTypes.get(index)).append('"');
        firstArrayParam = false;
      }
      sb = sb.append("]");
    }
    
    int subscriptionIdV2Count = subscriptionIdsV2.size();
    if (subscriptionIdV2Count > 0) {
      // each array starts without a leading separator
      firstArrayParam = true;
      sb.append(",\"subscriptionIdV2\":[");
      for (int index = 0; index < subscriptionIdV2Count; index++) {
        if (!firstArrayParam)
          sb = sb.append(",");
        sb.append('"').append(subscriptionIdsV2.get(index)).append('"');
        firstArrayParam = false;
      }
      sb = sb.append("]");
    }
    
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return "subscriptionsReprioritize";
  }
}
