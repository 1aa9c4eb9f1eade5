/*
 * Describes a kind of search request: whether it needs a body id, which command codes it returns
 * and which orderings it supports. populate fills these from a Dict and toJson writes them back;
 * getReturnType is the only accessor.
 */
package unnamed;

import java.util.ArrayList;

public class SearchRequestSummary extends JsonModel {

    /**
     * A primitive boolean, so it is false when the Dict lacks the key, and toJson always writes
     * it.
     */
    private boolean requiresBodyId;
    private ArrayList<CommandCode> returnType = new ArrayList<CommandCode>();
    private ArrayList<SupportedOrderBy> supportedOrderBy = new ArrayList<SupportedOrderBy>();

    /**
     * Returns the internal list itself, so a caller that adds or removes entries changes what
     * toJson later writes.
     */
    public ArrayList<CommandCode> getReturnType() {
        return returnType;
    }

    @Override
    void populate(Dict dict) {
        if(dict.countOf("requiresBodyId") > 0) this.requiresBodyId = dict.getBoolean("requiresBodyId", 0);
        int returnType_count = dict.countOf("returnType");
        // Each name is decoded through CommandCode.fromName, and entries keep the Dict's index
        // order.
        if(returnType_count > 0) for(int item = 0; item < returnType_count; item++) returnType.add(CommandCode.fromName(dict.getString("returnType", item)));
        int supportedOrderBy_count = dict.countOf("supportedOrderBy");
        if(supportedOrderBy_count > 0) for(int item = 0; item < supportedOrderBy_count; item++) supportedOrderBy.add((SupportedOrderBy) JsonModel.fromDict(dict.getDict("supportedOrderBy", item), 11)); ;
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        buffer.append(",");
        // Written unconditionally and as a quoted string, e.g. "requiresBodyId":"false" when the
        // key was absent.
        buffer.append("\"requiresBodyId\":" + "\"" + requiresBodyId + "\"");
        int returnType_count = returnType.size();
        if(returnType_count > 0) {
            buffer.append(",\"returnType\":[");
            boolean first = true;
            for(int item = 0; item < returnType_count; item++) {
                if(!first) buffer = buffer.append(",");
                buffer.append('"').append(returnType.get(item)).append('"');
                first = false;
            }
            buffer = buffer.append("]");
        }
        int supportedOrderBy_count = supportedOrderBy.size();
        if(supportedOrderBy_count > 0) {
            buffer.append(",\"supportedOrderBy\":[");
            boolean first = true;
            for(int item = 0; item < supportedOrderBy_count; item++) {
                if(!first) buffer = buffer.append(",");buffer.append(supportedOrderBy.get(item).toJson());
                first = false;
            }
            buffer = buffer.append("]");
        }
        buffer.append("}");
        return buffer.toString();
    }

    public SearchRequestSummary() {
        super("searchRequestSummary");
    }

    @Override
    public String toString() {
        return "searchRequestSummary";
    }
}
