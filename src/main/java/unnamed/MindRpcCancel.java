/*
 * Carries the headers and rpc id of a cancel message between a Dict and a JSON object. rpcId is a
 * primitive int, so it stays 0 when absent and is always written. Headers are written only when
 * present, through JsonModel.serialize.
 */
package unnamed;

public class MindRpcCancel extends JsonModel {
    private Dict headers;
    private int rpcId;

    public MindRpcCancel()
    {
        super("mindRpcCancel");
    }

    @Override
    void populate(Dict d)
    {
        if (d.countOf("headers") > 0) {
            headers = d.getDict("headers", 0);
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
        b.append(",").append("\"rpcId\":").append(rpcId);
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "mindRpcCancel";
	}
}
