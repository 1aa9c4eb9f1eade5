/*
 * Builds the text of an MRPC cancel message for one RPC ID: fixed headers go into an
 * insertion-ordered map, and serialize writes a status line, the headers, a blank line and an
 * empty body.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class CancelRequest {
    /**
     * LinkedHashMap keeps insertion order, so headers are always written as SchemaVersion, RpcId,
     * Type.
     */
    protected Map<String,String> headers = new LinkedHashMap<String, String>();
    protected String body;
    
    /**
     * Serializes a cancel request to be sent across an RPC connection.
     * 
     * @param rpcId the RPC ID of the request to cancel.
     */
    public CancelRequest(int rpcId) {
        headers.put("SchemaVersion",  "7");
        headers.put("RpcId", String.valueOf(rpcId));
        headers.put("Type", "cancel");
        // With an empty body, the status line's second number is 0 and nothing follows the blank
        // line.
        body = "";
    }
    
    /**
     * Produces an RPC-ready string from this request.
     * The string starts with a status line, then the headers, a blank line and the body.
     * 
     * @return An RPC-ready string.
     */
    protected String serialize() {
        StringBuilder payload = new StringBuilder();
        
        // Serialize our headers into a list with the form <key>: <value> with crlf delimiters.
        for (Entry<String, String> e : headers.entrySet()) {
            String key = e.getKey();
            String val = e.getValue().trim();
            payload.append(key).append(": ").append(val).append("\r\n");
        }

        // Add the separator marking the end of the headers and beginning of the body.
        payload.append("\r\n");
        
        // Generate the status line from the length of the headers and a body length of zero.
        String statusLine = statusLine(payload.toString().getBytes().length, 0);

        // Append the body
        payload.append(body);

        // Mash the pieces together into one string.
        int capacity = statusLine.length() + payload.length();
        StringBuilder build = new StringBuilder(capacity);
        build.append(statusLine.trim()).append("\r\n").append(payload);

        return build.toString();
    }

    /**
     * Creates a status line in the format: <code>MRPC/2 length total</code>.
     * 
     * @param length The length of the headers portion of the RPC call.
     * @param total The length of the body portion of the RPC call.
     * @return A formatted status line
     */
    private String statusLine(int length, int total) {
        return String.format("MRPC/2 %s %s", length, total);
    }

}
