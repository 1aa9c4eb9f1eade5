/*
 * Holds the result of an authenticate call: device id bodies, a domain token, a media access key,
 * a message and a status. populate fills them from a Dict, callers read them through getters, and
 * toJson writes them back under the same keys. A field stays null, or its list stays empty, when
 * its key is absent from the Dict.
 */
package unnamed;

import java.util.ArrayList;

public class BodyAuthenticateResponse extends JsonModel {
    private ArrayList<AnyBody> deviceIds = new ArrayList<AnyBody>();
    private String domainToken;
    private String mediaAccessKey;
    private String message;
    private ResultStatus status;
    
    public BodyAuthenticateResponse()
    {
        super("bodyAuthenticateResponse");
    }
    
    /**
     * Returns the held list itself, not a copy, so changes the caller makes show up in later
     * toJson output.
     */
    public ArrayList<AnyBody> getDeviceIds()
    {
        return deviceIds;
    }
    
    /**
     * Tells an absent domainToken apart from a present one. getDomainToken returns null in the
     * absent case.
     */
    public boolean hasDomainToken()
    {
        return (domainToken != null);
    }
    
    public String getDomainToken()
    {
        return domainToken;
    }
    
    public String getMediaAccessKey()
    {
        return mediaAccessKey;
    }
    
    public String getMessage()
    {
        return message;
    }
    
    public ResultStatus getStatus()
    {
        return status;
    }
    
    @Override
    void populate(Dict dict)
    {
        int len = dict.countOf("deviceId");
        if (len>0) for (int i = 0; len > i; i++) {
            deviceIds.add((AnyBody)JsonModel.fromDict(dict.getDict("deviceId", i), 11));
        }
        
        if (dict.countOf("domainToken") > 0) {
            domainToken = dict.getString("domainToken", 0);
        }
        
        if (dict.countOf("mediaAccessKey") > 0) {
            mediaAccessKey = dict.getString("mediaAccessKey", 0);
        }
        
        if (dict.countOf("message") > 0) {
            message = dict.getString("message", 0);
        }
        
        if (dict.countOf("status") > 0) {
            // Only the first status value is used, converted through ResultStatus.fromName.
            status = ResultStatus.fromName(dict.getString("status", 0));
        }
    }
    
    @Override
    String toJson()
    {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        // Each deviceId body is written through its own toJson inside an array. The text fields
        // below pass through escapeJson, while status is written through its string form without
        // escaping.
        final int deviceIdsArrayLen = deviceIds.size();
        if (deviceIdsArrayLen > 0) {
            json.append(",\"deviceId\":[");
            boolean arrFirst = true;
            for (int i = 0; i < deviceIdsArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append(deviceIds.get(i).toJson());
            }
            json = json.append("]");
        }
        if (domainToken != null) {
            json.append(",");
            json.append("\"domainToken\":\"").append(escapeJson(domainToken)).append('"');
        }
        if (mediaAccessKey != null) {
            json.append(",");
            json.append("\"mediaAccessKey\":\"").append(escapeJson(mediaAccessKey)).append('"');
        }
        if (message != null) {
            json.append(",");
            json.append("\"message\":\"").append(escapeJson(message)).append('"');
        }
        if (status != null) {
            json.append(",");
            json.append("\"status\":\"").append(status).append('"');
        }
        json.append("}");
        return json.toString();
    }
    
    public String toString()
    {
        return "bodyAuthenticateResponse";
    }
}
