/*
 * Carries a list of keyword strings for filtering promotional items. populate appends every
 * "keyword" value from the Dict, and toJson writes them as one JSON array.
 */
package unnamed;

import java.util.ArrayList;

public class KeywordPromotionalItemFilter extends JsonModel {

    // properties
    private ArrayList<String> keywords = new ArrayList<String>();


    // getters
    // no getters


    // constructors
    public KeywordPromotionalItemFilter() {
        super("keywordPromotionalItemFilter");
    }



    @Override
    /* package */ void populate(Dict d) {
        // countOf gives the number of repeated keyword values, and each is appended in index
        // order; a second call adds to the list rather than replacing it.
        int numElems = d.countOf("keyword");
        if (numElems > 0) {
            for (int i = 0; i < numElems; ++i) {
                this.keywords.add(d.getString("keyword", i));
            }
        }
    }

    @Override
    /* package */ String toJson() {
        StringBuilder ret = new StringBuilder();
        ret.append("{\"type\":\""+this.getType()+"\"");
        int numElems = this.keywords.size();
        // An empty list omits the keyword member entirely instead of writing [].
        if(numElems > 0) {
            ret.append(",\"keyword\":[");
            // Puts commas only between elements: for keywords a and b the output is ["a","b"].
            boolean isFirst = true;
            for (int i = 0; i < numElems; ++i) {
                if (!isFirst) {
                    ret.append(',');
                }
                ret.append('"').append(escapeJson(this.keywords.get(i))).append('"');
                isFirst = false;
            }
            ret.append("]");
        }
        ret.append("}");

        return ret.toString();
    }

    public String toString() {
        return "keywordPromotionalItemFilter";
    }
}
