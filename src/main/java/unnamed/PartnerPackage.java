/*
 * Describes a partner package, with its ids, locality, name, owning partner and package type, and
 * converts it between a Dict and JSON text. populate sets each field from the first occurrence of
 * its key and leaves absent ones unchanged. toJson emits the type entry and then each non-null
 * field as a quoted string.
 */
package unnamed;

/**
 * Partner Package
 */
public class PartnerPackage extends JsonModel {

    private String internalPartnerPackageId;

    private String locality;

    private String name;

    private PartnerPackageType packageType;

    private String partnerId;

    private String partnerPackageId;

    public PartnerPackage() {
        super("partnerPackage");
    }

    //--------------------------------------------------------------------------
    // JsonModel implementations

    @Override
    void populate(Dict dict) {
        if (dict.countOf("internalPartnerPackageId") > 0) {
            this.internalPartnerPackageId = dict.getString("internalPartnerPackageId", 0);
        }
        if (dict.countOf("locality") > 0) {
            this.locality = dict.getString("locality", 0);
        }
        if (dict.countOf("name") > 0) {
            this.name = dict.getString("name", 0);
        }
        if (dict.countOf("packageType") > 0) {
            // PartnerPackageType.fromName maps unknown names to _TRIO_UNKNOWN_ instead of null, so
            // a present but unrecognized value still sets the field; e.g. "arrisCmmPackage" yields
            // ARRIS_CMM_PACKAGE.
            this.packageType = PartnerPackageType.fromName(dict.getString("packageType", 0));
        }
        if (dict.countOf("partnerId") > 0) {
            this.partnerId = dict.getString("partnerId", 0);
        }
        if (dict.countOf("partnerPackageId") > 0) {
            this.partnerPackageId = dict.getString("partnerPackageId", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (this.internalPartnerPackageId != null) {
            sb.append(",").append("\"internalPartnerPackageId\":\"").append(this.internalPartnerPackageId).append('"');
        }
        if (this.locality != null) {
            sb.append(",").append("\"locality\":\"").append(escapeJson(this.locality)).append('"');
        }
        if (this.name != null) {
            sb.append(",").append("\"name\":\"").append(escapeJson(this.name)).append('"');
        }
        if (this.packageType != null) {
            // The enum's toString returns its display name, so ARRIS_CMM_PACKAGE is written as
            // "arrisCmmPackage" and an unknown value as "_TRIO_UNKNOWN_".
            sb.append(",").append("\"packageType\":\"").append(this.packageType).append('"');
        }
        if (this.partnerId != null) {
            sb.append(",").append("\"partnerId\":\"").append(this.partnerId).append('"');
        }
        if (this.partnerPackageId != null) {
            sb.append(",").append("\"partnerPackageId\":\"").append(escapeJson(this.partnerPackageId)).append('"');
        }
        return sb.append("}").toString();
    }

    /**
     * A fixed label, not the JSON form; use toJson for that.
     */
    @Override
    public String toString() {
        return "partnerPackage";
    }

}
