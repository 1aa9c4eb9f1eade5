/*
 * Holds an x,y screen position plus optional horizontal and vertical video resolutions. populate
 * fills them from a Dict, and toJson writes them as JSON after the type field.
 */
package unnamed;

/**
 * Screen position with optional video resolution.
 */
public class ScreenPosition extends JsonModel {

    /**
     * The resolutions are nullable Integers, and toJson leaves each one out while it is unset.
     */
    private Integer horizontalVideoResolution;
    private Integer verticalVideoResolution;
    /**
     * x and y are primitives, so they default to 0 when the Dict lacks them, and toJson always
     * writes them. A fresh instance therefore serializes with "x":0,"y":0.
     */
    private int x;
    private int y;

    /**
     * Create a new ScreenPosition.
     */
    public ScreenPosition() {
        super("screenPosition");
    }

    @Override
    void populate(Dict c) {

        if (c.countOf("horizontalVideoResolution") > 0) {
            horizontalVideoResolution = c.getInt("horizontalVideoResolution", 0);
        }
        if (c.countOf("verticalVideoResolution") > 0) {
            verticalVideoResolution = c.getInt("verticalVideoResolution", 0);
        }
        if (c.countOf("x") > 0) {
            x = c.getInt("x", 0);
        }
        if (c.countOf("y") > 0) {
            y = c.getInt("y", 0);
        }
    }

    @SuppressWarnings("null")
    @Override
    String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        if (horizontalVideoResolution != null) {
            sb.append(",");
            sb.append("\"horizontalVideoResolution\":").append(horizontalVideoResolution);
        }
        if (verticalVideoResolution != null) {
            sb.append(",");
            sb.append("\"verticalVideoResolution\":").append(verticalVideoResolution);
        }
        // Unlike the resolutions, x and y need no null check because an int always has a value.
        sb.append(",");
        sb.append("\"x\":").append(x);
        sb.append(",");
        sb.append("\"y\":").append(y);
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        return "screenPosition";
    }

}
