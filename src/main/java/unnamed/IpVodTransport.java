/*
 * Holds an IP video-on-demand transport record that is filled from a parsed Dict and written back
 * out as a JSON object. populate copies each key it finds into the matching field and leaves
 * absent ones null. toJson then writes only the non-null fields after the type member, so a key
 * missing on input is also missing on output. The nested asset is read through the inherited
 * fromDict and written through its own toJson.
 */
package unnamed;

import java.util.Date;

public class IpVodTransport extends JsonModel {

    // properties
    private Asset assetForAssetId;
    private String assetId ;
    private Integer rentalDuration;
    private Date rentalStartTime;
    private String savedPosition;


    // getters
    public Asset getAssetForAssetId() {
        return assetForAssetId;
    }

    /**
     * Reports whether populate found a savedPosition key; without one getSavedPosition returns
     * null.
     */
    public boolean hasSavedPosition() {
        return savedPosition != null;
    }

    public String getSavedPosition() {
        return this.savedPosition;
    }


    // constructors
    public IpVodTransport() {
        super("ipVodTransport");
    }


    @Override
    /* package */ void populate(Dict d) {
        // Each countOf check makes sure a field is read only when its key is present, and only the
        // first value (index 0) of each key is used.
        if (d.countOf("assetForAssetId") > 0) {
            assetForAssetId = (Asset)fromDict(d.getDict("assetForAssetId", 0), 11);
        }
        if (d.countOf("assetId") > 0) {
            assetId = d.getString("assetId", 0);
        }
        if (d.countOf("rentalDuration") > 0) {
            rentalDuration = d.getInt("rentalDuration", 0);
        }
        if (d.countOf("rentalStartTime") > 0) {
            // The value from getTime2 goes to the Date(long) constructor, which reads it as
            // milliseconds since the epoch.
            rentalStartTime = new Date(d.getTime2("rentalStartTime",0));
        }
        if (d.countOf("savedPosition") > 0) {
            savedPosition = d.getString("savedPosition", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder ret = new StringBuilder();
        // Every later member begins with a comma, which works because the type member is always
        // written first.
        ret.append( "{\"type\":\""+this.getType()+"\"");
        if( this.assetForAssetId != null ) {
            ret.append(',');
            // The nested asset's own JSON object is inserted as is, without surrounding quotes.
            ret.append("\"assetForAssetId\":").append(this.assetForAssetId.toJson());
        }
        if( this.assetId != null ) {
            ret.append(',');
            ret.append("\"assetId\":").append('"').append(this.assetId).append('"');
        }
        if ( this.rentalDuration != null ) {
            ret.append(',');
            // The duration is written bare, as a JSON number, while the text fields below are
            // quoted.
            ret.append("\"rentalDuration\":").append(this.rentalDuration);
        }
        if ( this.rentalStartTime != null ) {
            ret.append(',');
            // The date is written as the quoted result of DateUtils.formatDateTime, not as the
            // millisecond count read in populate.
            ret.append("\"rentalStartTime\":").append('"').append(DateUtils.formatDateTime(this.rentalStartTime)).append('"');
        }
        if ( this.savedPosition != null ) {
            ret.append(',');
            ret.append("\"savedPosition\":").append('"').append(escapeJson(this.savedPosition)).append('"');
        }
        ret.append("}");
        return ret.toString();
    }

    public String toString() {
        // Returns the fixed type name, not the field contents.
        return "ipVodTransport";
    }
}
