/*
 * Carries a barker's tuning method and provider id. populate reads them from a Dict, and toJson
 * writes them back under the same keys, barkerTuningMethod and providerBarkerId.
 */
package unnamed;

public class Barker extends JsonModel {
    private BarkerTuningMethod tuningMethod;
    private String providerBarkerId;
    
    public Barker()
    {
        super("barker");
    }
    
    @Override
    void populate(Dict dict)
    {
        if (dict.countOf("barkerTuningMethod") > 0) {
            // An unrecognised tuning method string becomes _TRIO_UNKNOWN_ through fromString
            // rather than null, so toJson then writes "_TRIO_UNKNOWN_".
            tuningMethod = BarkerTuningMethod.fromString(dict.getString("barkerTuningMethod", 0));
        }
        
        if (dict.countOf("providerBarkerId") > 0) {
            providerBarkerId = dict.getString("providerBarkerId", 0);
        }
    }
    
    @Override
    String toJson()
    {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        if (tuningMethod != null) {
            json.append(",");
            json.append("\"barkerTuningMethod\":\"").append(tuningMethod).append('"');
        }
        if (providerBarkerId != null) {
            json.append(",");
            json.append("\"providerBarkerId\":\"").append(escapeJson(providerBarkerId)).append('"');
        }
        json.append("}");
        return json.toString();
    }
    
    public String toString()
    {
        return "barker";
    }
}
