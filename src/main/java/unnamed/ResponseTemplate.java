/*
 * Describes which fields a response should include. It holds explicit field infos, names and
 * numbers; flags for all or only required fields; from and to integers; and a scope and a type,
 * each given by name or number. Callers build one with addFieldInfo, addFieldName and setTypeName,
 * or fill it from a Dict with populate, and both paths append to the same lists. toJson writes the
 * three lists first as arrays and then the scalars, skipping empty lists and null scalars.
 */
package unnamed;

import java.util.ArrayList;

public class ResponseTemplate extends JsonModel {

    /**
     * Nested models, each serialized by its own toJson.
     */
    private ArrayList<ResponseTemplateFieldInfo> fieldInfos;
    private ArrayList<String> fieldNames;
    /**
     * Filled only by populate; the class has no adder for it.
     */
    private ArrayList<Integer> fieldNumbers;
    private Integer from;
    private Boolean includeAllFields;
    private Boolean includeRequiredFields;
    private String scopeName;
    private Integer scopeNumber;
    private Integer to;
    private String typeName;
    private Integer typeNumber;

    public ResponseTemplate() {
        super("responseTemplate");
        this.fieldInfos = new ArrayList<ResponseTemplateFieldInfo>();
        this.fieldNames = new ArrayList<String>();
        this.fieldNumbers = new ArrayList<Integer>();
    }

    public void addFieldInfo(ResponseTemplateFieldInfo fieldInfo) {
        this.fieldInfos.add(fieldInfo);
    }

    public void addFieldName(String fieldName) {
        this.fieldNames.add(fieldName);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * The lists are appended to, never cleared, so names added by a caller stay ahead of those
     * read here.
     */
    @Override
    void populate(Dict vo) {
        int count = 0;
        
        count = vo.countOf("fieldInfo");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.fieldInfos.add((ResponseTemplateFieldInfo)JsonModel.fromDict(vo.getDict("fieldInfo", i), 11));
        
        count = vo.countOf("fieldName");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.fieldNames.add(vo.getString("fieldName", i));
        
        // Numbers are boxed into the list in input order.
        count = vo.countOf("fieldNumber");
        if (count > 0) 
            for (int i = 0; i < count; i++) 
                this.fieldNumbers.add(vo.getInt("fieldNumber", i));
        
        if (vo.countOf("from") > 0)
            this.from = vo.getInt("from", 0);
        
        if (vo.countOf("includeAllFields") > 0)
            this.includeAllFields = vo.getBoolean("includeAllFields", 0);
        
        if (vo.countOf("includeRequiredFields") > 0)
            this.includeRequiredFields = vo.getBoolean("includeRequiredFields", 0);
        
        if (vo.countOf("scopeName") > 0)
            this.scopeName = vo.getString("scopeName", 0);
        
        if (vo.countOf("scopeNumber") > 0)
            this.scopeNumber = vo.getInt("scopeNumber", 0);
        
        if (vo.countOf("to") > 0)
            this.to = vo.getInt("to", 0);
        
        if (vo.countOf("typeName") > 0)
            this.typeName = vo.getString("typeName", 0);
        
        if (vo.countOf("typeNumber") > 0)
            this.typeNumber = vo.getInt("typeNumber", 0);
        
    }

    @Override
    String toJson() {
        boolean separator = true;
        int count = 0;
        StringBuilder sb = new StringBuilder();
        sb.append("{\"type\":\"" + getType() + "\"");
        
        count = this.fieldInfos.size();
        if (count > 0) {
            sb.append(",\"fieldInfo\":[");
            // Reset for each array so only its first element lacks a leading comma. Infos i1 and
            // i2 give [i1,i2].
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                sb.append(this.fieldInfos.get(i).toJson());
                separator = false;
            }
            sb = sb.append("]");
        }
        
        count = this.fieldNames.size();
        if (count > 0) {
            sb.append(",\"fieldName\":[");
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                // Names go through escapeJson and are then quoted.
                sb.append('"').append(escapeJson(this.fieldNames.get(i))).append('"');
                separator = false;
            }
            sb = sb.append("]");
        }
        
        count = this.fieldNumbers.size();
        if (count > 0) {
            sb.append(",\"fieldNumber\":[");
            separator = true;
            for (int i = 0; i < count; i++) {
                if (!separator)
                    sb = sb.append(",");
                // Numbers are written bare: 3 and 7 give "fieldNumber":[3,7].
                sb.append(this.fieldNumbers.get(i));
                separator = false;
            }
            sb = sb.append("]");
        }
        
        if (this.from != null) {
            sb.append(",");
            sb.append("\"from\":").append(this.from);
        }
        
        if (this.includeAllFields != null) {
            sb.append(",");
            // Flags are written as quoted text such as "includeAllFields":"true".
            sb.append("\"includeAllFields\":\"").append(this.includeAllFields).append('"');
        }
        
        if (this.includeRequiredFields != null) {
            sb.append(",");
            sb.append("\"includeRequiredFields\":\"").append(this.includeRequiredFields).append('"');
        }
        
        if (this.scopeName != null) {
            sb.append(",");
            sb.append("\"scopeName\":\"").append(escapeJson(this.scopeName)).append('"');
        }
        
        if (this.scopeNumber != null) {
            sb.append(",");
            sb.append("\"scopeNumber\":").append(this.scopeNumber);
        }
        
        if (this.to != null) {
            sb.append(",");
            sb.append("\"to\":").append(this.to);
        }
        
        // For example, setTypeName("x") plus addFieldName("a") yields
        // {"type":"responseTemplate","fieldName":["a"],"typeName":"x"}.
        if (this.typeName != null) {
            sb.append(",");
            sb.append("\"typeName\":\"").append(escapeJson(this.typeName)).append('"');
        }
        
        if (this.typeNumber != null) {
            sb.append(",");
            sb.append("\"typeNumber\":").append(this.typeNumber);
        }
        
        return sb.append("}").toString();
    }

    @Override
    public String toString() {
        // Returns only the type name, not the template content.
        return "responseTemplate";
    }
}
