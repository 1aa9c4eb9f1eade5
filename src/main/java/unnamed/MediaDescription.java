/*
 * Holds optional video properties read from a Dict and writes them back as a JSON object that
 * starts with its type tag. populate sets a field only when its key is present, and toJson leaves
 * out every field that is still null. The boxed types are what let "never set" be told apart from
 * a real zero.
 */
package unnamed;

public class MediaDescription extends JsonModel {
    private Float frameRate;
    private Integer horizontalVideoResolution;
    private VideoScanType scanFormat;
    private Integer verticalVideoResolution;

    public MediaDescription()
    {
        super("mediaDescription");
    }

    /**
     * Only the first value (index 0) of each key is read. A key missing from d leaves any value
     * set by an earlier populate in place.
     */
    @Override
    void populate(Dict d)
    {
        if (d.countOf("frameRate") > 0) {
            frameRate = d.getFloat("frameRate", 0);
        }
        if (d.countOf("horizontalVideoResolution") > 0) {
            horizontalVideoResolution = d.getInt("horizontalVideoResolution", 0);
        }
        if (d.countOf("scanFormat") > 0) {
            scanFormat = VideoScanType.fromName(d.getString("scanFormat", 0));
        }
        if (d.countOf("verticalVideoResolution") > 0) {
            verticalVideoResolution = d.getInt("verticalVideoResolution", 0);
        }
    }

    @Override
    String toJson()
    {
        StringBuilder b = new StringBuilder();
        // Each present field adds its own leading comma, so the object is well formed with any
        // subset set, e.g. frameRate 29.97 alone gives {"type":...,"frameRate":29.97}.
        b.append("{\"type\":\"" + getType() + "\"");
        if (frameRate != null) {
            b.append(",").append("\"frameRate\":").append(frameRate);
        }
        if (horizontalVideoResolution != null) {
            b.append(",").append("\"horizontalVideoResolution\":").append(horizontalVideoResolution);
        }
        if (scanFormat != null) {
            // The scan type is written as quoted text through its string form.
            b.append(",").append("\"scanFormat\":\"").append(scanFormat).append('"');
        }
        if (verticalVideoResolution != null) {
            b.append(",").append("\"verticalVideoResolution\":").append(verticalVideoResolution);
        }
        b.append("}");
        return b.toString();
    }

	@Override
	public String toString()
	{
		return "mediaDescription";
	}
}
