/*
 * Turns a SerializedDictionary's flat token list into nested XML through an XmlStreamWriter. One
 * cursor into the list is shared by peekToken, nextToken and readTypeName across recursive calls,
 * so tokens are consumed strictly in list order. writeEntry opens an element and recurses through
 * writeEntries up to the matching END_DICT token. A nested dictionary's leading type entry is
 * re-emitted as a "type" child in key order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class DictXmlWriter {
    private final boolean sortTypeFirst;
    private final List<Token> tokens;
    private final OutputStream output;
    private final boolean pretty;
    /**
     * Cursor into tokens that readTypeName, peekToken and nextToken all advance; recursive calls
     * share it, so a nested dictionary resumes exactly where its caller stopped.
     */
    private int tokenIndex;
    private int depth;

    public static byte[] toBytes(SerializedDictionary dict, boolean pretty) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        writeTo(dict, output, pretty);
        return output.toByteArray();
    }

    public static void writeTo(SerializedDictionary dict, OutputStream output, boolean pretty) {
        new DictXmlWriter(dict, output, pretty).writeDocument();
    }

    private DictXmlWriter(SerializedDictionary dict, OutputStream output, boolean pretty) {
        this.sortTypeFirst = dict.getOrdering() == OrderingMode.SORTED_TYPE_FIRST;
        this.tokens = dict.getEntries();
        this.output = output;
        this.pretty = pretty;
        this.tokenIndex = 0;
        this.depth = 0;
    }

    private void writeDocument() {
        try {
            StreamWriter writer = new XmlStreamWriter(this.output);
            writer.startDocument();
            // the root element is named after the dictionary's type, if any
            String type = readTypeName();
            if ("dict".equals(type)) {
                throw new RuntimeException("DictXml does not support type 'dict'. In Xml, 'dict' means that there is no type.");
            }
            // The root's type becomes its element name, so null is passed as the pending type and
            // no "type" child is written for the root.
            writeEntry(writer, type == null ? "dict" : type, null);
            // endElement only flushes; the OutputStreamWriter buffers characters, and toBytes
            // reads the byte array right after, so without the flush output could be missing.
            writer.endElement();
        } catch (IOException e){
            throw new UnsupportedOperationException(e.toString());
        }

    }

    private String readTypeName(){
        String type = null;
        if (this.sortTypeFirst) {
            Token token = peekToken();
            if (token.getType() == TokenType.STRING_VALUE && token.getKey().equals("type")) {
                this.tokenIndex++;
                type = token.getValue();
            }
        }
        return type;
    }

    private void writeEntry(StreamWriter writer, String keyName, String type) throws IOException{
        this.indent(writer);
        writer.startElement(keyName);
        ++this.depth;
        int entryCount = this.writeEntries(writer, type);
        --this.depth;
        // An empty dictionary wrote nothing after its start tag, so the tag is still open and can
        // take an attribute; the root, back at depth 0, gets none.
        if (entryCount == 0) { // an empty nested element is marked as a dictionary
            if (this.depth > 0){
                writer.writeAttribute("isDict", "true");
            }
        } else {
            // Puts the closing tag on its own line at the parent's indent, since depth was already
            // decremented.
            this.indent(writer);
        }
        writer.endDocument();
    }

    private int writeEntries(StreamWriter writer, String pendingType) throws IOException{
        int entryCount = 0;

        while (true) {
            Token token = this.nextToken();
            switch(token.getType()) {
            case STRING_VALUE:
                String key = token.getKey();
                String value = token.getValue();
                // The pending type goes before the first key sorting at or after "type": for keys
                // "name", "title", "zip" it lands between "title" and "zip".
                if (pendingType != null && "type".compareTo(key) <= 0){
                    this.writeValue(writer, "type", pendingType);
                    pendingType = null;
                }

                this.writeValue(writer, key, value);
                ++entryCount;
                break;

            case START_SUBDICT:
                if (pendingType != null && "type".compareTo(token.getKey()) <= 0){
                    this.writeValue(writer, "type", pendingType);
                    pendingType = null;
                }
                this.writeEntry(writer, token.getKey(), this.readTypeName());
                ++entryCount;
                break;

            case END_DICT:
                // Here "type" sorts after every key, so it is written last and counted, which
                // keeps the element from being marked isDict.
                if (pendingType != null) {
                    this.writeValue(writer, "type", pendingType);
                    ++entryCount;
                }

                return entryCount;

                // Other token types are skipped. The loop ends only at END_DICT; a list that runs
                // out first makes List.get throw.
                default:
                    break;
            }
        }
    }

    private void writeValue(StreamWriter writer, String key, String value) throws IOException {
        this.indent(writer);
        writer.startElement(key);
        // A null or empty value leaves the start tag open, so the element closes as "<key/>".
        if (value != null && value.length() != 0) {
            writer.writeText(value);
        }
        writer.endDocument();
    }

    private void indent(StreamWriter writer) throws IOException {
        if (this.pretty) {
            writer.writeText("\n");

            for(int i=0; i<this.depth; ++i) {
                writer.writeText("  ");
            }
        }
    }

    // skips null entries without consuming the first non-null token
    private Token peekToken() {
        while (true) {
            Token token = this.tokens.get(this.tokenIndex);
            if (token != null) {
                return token;
            }
            ++this.tokenIndex;
        }
    }

    private Token nextToken() {
        Token token;
        for(token = this.tokens.get(this.tokenIndex++); token == null; token = this.tokens.get(this.tokenIndex++)) {
        }
        return token;
    }
}
