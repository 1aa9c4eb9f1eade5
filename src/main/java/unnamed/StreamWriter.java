/*
 * Declares calls for writing a document of nested elements, attributes and text; each may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

interface StreamWriter {
    void startDocument() throws IOException;

    void startElement(String name) throws IOException;

    void writeAttribute(String name, String value) throws IOException;

    void endElement() throws IOException;

    void writeText(String text) throws IOException;

    void endDocument() throws IOException;
}
