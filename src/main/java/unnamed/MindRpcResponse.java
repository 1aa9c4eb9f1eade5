/*
 * Wraps an RPC response made of headers, a final-response flag, an optional version, a nested
 * response model and the rpc id. populate decodes the nested response through JsonModel.fromDict.
 * toJson writes it back through the nested model's toJson.
 */
package unnamed;

public class MindRpcResponse extends JsonModel {
    private Dict headers;
    /**
     * As a primitive, this stays false when the key is absent and is always written, quoted.
     */
    private boolean isFinalResponse;
    /**
     * Boxed, unlike the request's int version, so it is omitted from the output when the key was
     * absent.
     */
    private Integer mindVersion;
    private JsonModel response;
    private int rpcId;

    public MindRpcResponse()
    {
        super("mindRpcResponse");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("headers") > 0) {
            headers = d.getDict("headers", 0);
        }
        if (d.countOf("isFinalResponse") > 0) {
            isFinalResponse = d.getBoolean("isFinalResponse", 0);
        }
        if (d.countOf("mindVersion") > 0) {
            mindVersion = d.getInt("mindVersion", 0);
        }
        if (d.countOf("response") > 0) {
            // The nested Dict is turned into a concrete model and cast, so toJson can call its own
            // toJson.
            response = (JsonModel)JsonModel.fromDict(d.getDict("response", 0), 11);
        }
        if (d.countOf("rpcId") > 0) {
            rpcId = d.getInt("rpcId", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        b.append("{\"type\":\"" + getType() + "\"");
        if (headers != null) {
            b.append(",").append("\"headers\":").append(JsonModel.serialize(headers));
        }
        b.append(",").append("\"isFinalResponse\":\"").append(isFinalResponse).append('"');
        if (mindVersion != null) {
            b.append(",").append("\"mindVersion\":").append(mindVersion);
        }
        if (response != null) {
            b.append(",").append("\"response\":").append(response.toJson());
        }
        b.append(",").append("\"rpcId\":").append(rpcId);
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "mindRpcResponse";
	}
}
