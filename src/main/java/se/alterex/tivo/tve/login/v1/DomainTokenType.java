/*
 * Read by Simple XML from a domainToken element. All three elements are optional and stay null
 * when absent, and strict=false skips any others.
 */
package se.alterex.tivo.tve.login.v1;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The domain token of a login response; its domain and token are sent on in body authentication.
 */
@Default(DefaultType.FIELD)
@Order(elements = {"domain", "token", "type"})
@Root(name = "domainToken", strict=false)
public class DomainTokenType {

    @Element(required = false)
    protected String domain;
    @Element(required = false)
    protected String token;
    @Element(required = false)
    protected String type;

    // There are only getters, so the fields are filled solely by deserialisation.
    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

}
