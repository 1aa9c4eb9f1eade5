/*
 * Base for the JSON-backed models: each subclass fixes a type name, fills its fields from a parsed
 * Dict in populate and writes them back in toJson. parse turns text into a Dict, and fromDict
 * picks a model through TrioObjectFactory by the dictionary's type entry, populating it before
 * stamping the sequence. serialize dispatches on Dict or model. The escaping helpers give
 * subclasses one shared way to quote string values.
 */
package unnamed;

import java.io.Serializable;

abstract public class JsonModel implements Serializable
{
    protected JsonModel(String type)
    {
        this.type = type;
        // The sequence starts unset, so hasSequence is false until setSequence is called, as
        // fromDict does after populate.
        this.sequence = null;
    }

    public String getType()
    {
        return type;
    }

    public void setSequence(int value)
    {
        sequence = value;
    }

    public Integer getSequence()
    {
        return sequence;
    }

    public boolean hasSequence()
    {
        return (this.sequence != null);
    }

    abstract String toJson();

    abstract void populate(Dict dictionary);

    public static String serialize(Object object)
    {
        String result;
        if (object instanceof Dict)
        {
            result = JsonHelper.serialize((Dict)object);
        }
        else if (object instanceof JsonModel)
        {
            result = ((JsonModel)object).toJson();
        }
        else
        {
            throw new IllegalArgumentException("unsupported object type:" + object.getClass().getName());
        }
        return result;
    }

    public static Object parse(String jsonString, int sequence)
    {
        return (fromDict(JsonHelper.parse(jsonString), sequence));
    }

    /** Builds the model named by the dictionary's single "type" entry, else returns a copy of the dictionary. */
    static Object fromDict(Dict dictionary, int sequence)
    {
        Object result = null;
        if (dictionary == null)
        {
            throw new NullPointerException("dict is null");
        }
        // Zero or repeated type entries skip the factory, and so does a type the factory returns
        // null for; all three cases fall through to a copy of the dictionary.
        if (dictionary.countOf("type") == 1)
        {
            JsonModel model = TrioObjectFactory.createTrioObject(dictionary.getString("type", 0), sequence);
            if (model != null)
            {
                model.populate(dictionary);
                model.setSequence(sequence);
                result = model;
            }
        }
        if (result == null)
        {
            result = dictionary.copy();
        }
        return result;
    }

    protected static String escapeJson(String value)
    {
        StringBuilder result = new StringBuilder();
        for (int i = 0, length = value.length(); i < length; i++)
        {
            appendEscapedChar(result, value.charAt(i));
        }
        return (result.toString());
    }

    protected static void appendEscapedChar(StringBuilder result, char ch)
    {
        if (ch < 0x20)
        {
            switch (ch)
            {

            case '\b':
                result.append("\\b");
                break;

            case '\f':
                result.append("\\f");
                break;

            case '\n':
                result.append("\\n");
                break;

            case '\r':
                result.append("\\r");
                break;

            case '\t':
                result.append("\\t");
                break;

            default:
                appendUnicodeEscape(result, ch);
                break;
            }
        }
        else
        {
            // Backslash and double quote are escaped; every other character at or above 0x20,
            // non-ASCII included, is copied as is.
            switch (ch)
            {

            case '\\':
                result.append("\\\\");
                break;

            case '\"':
                result.append("\\\"");
                break;

            default:
                result.append(ch);
                break;
            }
        }
    }

    protected static void appendUnicodeEscape(StringBuilder result, char ch)
    {
        result.append("\\u");
        result.append(toHexDigit((ch >> 12) & 0x0F));
        result.append(toHexDigit((ch >>  8) & 0x0F));
        result.append(toHexDigit((ch >>  4) & 0x0F));
        result.append(toHexDigit((ch >>  0) & 0x0F));
    }

    protected static char toHexDigit(int value)
    {
        char result;
        if ((value >= 0) && (value <= 9))
        {
            result = (char)('0' + value);
        }
        else if ((10 <= value) && (value <= 15))
        {
            // Values 10 to 15 map to upper-case letters, so 15 yields 'F'.
            result = (char)('A' + value - 10);
        }
        else
        {
            throw new IllegalArgumentException("bad hex digit: " + value);
        }
        return (result);
    }

    private final String type;

    private Integer sequence;
}
