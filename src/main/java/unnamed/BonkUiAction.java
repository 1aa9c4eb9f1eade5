package unnamed;

/**
 * UI Action to instruct the menu to raise the bonk.
 *
 */
public class BonkUiAction extends JsonModel {

    /**
     * Default constructor
     */
    public BonkUiAction() {
        super("bonkUiAction");
    }

    /**
     * This action has no fields, so nothing is read and toJson writes only the type entry.
     */
    @Override
    void populate(Dict data) {
    }

    @Override
    String toJson() {
        StringBuilder json = new StringBuilder();
        json.append("{\"type\":\"" + this.getType() + "\"");
        json.append("}");
        return json.toString();
    }

    @Override
    public String toString() {
        return "bonkUiAction";
    }

}
