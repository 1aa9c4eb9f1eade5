/*
 * Models a page of grid rows with anchor and paging properties, read from a Dict and written back
 * as JSON. populate reads single-valued keys into nullable fields. It also parses each repeated
 * gridRow dict through JsonModel.fromDict and appends it to the row list. toJson emits only the
 * fields that are set, and writes the row array only when it is non-empty, handing each row's JSON
 * to GridRow.toJson.
 */
package unnamed;

import java.util.ArrayList;

public class GridRowList extends JsonModel implements AnchoredList {
    private Integer anchorIndex;
    private Boolean anchorSubstituted;
    private Boolean isBottom;
    private Boolean isTop;
    private Integer overshoot;
    private String snapshotVersion;
    /**
     * The list starts empty and only populate appends to it, so calling populate more than once
     * adds more rows.
     */
    private ArrayList<GridRow> gridRows = new ArrayList<GridRow>();

    public GridRowList() {
        super("gridRowList");
    }

    /**
     * Gets the grid rows.
     * @return the collection of GridRows.
     */
    public ArrayList<GridRow> getGridRows() {
        return this.gridRows;
    }

    @Override
    /* package */ void populate(Dict dict) {
        if(dict.countOf("anchorIndex") > 0) {
            this.anchorIndex = dict.getInt("anchorIndex", 0);
        }
        if(dict.countOf("anchorSubstituted") > 0) {
            this.anchorSubstituted = dict.getBoolean("anchorSubstituted", 0);
        }
        int listSize = dict.countOf("gridRow");
        if(listSize > 0) {
            for(int i=0; i<listSize; i++) {
                // Rows are parsed in Dict index order, so the output array keeps the input order.
                this.gridRows.add((GridRow)JsonModel.fromDict(dict.getDict("gridRow", i), 11));
            }
        }
        if(dict.countOf("isBottom") > 0) {
            this.isBottom = dict.getBoolean("isBottom", 0);
        }
        if(dict.countOf("isTop") > 0) {
            this.isTop = dict.getBoolean("isTop", 0);
        }
        if(dict.countOf("overshoot") > 0) {
            this.overshoot = dict.getInt("overshoot", 0);
        }
        if(dict.countOf("snapshotVersion") > 0) {
            this.snapshotVersion = dict.getString("snapshotVersion", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder builder = new StringBuilder();

        //build json: start
        builder.append("{\"type\":\"" + this.getType() + "\"");



        //build json: anchorIndex
        if(this.anchorIndex != null) {
            builder.append(",");

            // Integers are written unquoted, e.g. anchorIndex 5 gives ,"anchorIndex":5.
            builder.append("\"anchorIndex\":").append(this.anchorIndex);
        }



        //build json: anchorSubstituted
        if(this.anchorSubstituted != null) {
            builder.append(",");

            // Boolean values are written as quoted strings, e.g. true gives
            // ,"anchorSubstituted":"true"; isBottom and isTop use the same form.
            builder.append("\"anchorSubstituted\":\"").append(this.anchorSubstituted).append('"');
        }



        //build json: gridRow
        int listSize = this.gridRows.size();
        if(listSize > 0) {
            // The leading comma always follows an earlier member, since the type member is written
            // first.
            builder.append(",\"gridRow\":[");
            boolean isFirst = true;
            for(int i=0; i<listSize; i++) {
                if(!isFirst) {
                    builder.append(",");
                }

                builder.append(this.gridRows.get(i).toJson());
                isFirst = false;
            }
            builder.append("]");
        }



        //build json: isBottom
        if(this.isBottom != null) {
            builder.append(",");

            builder.append("\"isBottom\":\"").append(this.isBottom).append('"');
        }



        //build json: isTop
        if(this.isTop != null) {
            builder.append(",");

            builder.append("\"isTop\":\"").append(this.isTop).append('"');
        }



        //build json: overshoot
        if(this.overshoot != null) {
            builder.append(",");

            builder.append("\"overshoot\":").append(this.overshoot);
        }



        //build json: snapshotVersion
        if(this.snapshotVersion != null) {
            builder.append(",");

            // snapshotVersion is the one string field here that is passed through escapeJson
            // before quoting.
            builder.append("\"snapshotVersion\":\"").append(escapeJson(this.snapshotVersion)).append('"');
        }



        //build json: end
        builder.append("}");

        return builder.toString();
    }

    @Override
    public String toString() {
        return "gridRowList";
    }
}
