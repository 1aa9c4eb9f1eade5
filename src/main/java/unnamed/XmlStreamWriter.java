/*
 * Writes XML as UTF-8 text onto an OutputStream, one call per piece. A stack of open element names
 * lets endDocument close the innermost element. The inTag flag marks a start tag still missing its
 * '>', so attributes can follow and an element with no content closes as "<a/>". Text and
 * attribute values are escaped before writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class XmlStreamWriter implements StreamWriter {
    /**
     * Stack of element names, pushed by startElement and popped by endDocument.
     */
    final List openTags;
    boolean inTag;
    final Writer writer;

    public XmlStreamWriter(OutputStream output){
        this.openTags = new ArrayList();
        this.inTag = false;
        try {
            this.writer = new OutputStreamWriter(output, "UTF-8");
        } catch (UnsupportedEncodingException e){
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void startDocument() throws IOException{
        writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
    }

    @Override
    public void endElement() throws IOException{
        // Only flushes buffered characters; it neither writes a tag nor closes the stream.
        writer.flush();
    }

    @Override
    public void startElement(String elementName) throws IOException{
        // A pending start tag gets its '>' before a child element begins.
        this.closeStartTag();
        writer.write("<");
        writer.write(elementName);
        this.openTags.add(elementName);
        this.inTag = true;
    }

    @Override
    public void writeAttribute(String attributeName, String value) throws IOException{
        if (!this.inTag){
            throw new RuntimeException("must be inTag when call attribute()!");
        }
        writer.write(" " + attributeName + "=\"");
        this.escapeText(value);
        // Char 34 is the closing double quote.
        writer.write(34);
    }

    @Override
    public void writeText(String text) throws IOException{
        this.closeStartTag();
        this.escapeText(text);
    }

    @Override
    public void endDocument() throws IOException {
        if (this.openTags.size() == 0) {
            throw new RuntimeException("unmatched endTag?");
        }
        int lastTag = this.openTags.size() - 1;
        String elementName = (String)this.openTags.get(lastTag);
        this.openTags.remove(lastTag);
        // startElement("a") then endDocument gives "<a/>"; with writeText("x") between them it
        // gives "<a>x</a>".
        if (this.inTag) {
            writer.write("/>");
            this.inTag = false;
        } else {
            writer.write("</" + elementName + ">");
        }
    }

    private void closeStartTag() throws IOException {
        if (this.inTag) {
            writer.write('>');
            this.inTag = false;
        }

    }

    private void escapeText(String text) throws IOException {
        int length = text.length();
        for(int i = 0; i < length; ++i) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    writer.write("&lt;");
                    break;
                case '>':
                    writer.write("&gt;");
                    break;
                case '&':
                    writer.write("&amp;");
                    break;
                case '\"':
                    writer.write("&quot;");
                    break;
                default:
                    // Non-whitespace characters below 32, and 127 and 128, become numeric
                    // references, e.g. char 1 as "&#1;". Tab, newline and CR pass through, as do
                    // chars above 128, which are encoded as UTF-8.
                    boolean inAscii = c <= 128;
                    // Character.isSpace also lets form feed (12) and space through unchanged.
                    boolean needsEntity = !Character.isSpace(c) && (c < 32 || c > 126);
                    if (inAscii && needsEntity) {
                        String entity = "&#" + (int)c + ";";
                        writer.write(entity);
                    } else {
                        writer.write(c);
                    }
            }
        }

    }
}
