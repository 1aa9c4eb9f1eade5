/*
 * Groups a named set of ImageRule objects together with a list of object types, filled from a Dict
 * or built up with setName and addRule. toJson writes the name and the object-type labels as
 * strings and embeds each rule's own JSON, so serialising a ruleset recurses once into each rule.
 */
package unnamed;

import java.util.ArrayList;

public class ImageRuleset extends JsonModel {
    private String                name;
    /**
     * Holds CommandCode constants mapped from the objectType labels via CommandCode.fromName.
     */
    private ArrayList<CommandCode> objectTypes = new ArrayList<>();
    private ArrayList<ImageRule>  rules      = new ArrayList<>();

    public ImageRuleset() {
        super("imageRuleset");
    }

    @Override
    public String toString() {
        return "imageRuleset";
    }

    public void setName(String name){
        this.name=name;
    }
    /**
     * Rules from populate and from this method share one list and keep the order in which they
     * were added.
     */
    public void addRule(ImageRule rule){
        this.rules.add(rule);
    }


    @Override
    void populate(Dict src) {
        if (src.countOf("name") > 0) {
            name = src.getString("name", 0);
        }

        int objectTypeLen = src.countOf("objectType");
        if (objectTypeLen > 0) {
            for (int i = 0; i < objectTypeLen; i++) {
                objectTypes.add(CommandCode.fromName(src.getString("objectType", i)));
            }
        }

        int ruleLen = src.countOf("rule");
        if (ruleLen > 0) {
            for (int i = 0; i < ruleLen; i++) {
                // Each rule is built by JsonModel.fromDict and cast to ImageRule; any other
                // resulting type throws ClassCastException.
                rules.add((ImageRule) JsonModel.fromDict(src.getDict("rule", i), 11));
            }
        }
    }

    @Override
    String toJson() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"type\":\"" + this.getType() + "\"");
        if (name != null) {
            builder.append(",");
            builder.append("\"name\":\"").append(escapeJson(name)).append('"');
        }
        if (objectTypes.size() > 0) {
            builder.append(",\"objectType\":[");
            boolean first = true;
            for (int i = 0, strLen = objectTypes.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                builder.append('"').append(objectTypes.get(i)).append('"');
                first = false;
            }
            builder.append("]");
        }
        if (rules.size() > 0) {
            builder.append(",\"rule\":[");
            boolean first = true;
            for (int i = 0, strLen = rules.size(); i < strLen; i++) {
                if (!first) {
                    builder.append(",");
                }
                // Each rule contributes a whole JSON object, so two rules give [{...},{...}].
                builder.append(rules.get(i).toJson());
                first = false;
            }
            builder.append("]");
        }
        builder.append("}");
        return builder.toString();
    }

}
