/*
 * Wraps a single DomainToken, taken from a Dict or from the setter, and serialises it as the
 * nested "domainToken" object.
 */
package unnamed;

/**
 * DomainTokenCredential
 */
public class DomainTokenCredential extends JsonModel {

    private DomainToken domainToken;

    public DomainTokenCredential() {
        super("domainTokenCredential");
    }

    public void setDomainToken(DomainToken domainToken) {
        this.domainToken = domainToken;
    }

    @Override
    void populate(Dict dict) {
        if (dict.countOf("domainToken") > 0) {
            // The nested Dict is built by fromDict and cast to DomainToken; if the key is absent,
            // the current token is kept.
            domainToken = (DomainToken) fromDict(dict.getDict("domainToken", 0), 11);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\""+getType()+"\"");
        if (domainToken != null) {
            json.append(",");
            // The token's own JSON object is embedded unquoted.
            json.append("\"domainToken\":").append(domainToken.toJson());
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "domainTokenCredential";
    }

}
