/*
 * Carries three optional names: dimensionName, tableName and valueName. They are read from a Dict
 * when their keys are present and written to JSON only when non-null. A key absent on input is
 * therefore absent on output.
 */
package unnamed;

public class RegionRatingViolationDetails extends JsonModel {

    private String dimensionName;
    private String tableName;
    private String valueName;

    public RegionRatingViolationDetails() {
        super("regionRatingViolationDetails");
        
    }

    /**
     * Only the first occurrence of each key is read.
     */
    @Override
    void populate(Dict vo) {
        if (vo.countOf("dimensionName") > 0)
            this.dimensionName = vo.getString("dimensionName", 0);
        
        if (vo.countOf("tableName") > 0)
            this.tableName = vo.getString("tableName", 0);
        
        if (vo.countOf("valueName") > 0)
            this.valueName = vo.getString("valueName", 0);
        
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        if (this.dimensionName != null) {
            sb.append(",");
            // All three strings go through escapeJson before being placed between quotes.
            sb.append("\"dimensionName\":\"").append(escapeJson(this.dimensionName)).append('"');
        }
        
        if (this.tableName != null) {
            sb.append(",");
            sb.append("\"tableName\":\"").append(escapeJson(this.tableName)).append('"');
        }
        
        if (this.valueName != null) {
            sb.append(",");
            sb.append("\"valueName\":\"").append(escapeJson(this.valueName)).append('"');
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns only the type name.
        return "regionRatingViolationDetails";
    }
}
