/*
 * Converts a transport record naming an asset and its encoding between the Dict form and JSON.
 * populate takes the first occurrence of each key. It builds the nested Asset through fromDict and
 * the encoding through VideoFormat.fromWireName. toJson writes the non-null fields back under the
 * same keys and embeds the asset's own JSON unquoted.
 */
package unnamed;

public class CdsTransport extends JsonModel
{

	private Asset asset;

	private String assetId;

	private VideoFormat encodingType;

	public CdsTransport()
	{
		super("cdsTransport");
	}

	@Override
	void populate(Dict dict)
	{
		if (dict.countOf("assetForAssetId") > 0)
		{
			this.asset = (Asset) fromDict(dict.getDict("assetForAssetId", 0), 11);
		}
		if (dict.countOf("assetId") > 0)
		{
			this.assetId = dict.getString("assetId", 0);
		}
		if (dict.countOf("encodingType") > 0)
		{
			this.encodingType = VideoFormat.fromWireName(dict.getString("encodingType", 0));
		}
	}

	@Override
	String toJson()
	{
		StringBuilder json = new StringBuilder();
		json.append("{\"type\":\"" + getType() + "\"");
		if (asset != null)
		{
			json.append(",");
			json.append("\"assetForAssetId\":").append(asset.toJson());
		}
		if (assetId != null)
		{
			json.append(",");
			json.append("\"assetId\":").append('\"').append(assetId).append('\"');
		}
		if (encodingType != null)
		{
			json.append(",");
			// The encoding is written using the VideoFormat value's toString.
			json.append("\"encodingType\":").append('\"').append(encodingType).append('\"');
		}

		json.append("}");
		return json.toString();
	}

	@Override
	public String toString()
	{
		return "cdsTransport";
	}
}
