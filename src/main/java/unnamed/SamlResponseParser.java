/*
 * Extracts names and values from the AttributeStatement elements of a SAML XML string. parse walks
 * the document with a pull parser and hands each AttributeStatement start tag to
 * parseAttributeStatement. That method passes Attribute elements to parseAttribute, which passes
 * AttributeValue elements to parseAttributeValue, and skipElement passes over anything else. Each
 * helper stops on an end tag or the document end, which the caller's next() then steps past.
 */
package unnamed;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SamlResponseParser
{
    private static String TAG = "SamlResponseParser";
    
    /**
     * Null until the first parse with non-null input; each such parse replaces it with a new list.
     */
    private List<SamlAttribute> attributes;

    public List<SamlAttribute> getAttributes()
    {
        return attributes;
    }

    public void parse(String samlResponse)
    {
        AppLogger.logWarning(TAG, "SamlResponseParser parse");
        
        // Null input returns before the list is touched, so the results of an earlier parse stay
        // readable.
        if (samlResponse == null) {
            AppLogger.logInfo(TAG, "SamlResponse parser samlResponse is null");
            return;
        }
        // clear empties the list that an earlier getAttributes call may still hold, before a new
        // list replaces it.
        if (attributes != null) {
            attributes.clear();
        }
        attributes = new ArrayList<SamlAttribute>();
        
        XmlPullParser parser = Xml.newPullParser();
        // getBytes uses the platform default charset. The null encoding given to setInput lets the
        // parser detect the document's encoding itself.
        ByteArrayInputStream is = new ByteArrayInputStream(samlResponse.getBytes());
        try {
            parser.setInput(is, null);
            int eventType = parser.getEventType();
    
            String name = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                case XmlPullParser.START_TAG:
    
                    name = parser.getName();
                    if (name.equals("AttributeStatement")) {
                        parseAttributeStatement(parser);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    break;
                }
                eventType = parser.next();
            }
        }
        catch (Exception e) {
            // Any parse error is logged and swallowed; attributes collected before it stay in the
            // list.
            AppLogger.logInfo(TAG, e.getMessage(), e);
        }
        
        for (SamlAttribute attr : attributes) {
            AppLogger.logWarning(TAG, "SAML attributes found name=%s values=%s", attr.getName(), StringUtils.join(attr.getValues(), " ") );
        }
        AppLogger.logWarning(TAG, "SamlResponseParser parse done");
    }

    private void parseAttributeStatement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        int eventType = parser.getEventType();
    
        // The loop stops at the first end tag seen at this level. That is the statement's own end
        // tag, because each child element is consumed by a helper before next() is called.
        while ((eventType != XmlPullParser.END_TAG) && (eventType != XmlPullParser.END_DOCUMENT)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                eventType = parser.next();
                continue;
            }
            String name = parser.getName();
            if (name.equals("AttributeStatement")) {
                // the statement's own start tag needs no handling
            } else if (name.equals("Attribute")) {
                SamlAttribute attribute = parseAttribute(parser);
                if (attribute != null) {
                    attributes.add(attribute);
                }
            } else {
                skipElement(parser);
            }
            eventType = parser.next();
        }
    }

    /**
     * Example: for <Attribute Name="n"><AttributeValue>v</AttributeValue></Attribute>, the start
     * tag creates an attribute named n and parseAttributeValue adds v. The loop then stops on
     * </Attribute>. An Attribute with no Name attribute gets a null name.
     */
    private SamlAttribute parseAttribute( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        SamlAttribute attribute = null;
        int eventType = parser.getEventType();

        while ((eventType != XmlPullParser.END_TAG) && (eventType != XmlPullParser.END_DOCUMENT)) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                eventType = parser.next();
                continue;
            }
            String name = parser.getName();
            if (name.equals("Attribute")) {
                attribute = new SamlAttribute();
                String attributeName = parser.getAttributeValue(null, "Name");
                attribute.setName(attributeName);
                AppLogger.logVerbose(TAG, "Attribute Name " + attribute.getName());
            } else if (name.equals("AttributeValue")) {
                parseAttributeValue(parser, attribute);
            } else {
                skipElement(parser);
            }
            eventType = parser.next();
        }
        return attribute;
    }

    /**
     * Text is recorded only after an AttributeValue start tag has been seen. The method returns at
     * the first end tag, and an empty element adds no value.
     */
    private void parseAttributeValue( XmlPullParser parser, SamlAttribute attribute ) throws IOException, XmlPullParserException
    {
        int eventType = parser.getEventType();
        String name = null;
        while ((eventType != XmlPullParser.END_TAG) && (eventType != XmlPullParser.END_DOCUMENT)) {
            if (eventType == XmlPullParser.START_TAG) {
                name = parser.getName();
            }
            if ("AttributeValue".equals(name)) {
                if (parser.getEventType() == XmlPullParser.TEXT) {
                    String text = parser.getText();
                    attribute.addValue( text );
                }
            }
            eventType = parser.next();
        }
    }

    /**
     * Must be called on a start tag. Example: for <a><b/></a>, nesting goes to 2 on <b>, 1 on </b>
     * and 0 on </a>, leaving the parser on </a>.
     */
    private void skipElement( XmlPullParser parser ) throws IOException, XmlPullParserException
    {
        int nesting = 1;
    
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Once nesting is back at zero the loop ends, so the parser stops on the matching end tag.
        int eventType = parser.next();
        while (nesting != 0 && eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
            case XmlPullParser.START_TAG:
                AppLogger.logVerbose(TAG, "Skipping START of " + parser.getName());
                nesting += 1;
                break;
            case XmlPullParser.END_TAG:
                AppLogger.logVerbose(TAG, "Skipping END of " + parser.getName());
                nesting -= 1;
                break;
            }
            if (nesting != 0) {
                eventType = parser.next();
            }
        }
    }
}
