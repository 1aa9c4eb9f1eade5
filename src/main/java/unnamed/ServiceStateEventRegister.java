/*
 * Represents a request with no fields of its own: populate ignores the Dict, and toJson writes an
 * object holding only the type entry, so the type name alone carries the meaning.
 */
package unnamed;

public class ServiceStateEventRegister extends JsonModel {

    @Override
    void populate(Dict dict) {
    }

    @Override
    String toJson() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{\"type\":" + "\"" + getType() + "\"");
        buffer.append("}");
        return buffer.toString();
    }

    public ServiceStateEventRegister() {
        super("serviceStateEventRegister");
    }

    @Override
    public String toString() {
        return "serviceStateEventRegister";
    }
}
