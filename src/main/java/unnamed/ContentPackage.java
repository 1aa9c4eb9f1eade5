/*
 * Maps a "package" JSON object to fields and back. populate reads the name, id, package type and
 * partner id from a Dict, taking only the first value of each key, and turns every
 * "partnerPackage" entry into a nested model. toJson writes the same keys back, skips null fields,
 * and emits the partner array only when the list is non-empty.
 */
package unnamed;

import java.util.ArrayList;

public class ContentPackage extends JsonModel {

    private String name;
    private String packageId;
    private PackageType packageType;
    private String partnerId;
    /**
     * Only populate fills this list, and it only appends, so a second populate call adds to the
     * entries already here.
     */
    private ArrayList<PartnerPackage> partnerPackages = new ArrayList<PartnerPackage>();

    public ContentPackage() {
        super("package");
    }

    @Override
    void populate(Dict d) {
        if (d.countOf("name") > 0) {
            name = d.getString("name", 0);
        }
        if (d.countOf("packageId") > 0) {
            packageId = d.getString("packageId", 0);
        }
        if (d.countOf("packageType") > 0) {
            // Unrecognised labels become PackageType._TRIO_UNKNOWN_ rather than null, so the field
            // is non-null whenever the key is present.
            packageType = PackageType.fromString(d.getString("packageType", 0));
        }
        if (d.countOf("partnerId") > 0) {
            partnerId = d.getString("partnerId", 0);
        }
        {
            final int count;
            count = d.countOf("partnerPackage");
            if (count > 0) {
                // Each repeated "partnerPackage" value is read by index, so three values give
                // three list entries in wire order.
                for (int i = 0; i < count; ++i) {
                    partnerPackages.add((PartnerPackage)fromDict(d.getDict("partnerPackage", i), 11));
                }
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;

        sb = new StringBuilder();
        // The object always opens with its type, so every later field can be written as a leading
        // comma plus its key.
        sb.append("{\"type\":\"" + getType() + "\"");
        if (name != null) {
            sb.append(",");
            sb.append("\"name\":\"").append(escapeJson(name)).append('"');
        }
        if (packageId != null) {
            sb.append(",");
            sb.append("\"packageId\":\"").append(packageId).append('"');
        }
        if (packageType != null) {
            sb.append(",");
            // The enum is appended through its toString, which yields the wire label; for example,
            // SVOD writes "svod".
            sb.append("\"packageType\":\"").append(packageType).append('"');
        }
        if (partnerId != null) {
            sb.append(",");
            sb.append("\"partnerId\":\"").append(partnerId).append('"');
        }
        {
            final int count;
            int i;
            boolean first;

            first = true;
            count = partnerPackages.size();
            if (count > 0) {
                sb.append(",\"partnerPackage\":[");
                for (i = 0; i < count; ++i) {
                    // The first flag puts commas only between elements, so two packages give
                    // [{...},{...}] with no leading or trailing comma.
                    if (first) {
                        first = false;
                    } else {
                        sb = sb.append(",");
                    }
                    sb.append(partnerPackages.get(i).toJson());
                }
                sb = sb.append("]");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "package";
    }
}
