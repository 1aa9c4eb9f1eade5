/*
 * Holds one page of features from an anchored list, plus an optional callId and the paging
 * markers: anchor index, anchor substitution, top and bottom flags, overshoot and snapshot
 * version. populate reads each key from a Dict and turns every feature occurrence into a Feature
 * through JsonModel.fromDict. toJson writes the set fields back in alphabetical key order. Boxed
 * fields stay null when their key is absent and are then left out.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Has the same paging fields as ContentGroupList, and both implement AnchoredList.
 */
public class FeatureList extends JsonModel implements AnchoredList {

    /**
     * Optional field <b>anchorIndex</b>
     */
    private Integer anchorIndex;
    /**
     * Optional field <b>anchorSubstituted</b>
     */
    private Boolean anchorSubstituted;
    /**
     * Optional field <b>callId</b>
     */
    private String callId;
    /**
     * Optional field <b>feature</b>
     */
    private ArrayList<Feature> features = new ArrayList<Feature>();
    /**
     * Optional field <b>isBottom</b>
     */
    private Boolean isBottom;
    /**
     * Optional field <b>isTop</b>
     */
    private Boolean isTop;
    /**
     * Optional field <b>overshoot</b>
     */
    private Integer overshoot;
    /**
     * Optional field <b>snapshotVersion</b>
     */
    private String snapshotVersion;

    /**
     * Public constructor
     * 
     */
    public FeatureList() {
        super("featureList");
    }

    /**
     * Bean accessor method for field <b>features</b>
     * @return the field value
     * 
     */
    public ArrayList<Feature> getFeatures() {
        // Returns the list itself, so callers see, and can change, the entries that toJson will
        // write.
        return features;
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    void populate(Dict extras) {
        // The features list is only appended to, so populating twice adds the new entries after
        // the old ones.
        Integer count;
        if (extras.countOf("anchorIndex") > 0) {
            this.anchorIndex = extras.getInt("anchorIndex", 0);
        }
        if (extras.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = extras.getBoolean("anchorSubstituted", 0);
        }
        if (extras.countOf("callId") > 0) {
            this.callId = extras.getString("callId", 0);
        }
        count = extras.countOf("feature");
        if (count > 0) {
            for (int i = 0; i<count; i ++) {
                // Each of the count feature occurrences is read by index and cast to Feature.
                features.add(((Feature) JsonModel.fromDict(extras.getDict("feature", i), 21)));
            }
        }
        if (extras.countOf("isBottom") > 0) {
            this.isBottom = extras.getBoolean("isBottom", 0);
        }
        if (extras.countOf("isTop") > 0) {
            this.isTop = extras.getBoolean("isTop", 0);
        }
        if (extras.countOf("overshoot") > 0) {
            this.overshoot = extras.getInt("overshoot", 0);
        }
        if (extras.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = extras.getString("snapshotVersion", 0);
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        // The type field opens the object, which is why each optional field below starts with a
        // comma.
        json.append("{\"type\":\"" + getType() + "\"");
        if (anchorIndex!= null) {
            json.append(",");
            json.append("\"anchorIndex\":").append(anchorIndex);
        }
        if (anchorSubstituted!= null) {
            json.append(",");
            json.append("\"anchorSubstituted\":").append('"').append(anchorSubstituted).append('"');
        }
        if (callId!= null) {
            json.append(",");
            // callId and snapshotVersion pass through escapeJson before being quoted.
            json.append("\"callId\":").append('"').append(escapeJson(callId)).append('"');
        }
        int count = features.size();
        if (count > 0) {
            json.append(",\"feature\":[");
            boolean first = true;
            // A comma precedes each feature after the first; with three features the value is
            // [f1,f2,f3], built from each Feature's own toJson.
            for (int i = 0; i<count; i ++) {
                if (!first) {
                    json = json.append(",");
                }
                json.append(features.get(i).toJson());
                first = false;
            }
            json = json.append("]");
        }
        if (isBottom!= null) {
            json.append(",");
            // Boolean flags are quoted, e.g. "isBottom":"false", whereas overshoot below is
            // written as a bare number.
            json.append("\"isBottom\":").append('"').append(isBottom).append('"');
        }
        if (isTop!= null) {
            json.append(",");
            json.append("\"isTop\":").append('"').append(isTop).append('"');
        }
        if (overshoot!= null) {
            json.append(",");
            json.append("\"overshoot\":").append(overshoot);
        }
        if (snapshotVersion!= null) {
            json.append(",");
            json.append("\"snapshotVersion\":").append('"').append(escapeJson(snapshotVersion)).append('"');
        }
        json.append("}");
        return json.toString();
    }

    /**
     * {@inheritDoc}
     * <p>
     * The type for this object
     */
    @Override
    public String toString() {
        return "featureList";
    }

}
