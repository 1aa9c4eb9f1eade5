/*
 * Holds an IPTV video-on-demand transport record with the same fields as the IP variant plus a
 * vodLocality string. populate reads each key only when countOf reports it present, keeping its
 * first value and leaving missing fields null. toJson writes the type member first and then a
 * comma-prefixed member for each non-null field, in declaration order. With no public accessors,
 * the parsed values are read back only through toJson.
 */
package unnamed;

import java.util.Date;

public class IptvVodTransport extends JsonModel {

    // properties
    private Asset assetForAssetId;
    private String assetId ;
    private Integer rentalDuration;
    private Date rentalStartTime;
    private String savedPosition;
    private String vodLocality;


    // getters
    // no getters


    // constructors
    public IptvVodTransport() {
        super("iptvVodTransport");
    }


    @Override
    /* package */ void populate(Dict d) {
        // A missing key leaves its field null, and toJson then omits that member.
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
            // The result of getTime2 is passed to Date(long), which reads it as milliseconds since
            // the epoch.
            rentalStartTime = new Date(d.getTime2("rentalStartTime",0));
        }
        if (d.countOf("savedPosition") > 0) {
            savedPosition = d.getString("savedPosition", 0);
        }
        if (d.countOf("vodLocality") > 0) {
            vodLocality = d.getString("vodLocality", 0);
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder ret = new StringBuilder();
        ret.append( "{\"type\":\""+this.getType()+"\"");
        if( this.assetForAssetId != null ) {
            ret.append(',');
            // The asset is serialized by its own toJson and embedded as an unquoted nested object.
            ret.append("\"assetForAssetId\":").append(this.assetForAssetId.toJson());
        }
        if( this.assetId != null ) {
            ret.append(',');
            ret.append("\"assetId\":").append('"').append(this.assetId).append('"');
        }
        if ( this.rentalDuration != null ) {
            ret.append(',');
            // Written as a bare number; a null duration drops the member entirely.
            ret.append("\"rentalDuration\":").append(this.rentalDuration);
        }
        if ( this.rentalStartTime != null ) {
            ret.append(',');
            // Formatted by DateUtils.formatDateTime and quoted.
            ret.append("\"rentalStartTime\":").append('"').append(DateUtils.formatDateTime(this.rentalStartTime)).append('"');
        }
        if ( this.savedPosition != null ) {
            ret.append(',');
            ret.append("\"savedPosition\":").append('"').append(escapeJson(this.savedPosition)).append('"');
        }
        if ( this.vodLocality != null ) {
            ret.append(',');
            // vodLocality goes through escapeJson before quoting, like savedPosition.
            ret.append("\"vodLocality\":").append('"').append(escapeJson(this.vodLocality)).append('"');
        }
        ret.append("}");
        return ret.toString();
    }

    public String toString() {
        return "iptvVodTransport";
    }
}
