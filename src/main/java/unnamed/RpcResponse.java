/*
 * Wraps one complete response string: the constructor parses it at once with a new ResponseParser,
 * and the accessors read the RpcId and SchemaVersion headers and turn the body into a JsonModel.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public class RpcResponse implements Serializable {
    public static String rpcIdKey = "RpcId";
    public static String schemaVersionKey= "SchemaVersion";
    /**
     * 0 until setDefaultVersion is called with a numeric string; used when a response carries no
     * SchemaVersion header.
     */
    private static int defaultVersion;
    String data;
    private ResponseParser parser;
    public int connectionMode;

    public RpcResponse(String data, boolean local) {
        this.data = data;
        // The same codes MrpcService.createRequest sets on requests: 1 for local, 2 otherwise.
        this.connectionMode = local ? 1 : 2;
        parse();
    }

    public static void setDefaultVersion(String schemaVersion) {
        defaultVersion = Integer.parseInt(schemaVersion);
    }
    
    public int getRpcId() {
	    Map<String,String> headers = getHeaders();
	    // -1 when the header is absent; a non-numeric value throws NumberFormatException.
	    return headers.containsKey(rpcIdKey) ?
	        Integer.parseInt(headers.get(rpcIdKey)) : -1;
	}
	
	public int getSchemaVersion() {
	    Map<String,String> headers = getHeaders();
	    return headers.containsKey(schemaVersionKey) ?
	        Integer.parseInt(headers.get(schemaVersionKey)) : defaultVersion;
	}
	
	public Map<String,String> getHeaders() {
	    return parser.getHeaders();
	}
	
	public JsonModel getMessage() {
        JsonModel model;
        try {
            // Any throwable, including a null body when the status line did not parse, becomes an
            // Error model carrying the message instead of propagating.
            model = (JsonModel) JsonModel.parse(parser.body.toString(), getSchemaVersion());
        } catch (Throwable t) {
            //Report the failure as an error message
            model = new Error();
            ((Error)model).setText(t.getMessage());
        }
        return model;
    }

    public void parse() {
        parser = new ResponseParser();
        // The whole string is fed in one call, so all of it goes through parse rather than
        // appendBody.
        parser.feed(data.getBytes());
    }
}
