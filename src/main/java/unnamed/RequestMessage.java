/*
 * Builds the text of an MRPC request. setBody normalizes the JSON text, then serialize writes
 * "MRPC/2 headerBytes bodyBytes", the headers in insertion order, a blank line and the body. body
 * is null until setBody runs, so callers must fill the headers and call setBody before serialize.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class RequestMessage {
    protected Map<String, String> headers = new LinkedHashMap<String, String>();
    protected StringBuilder body;

    protected RequestMessage() {
        //empty constructor
    }

    protected String serialize(int id) {
        // Byte length in the platform default charset, measured before any header work.
        int total = body.toString().getBytes().length;

        StringBuilder payload = new StringBuilder();

        //Serialize our headers into a list with the form
        //<key>: <val> with crlf delimiters.
        Entry<String, String> e;
        // On the first call this is added after the headers already present; a later call keeps
        // its position and replaces only the value.
        headers.put("RpcId", String.valueOf(id));
        for (Iterator<Entry<String,String>> it = headers.entrySet().iterator(); it.hasNext();) {
            e = it.next();
            String key = e.getKey();
            String val = e.getValue();
            payload.append(key).append(": ").append(val).append("\r\n");
        }

        //Add the separator dividing headers from the
        //body.
        payload.append("\r\n");

        //Generate the status line from the length of
        //the headers and the length of the body.
        String statusLine = statusLine(payload.toString().getBytes().length, total);

        //Append the body
        payload.append(body);

        //Mash the pieces together into one string.
        int capacity = statusLine.length() + payload.length();
        StringBuilder build = new StringBuilder(capacity);
        build.append(statusLine).append("\r\n").append(payload);

        return build.toString();
    }

    private String statusLine(int length, int total) {
        return String.format("MRPC/2 %s %s", length, total);
    }

    public void setBody(String src) {
        // Remove spaces after colons and commas, if present.

        src = src.replaceAll(": ", ":").replaceAll(", ", ",");
        int length = src.length();

        int index = src.lastIndexOf('\n');
        body = new StringBuilder(src);
        // Appends a newline only when the last character of the replaced text is not already one.
        if (index != (length - 1)) {
            body.append("\n");
        }
    }
}
