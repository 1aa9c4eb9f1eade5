/*
 * Holds a domain and token string pair, set through the setters or from a Dict, and writes them as
 * JSON with both values escaped.
 */
package unnamed;

/**
 * DomainToken
 */
public class DomainToken extends JsonModel {

    private String domain;
    private String token;

    public DomainToken() {
        super("domainToken");
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    void populate(Dict dict) {
        // A missing key leaves the field as it was, including a value set earlier through
        // setDomain or setToken.
        if (dict.countOf("domain") > 0) {
            domain = dict.getString("domain", 0);
        }
        if (dict.countOf("token") > 0) {
            token = dict.getString("token", 0);
        }
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\""+getType()+"\"");
        // Null fields are left out, so an instance with only a token gives
        // {"type":"domainToken","token":"..."}.
        if (domain != null) {
            json.append(",");
            json.append("\"domain\":\"").append(escapeJson(domain)).append('"');
        }
        if (token != null) {
            json.append(",");
            json.append("\"token\":\"").append(escapeJson(token)).append('"');
        }
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "domainToken";
    }

}
