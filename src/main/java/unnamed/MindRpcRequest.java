/*
 * Wraps an RPC request made of headers, version, flags, partner id, rpc id and a nested request
 * model. populate fills fields from a Dict and decodes the nested request through
 * JsonModel.fromDict. toJson writes the fields back and recurses into the nested model's own
 * toJson. Primitive fields default to 0 or false and are always written; boxed and reference
 * fields appear only when set.
 */
package unnamed;

public class MindRpcRequest extends JsonModel {
    private Dict headers;
    private int mindVersion;
    private boolean monitorFutureChanges;
    private String partnerId;
    private JsonModel request;
    private int rpcId;
    private Boolean sendAndForget;

    public MindRpcRequest()
    {
        super("mindRpcRequest");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("headers") > 0) {
            headers = d.getDict("headers", 0);
        }
        if (d.countOf("mindVersion") > 0) {
            mindVersion = d.getInt("mindVersion", 0);
        }
        if (d.countOf("monitorFutureChanges") > 0) {
            monitorFutureChanges = d.getBoolean("monitorFutureChanges", 0);
        }
        if (d.countOf("partnerId") > 0) {
            partnerId = d.getString("partnerId", 0);
        }
        if (d.countOf("request") > 0) {
            // The nested Dict is turned into a model by JsonModel.fromDict and cast to JsonModel
            // so that toJson can later call request.toJson().
            request = (JsonModel)JsonModel.fromDict(d.getDict("request", 0), 11);
        }
        if (d.countOf("rpcId") > 0) {
            rpcId = d.getInt("rpcId", 0);
        }
        if (d.countOf("sendAndForget") > 0) {
            sendAndForget = d.getBoolean("sendAndForget", 0);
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
        b.append(",").append("\"mindVersion\":").append(mindVersion);
        // The boolean is written inside quotes, e.g. "monitorFutureChanges":"false" when the key
        // was never read.
        b.append(",").append("\"monitorFutureChanges\":\"").append(monitorFutureChanges).append('"');
        if (partnerId != null) {
            b.append(",").append("\"partnerId\":\"").append(partnerId).append('"');
        }
        if (request != null) {
            // The nested model supplies a complete object, including its own type tag.
            b.append(",").append("\"request\":").append(request.toJson());
        }
        b.append(",").append("\"rpcId\":").append(rpcId);
        // Being a Boolean, sendAndForget is left out entirely unless the key was present.
        if (sendAndForget != null) {
            b.append(",").append("\"sendAndForget\":\"").append(sendAndForget).append('"');
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "mindRpcRequest";
	}
}
