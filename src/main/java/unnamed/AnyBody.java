/*
 * Describes a body by an identifier, a friendly name, a device type, capabilities and a service
 * location. populate reads these from a Dict and toJson writes them back out. The two nested
 * values are themselves JsonModel objects: populate builds them with JsonModel.fromDict, and
 * toJson embeds their own toJson output. The has methods report whether an optional field was set,
 * and setServiceLocation lets callers replace the location after population.
 */
package unnamed;

/**
 * Hold data points for a body
 */
public class AnyBody extends JsonModel
{


    private BodyCapabilities capabilities;
    private ClientDeviceType deviceType;
    private String friendlyName;
    private String identifier;
    private ServiceLocationInstruction serviceLocation;

    /**
     * Creates an empty instance
     */
    public AnyBody ()
    {
        super ("anyBody");
    }

    public boolean hasDeviceType ()
    {
        return (deviceType != null);
    }

    public ClientDeviceType getDeviceType ()
    {
        return deviceType;
    }

    public boolean hasFriendlyName ()
    {
        return (friendlyName != null);
    }

    public String getFriendlyName ()
    {
        return friendlyName;
    }

    public String getIdentifier ()
    {
        return identifier;
    }

    public boolean hasServiceLocation ()
    {
        return (serviceLocation != null);
    }

    public ServiceLocationInstruction getServiceLocation ()
    {
        return serviceLocation;
    }

    /**
     * Passing null clears the location, so hasServiceLocation becomes false and the key drops out
     * of toJson output.
     */
    public void setServiceLocation (ServiceLocationInstruction location)
    {
        serviceLocation = location;
    }

    /**
     * Populates this instance from a dictionary
     *
     * @param anyBody_dict the dictionary to read from
     */
    @Override
    void populate (Dict anyBody_dict)
    {

        if (anyBody_dict.countOf ("capabilities") > 0)
        {
            // fromDict builds an object from the nested dictionary. The cast throws
            // ClassCastException if that object is not a BodyCapabilities.
            capabilities = (BodyCapabilities)JsonModel.fromDict (anyBody_dict.getDict ("capabilities", 0),
                    11);
        }

        if (anyBody_dict.countOf ("deviceType") > 0)
        {
            deviceType = ClientDeviceType.fromName (anyBody_dict.getString ("deviceType", 0));
        }

        if (anyBody_dict.countOf ("friendlyName") > 0)
        {
            friendlyName = anyBody_dict.getString ("friendlyName", 0);
        }

        // The identifier is read from the key "id" and written back under the same key, so the
        // field name differs from its JSON name.
        if (anyBody_dict.countOf ("id") > 0)
        {
            identifier = anyBody_dict.getString ("id", 0);
        }

        if (anyBody_dict.countOf ("serviceLocation") > 0)
        {
            // Built the same way as capabilities, so a nested dictionary that yields another type
            // fails at this cast.
            serviceLocation = (ServiceLocationInstruction)JsonModel.fromDict (anyBody_dict.getDict ("serviceLocation", 0),
                    11);
        }

    }

    /**
     * Returns a string containing a JSON representation of this object.
     *
     * @return JSON representation
     */
    @Override
    String toJson ()
    {

        StringBuilder sb = new StringBuilder();
        sb.append ("{\"type\":\"" + getType () + "\"");

        if (capabilities != null)
        {
            sb.append (",");
            // Nested objects go in without surrounding quotes because their own toJson already
            // produces a complete JSON object.
            sb.append ("\"capabilities\":").append (capabilities.toJson ());
        }

        if (deviceType != null)
        {
            sb.append (",");
            sb.append ("\"deviceType\":\"").append (deviceType).append ('"');
        }

        if (friendlyName != null)
        {
            sb.append (",");
            // friendlyName is passed through escapeJson before it is placed between the quotes.
            sb.append ("\"friendlyName\":\"").append (escapeJson (friendlyName)).append ('"');
        }

        if (identifier != null)
        {
            sb.append (",");
            sb.append ("\"id\":\"").append (identifier).append ('"');
        }

        if (serviceLocation != null)
        {
            sb.append (",");
            sb.append ("\"serviceLocation\":").append (serviceLocation.toJson ());
        }

        sb.append ("}");

        return sb.toString();

    }


    /**
     * Get a brief description of the object
     *
     * @return The name of the object
     */
    @Override
    public String toString ()
    {
        // Returns only the type name; use toJson for the field values.
        return ("anyBody");
    }


}
