/*
 * Holds a mix's application details: its encoding formats, detail level, application kind and mix
 * type, plus parent, root and subscribable mixes both as nested objects and as plain ids. populate
 * copies whatever keys a Dict carries into the fields, converting labels to enum constants and
 * nested dicts to Mix objects. toJson writes the same keys back as one JSON object. Absent keys
 * leave fields null or lists empty, and toJson then omits them.
 */
package unnamed;

import java.util.ArrayList;

public class MixApplicationInfo extends JsonModel {

    private ArrayList<VideoFormat> encodingTypes;


    private DetailLevel levelOfDetail;

    private MixApplication mixApplication;

    private Mix parentMix;

    private Mix rootMix;

    private ArrayList<Mix> subscribableMixes;


    private MixType mixType;

    private String parentMixId;

    private String rootMixId;

    private ArrayList<String> subscribableMixIds;



    /**
     * Lists start empty and non-null, so populate can append to them and toJson can test their
     * size without null checks.
     */
    public MixApplicationInfo() {
        super("mixApplicationInfo");
        encodingTypes = new ArrayList<VideoFormat>();
        subscribableMixes = new ArrayList<Mix>();
        subscribableMixIds = new ArrayList<String>();
    }  


    @Override
    void populate (Dict dict) {
        // Each repeated key is read index by index; with two encodingType entries, i runs 0 and 1
        // and both converted formats are appended in wire order. Because populate appends, calling
        // it twice on one object duplicates entries.
        int encodingTypeCount = dict.countOf("encodingType");
        if (encodingTypeCount > 0) {
            for (int i = 0; i < encodingTypeCount; i++){
                this.encodingTypes.add(VideoFormat.fromWireName(dict.getString("encodingType", i)));
            }
        }

        if (dict.countOf("levelOfDetail") > 0) {
            this.levelOfDetail = DetailLevel.fromLabel(dict.getString("levelOfDetail", 0));
        }

        if (dict.countOf("mixApplication") > 0) {
            // A label outside MixApplication's set becomes _TRIO_UNKNOWN_, which toJson later
            // writes back as the string _TRIO_UNKNOWN_ rather than the original label.
            this.mixApplication = MixApplication.fromString(dict.getString("mixApplication", 0));
        }

        if (dict.countOf("mixForParentMixId") > 0) {
            // The nested dict is built by JsonModel.fromDict and cast to Mix; the cast throws
            // ClassCastException if fromDict returns some other model type.
            this.parentMix = (Mix) JsonModel.fromDict(dict.getDict("mixForParentMixId", 0), 11);
        }

        if (dict.countOf("mixForRootMixId") > 0) {
            this.rootMix = (Mix) JsonModel.fromDict(dict.getDict("mixForRootMixId", 0), 11);
        }

        int subscribableMixCount = dict.countOf("mixForSubscribableMixId");
        if (subscribableMixCount > 0) {
            for (int i = 0; i < subscribableMixCount; i++){
                this.subscribableMixes.add((Mix) JsonModel.fromDict(dict.getDict("mixForSubscribableMixId", i), 11));
            }
        }

        if (dict.countOf("mixType") > 0) {
            this.mixType = MixType.fromLabel(dict.getString("mixType", 0));
        }

        if (dict.countOf("parentMixId") > 0) {
            this.parentMixId = dict.getString("parentMixId", 0);
        }

        if (dict.countOf("rootMixId") > 0) {
            this.rootMixId = dict.getString("rootMixId", 0);
        }

        int subscribableMixIdCount = dict.countOf("subscribableMixId");
        if (subscribableMixIdCount > 0) {
            for (int i = 0; i < subscribableMixIdCount; i++){
                this.subscribableMixIds.add(dict.getString("subscribableMixId", i));
            }
        }

    }



    @Override
    String toJson() {
        StringBuilder builder;
        builder = new StringBuilder();
        // Every object starts with the type entry, so each later field can always prefix its own
        // comma.
        builder.append("{\"type\":\"" + this.getType() + "\"");

        {
            int i;
            int iterCount;
            boolean first;

            // The first flag keeps a comma off element 0, so two formats give
            // "encodingType":["x","y"], with each element's string form quoted. An empty list
            // writes no key at all.
            iterCount = this.encodingTypes.size();
            if (iterCount > 0) {
                builder.append(",\"encodingType\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    builder.append('"').append(this.encodingTypes.get(i)).append('"');
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        if (this.levelOfDetail != null) {
            builder.append(",");
            builder.append("\"levelOfDetail\":\"").append(this.levelOfDetail).append('"');
        }

        if (this.mixApplication != null) {
            builder.append(",");
            // MixApplication.toString returns the label, so BROWSE is written as "browse".
            builder.append("\"mixApplication\":\"").append(this.mixApplication).append('"');
        }

        if (this.parentMix != null) {
            builder.append(",");
            // Nested mixes are embedded as the raw JSON produced by their own toJson, not as a
            // quoted string.
            builder.append("\"mixForParentMixId\":").append(this.parentMix.toJson());
        }

        if (this.rootMix != null) {
            builder.append(",");
            builder.append("\"mixForRootMixId\":").append(this.rootMix.toJson());
        }

        {
            int i;
            int iterCount;
            boolean first;

            iterCount = this.subscribableMixes.size();
            if (iterCount > 0) {
                builder.append(",\"mixForSubscribableMixId\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    builder.append(this.subscribableMixes.get(i).toJson());
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        if (this.mixType != null) {
            builder.append(",");
            builder.append("\"mixType\":\"").append(this.mixType).append('"');
        }

        if (this.parentMixId != null) {
            builder.append(",");
            builder.append("\"parentMixId\":\"").append(this.parentMixId).append('"');
        }

        if (this.rootMixId != null) {
            builder.append(",");
            builder.append("\"rootMixId\":\"").append(this.rootMixId).append('"');
        }

        {
            int i;
            int iterCount;
            boolean first;

            iterCount = this.subscribableMixIds.size();
            if (iterCount > 0) {
                builder.append(",\"subscribableMixId\":[");

                i = 0;
                first = true;
                while (i < iterCount) {
                    if (first == false) {
                    builder = builder.append(",");
                    }
                    // Ids are written between quotes exactly as stored, in list order.
                    builder.append('"').append(this.subscribableMixIds.get(i)).append('"');
                    i++;
                    first = false;
                }
                builder = builder.append("]");
            }
        }

        return builder.append("}").toString();
    }

    /**
     * Returns a fixed name rather than the field contents, so logging an instance shows only its
     * kind.
     */
    @Override
    public String toString() {
        return "mixApplicationInfo";
    }
}
