/*
 * Wraps an optional nested Mix read from browseGridChildMixForMixId. populate builds it through
 * JsonModel.fromDict, and toJson embeds its JSON under the same key, or writes just the type when
 * it is absent.
 */
package unnamed;

public class MixMappingNoteContainer extends JsonModel {

    private Mix browseGridChildMix;

    public MixMappingNoteContainer() {
        super("mixMappingNoteContainer");
    }  


    @Override
    void populate (Dict dict) {
        if (dict.countOf("browseGridChildMixForMixId") > 0) {
            // The cast to Mix fails with ClassCastException if fromDict yields another model type.
            this.browseGridChildMix = (Mix) JsonModel.fromDict(dict.getDict("browseGridChildMixForMixId", 0), 11);
        }

    }



    @Override
    String toJson() {
        StringBuilder builder;
        builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");

        if (this.browseGridChildMix != null) {
            builder.append(",");
            builder.append("\"browseGridChildMixForMixId\":").append(this.browseGridChildMix.toJson());
        }

        return builder.append("}").toString();
    }

    @Override
    public String toString() {
        return "mixMappingNoteContainer";
    }
}
