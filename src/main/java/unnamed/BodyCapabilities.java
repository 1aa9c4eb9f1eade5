/*
 * Holds five lists of string-coded capabilities: four of TransferMode and one of HostFeature.
 * populate reads each list from a repeated Dict key, and toJson writes each back as a JSON array
 * of quoted strings. The lists are independent of each other. populate fills them in a fixed
 * order, and toJson emits them in that same order, leaving out each key whose list is empty.
 * Entries keep their input order, and duplicates are kept.
 */
package unnamed;

import java.util.ArrayList;

public class BodyCapabilities extends JsonModel {
    /**
     * Client and host lists each have a plain and a hardware variant. These are held separately
     * and written under separate keys.
     */
    private ArrayList<TransferMode> clientCapabilities = new ArrayList<TransferMode>();
    private ArrayList<HostFeature> features = new ArrayList<HostFeature>();
    private ArrayList<TransferMode> hardwareClientCapabilities = new ArrayList<TransferMode>();
    private ArrayList<TransferMode> hardwareHostCapabilities = new ArrayList<TransferMode>();
    private ArrayList<TransferMode> hostCapabilities = new ArrayList<TransferMode>();
    
    public BodyCapabilities()
    {
        super("bodyCapabilities");
    }
    
    @Override
    void populate(Dict dict)
    {
        // Each value is converted one at a time, so a Dict with three clientCapability strings
        // yields three entries. What an unrecognised string becomes depends on
        // TransferMode.fromString.
        int len = dict.countOf("clientCapability");
        if (len>0) for (int i = 0; len > i; i++) {
            clientCapabilities.add(TransferMode.fromString(dict.getString("clientCapability", i)));
        }
        
        len = dict.countOf("features");
        if (len>0) for (int i = 0; len > i; i++) {
            // Features are converted with HostFeature.fromLabel rather than fromString. Their key
            // is the plural features, unlike the singular capability keys.
            features.add(HostFeature.fromLabel(dict.getString("features", i)));
        }
        
        len = dict.countOf("hardwareClientCapability");
        if (len>0) for (int i = 0; len > i; i++) {
            hardwareClientCapabilities.add(TransferMode.fromString(dict.getString("hardwareClientCapability", i)));
        }
        
        len = dict.countOf("hardwareHostCapability");
        if (len>0) for (int i = 0; len > i; i++) {
            hardwareHostCapabilities.add(TransferMode.fromString(dict.getString("hardwareHostCapability", i)));
        }
        
        len = dict.countOf("hostCapability");
        if (len>0) for (int i = 0; len > i; i++) {
            hostCapabilities.add(TransferMode.fromString(dict.getString("hostCapability", i)));
        }
    }
    
    @Override
    String toJson()
    {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        final int clientCapabilitiesArrayLen = clientCapabilities.size();
        if (clientCapabilitiesArrayLen > 0) {
            json.append(",\"clientCapability\":[");
            boolean arrFirst = true;
            for (int i = 0; i < clientCapabilitiesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                // Each enum entry is written through its string form inside quotes, without
                // escapeJson. Two entries a and b give "clientCapability":["a","b"].
                json.append('"').append(clientCapabilities.get(i)).append('"');
            }
            json = json.append("]");
        }
        final int featuresArrayLen = features.size();
        if (featuresArrayLen > 0) {
            json.append(",\"features\":[");
            boolean arrFirst = true;
            for (int i = 0; i < featuresArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append('"').append(features.get(i)).append('"');
            }
            json = json.append("]");
        }
        final int hardwareClientCapabilitiesArrayLen = hardwareClientCapabilities.size();
        if (hardwareClientCapabilitiesArrayLen > 0) {
            json.append(",\"hardwareClientCapability\":[");
            boolean arrFirst = true;
            for (int i = 0; i < hardwareClientCapabilitiesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append('"').append(hardwareClientCapabilities.get(i)).append('"');
            }
            json = json.append("]");
        }
        final int hardwareHostCapabilitiesArrayLen = hardwareHostCapabilities.size();
        if (hardwareHostCapabilitiesArrayLen > 0) {
            json.append(",\"hardwareHostCapability\":[");
            boolean arrFirst = true;
            for (int i = 0; i < hardwareHostCapabilitiesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append('"').append(hardwareHostCapabilities.get(i)).append('"');
            }
            json = json.append("]");
        }
        final int hostCapabilitiesArrayLen = hostCapabilities.size();
        if (hostCapabilitiesArrayLen > 0) {
            json.append(",\"hostCapability\":[");
            boolean arrFirst = true;
            for (int i = 0; i < hostCapabilitiesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append('"').append(hostCapabilities.get(i)).append('"');
            }
            json = json.append("]");
        }
        json.append("}");
        return json.toString();
    }
    
    /**
     * Returns only the fixed type name, never the list contents.
     */
    public String toString()
    {
        return "bodyCapabilities";
    }
}
