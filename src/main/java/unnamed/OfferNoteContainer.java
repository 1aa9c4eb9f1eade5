/*
 * Groups entitlements, branding partner data and recording status entries, each under a wire key
 * ending in "For...Id", and converts them between a Dict and JSON. populate reads every repeated
 * value for the two list keys and at most one branding dict. toJson writes the same three keys,
 * omitting an empty list or a null branding entry. Both list fields start empty and are only
 * appended to.
 */
package unnamed;

import java.util.ArrayList;

public class OfferNoteContainer extends JsonModel {

    private PartnerInfo brandingPartnerInfo;
    /**
     * Filled from plain strings via Entitlement.fromWireName, not from nested dicts.
     */
    private ArrayList<Entitlement> ipVodOfferEntitlements = new ArrayList<Entitlement>();
    private ArrayList<ProgramEntry> statusInfoRecordings = new ArrayList<ProgramEntry>();

    public OfferNoteContainer() {
        super("offerNoteContainer");
    }

    @Override
    void populate(Dict d) {
        {
            final int count;
            count = d.countOf("ipVodOfferEntitlementForContentId");
            if (count > 0) {
                for (int i = 0; i < count; ++i) {
                    // Each string value under the key becomes one entry, in wire order.
                    ipVodOfferEntitlements.add(Entitlement.fromWireName(d.getString("ipVodOfferEntitlementForContentId", i)));
                }
            }
        }
        if (d.countOf("partnerInfoForBrandingPartnerId") > 0) {
            // Only the first dict is used if the key repeats.
            brandingPartnerInfo = (PartnerInfo)fromDict(d.getDict("partnerInfoForBrandingPartnerId", 0), 11);
        }
        {
            final int count;
            count = d.countOf("statusInfoRecordingForContentId");
            if (count > 0) {
                for (int i = 0; i < count; ++i) {
                    // The cast throws ClassCastException if the nested dict builds a model other
                    // than ProgramEntry.
                    statusInfoRecordings.add((ProgramEntry)fromDict(d.getDict("statusInfoRecordingForContentId", i), 11));
                }
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder sb;
        int i;
        int count;
        boolean first;

        sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        // The first flag and count are shared by both arrays, so each is reset before its loop;
        // without the reset at the second array, its first element would be preceded by a comma.
        first = true;
        count = ipVodOfferEntitlements.size();
        if (count > 0) {
            sb.append(",\"ipVodOfferEntitlementForContentId\":[");
            for (i = 0; i < count; ++i) {
                if (first) {
                    first = false;
                } else {
                    sb = sb.append(",");
                }
                // Entitlements are written as quoted strings taken from their toString, not as
                // nested objects.
                sb.append('"').append(ipVodOfferEntitlements.get(i)).append('"');
            }
            sb = sb.append("]");
        }
        if (brandingPartnerInfo != null) {
            sb.append(",");
            // The nested model's own JSON object is inserted without quotes.
            sb.append("\"partnerInfoForBrandingPartnerId\":").append(brandingPartnerInfo.toJson());
        }
        first = true;
        count = statusInfoRecordings.size();
        if (count > 0) {
            sb.append(",\"statusInfoRecordingForContentId\":[");
            for (i = 0; i < count; ++i) {
                if (first) {
                    first = false;
                } else {
                    sb = sb.append(",");
                }
                sb.append(statusInfoRecordings.get(i).toJson());
            }
            sb = sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return "offerNoteContainer";
    }
}
