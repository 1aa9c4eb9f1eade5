/*
 * Holds one SAML attribute: its name and its values in the order added. getValues returns the live
 * list, and duplicate values are kept.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SamlAttribute
{
    private String name;
    private List<String> values = new ArrayList<String>();
    
    public String getName()
    {
        return name;
    }
    public void setName(String name)
    {
        this.name = name;
    }
    public List<String> getValues()
    {
        return values;
    }
    public void addValue(String values)
    {
        this.values.add(values);
    }
}
