/*
 * Holds a list of entitlements carried under the ipVodOfferEntitlementForContentId key. populate
 * converts each repeated string through Entitlement.fromWireName and appends the result. toJson
 * writes the list back as a quoted array and leaves the key out when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

public class RecordingNoteContainer extends JsonModel {

    private ArrayList<Entitlement> notes;

    public RecordingNoteContainer() {
        super("recordingNoteContainer");
        this.notes = new ArrayList<Entitlement>();
    }

    @Override
    void populate(Dict vo) {
        int count = 0;
        
        // Each occurrence of the key is one value, and all of them are read in order.
        count = vo.countOf("ipVodOfferEntitlementForContentId");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.notes.add(Entitlement.fromWireName(vo.getString("ipVodOfferEntitlementForContentId", i)));
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        count = this.notes.size();
        if (count > 0) {
            sb.append(",\"ipVodOfferEntitlementForContentId\":[");
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                // Each entitlement is written as its string form between quotes, so the output
                // depends on Entitlement's toString.
                sb.append('"').append(this.notes.get(i)).append('"');
                separator = false;
            }
            sb = sb.append("]");
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "recordingNoteContainer";
    }
}
