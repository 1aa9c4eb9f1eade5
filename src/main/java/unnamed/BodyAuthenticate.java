/*
 * Represents an authenticate request body: a credential of any JsonModel type plus a list of
 * response templates. populate fills it from a Dict, and toJson renders it as JSON text.
 */
package unnamed;

import java.util.ArrayList;

public class BodyAuthenticate extends JsonModel {
    /**
     * Typed as the base JsonModel so any credential model can be stored; toJson needs only its
     * toJson method.
     */
    private JsonModel credential;
    private ArrayList<ResponseTemplate> responseTemplates = new ArrayList<ResponseTemplate>();
    
    public BodyAuthenticate()
    {
        super("bodyAuthenticate");
    }
    
    /**
     * Replaces any credential already held. Passing null makes toJson leave out the credential
     * key.
     */
    public void setCredential(JsonModel val)
    {
        credential = val;
    }
    
    @Override
    void populate(Dict dict)
    {
        if (dict.countOf("credential") > 0) {
            credential = (JsonModel)JsonModel.fromDict(dict.getDict("credential", 0), 11);
        }
        
        // Every responseTemplate entry is appended in order. The list is not cleared first, so
        // repeated calls add to it.
        int len = dict.countOf("responseTemplate");
        if (len>0) for (int i = 0; len > i; i++) {
            responseTemplates.add((ResponseTemplate)JsonModel.fromDict(dict.getDict("responseTemplate", i), 11));
        }
    }
    
    @Override
    String toJson()
    {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + getType() + "\"");
        if (credential != null) {
            json.append(",");
            json.append("\"credential\":").append(credential.toJson());
        }
        final int responseTemplatesArrayLen = responseTemplates.size();
        if (responseTemplatesArrayLen > 0) {
            // Templates are written as a JSON array with a comma before each entry after the
            // first. The key is left out entirely when the list is empty.
            json.append(",\"responseTemplate\":[");
            boolean arrFirst = true;
            for (int i = 0; i < responseTemplatesArrayLen; i++) {
                if (arrFirst) {
                    arrFirst = false;
                } else {
                    json = json.append(",");
                }
                json.append(responseTemplates.get(i).toJson());
            }
            json = json.append("]");
        }
        json.append("}");
        return json.toString();
    }
    
    public String toString()
    {
        return "bodyAuthenticate";
    }
}
