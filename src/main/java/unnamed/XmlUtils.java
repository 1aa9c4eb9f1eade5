package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.NodeException;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Utility class that provides convenience methods to serialize objects to
 * Xml and deserialize Xml into Java objects. The annotations are defined
 * in the Simple XML framework.
 * 
 *
 */
public class XmlUtils {

    /**
     * Converts the Xml object contained in the result string and
     * returns the corresponding instance of the type T.
     * Provides a type parameter instead of forcing clients to cast.
     * 
     * @param XmlClass     The Xml type.
     * @param result       The Xml string.
     * @return             The corresponding instance of the type passed in.
     */
    public static <T> T fromXml(Class<? extends T> XmlClass, String result)
        throws IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, 
        ParseException, ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException {
        // A new Persister per call, so no serializer state is shared between calls or threads.
        Serializer xmlParser = new Persister();
        // Throws on XML elements that XmlClass does not map, and on content that cannot be
        // converted to its fields.
        try {
            T xmlObject = xmlParser.read(XmlClass, result);
            return xmlObject;
        } catch (Exception e) {
            throw new PersistenceException(e, "Could not read %s", XmlClass);
        }
    }
    
    /**
     * Converts the given object into an Xml string.
     * 
     * @param object  The object to serialize.
     * @return         The Xml string.
     */
    public static String toXml(Object object)
        throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException,
        InvocationTargetException, XMLStreamException, ConvertException, PersistenceException, NodeException, XmlPullParserException {
        Serializer serializer = new Persister();
        // The whole document is held in memory before being turned into a String.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            serializer.write(object, output);
        } catch (Exception e) {
            throw new PersistenceException(e, "Could not write %s", object);
        }
        // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
        return output.toString();
    }
}
