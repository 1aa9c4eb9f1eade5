/*
 * Parses one text run: tag 11, a byte length and a dropped int, then that many bytes of UTF-16
 * text in swapped byte order. The text is decoded with line breaks stripped, and then a
 * string-info block with font and effect is parsed.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

import java.io.UnsupportedEncodingException;

public class voSubTitleManager$voSubtitleTextInfoEntry {
    final voSubTitleManager owner;
    String stringText;
    voSubTitleManager$voSubtitleStringInfo stringInfo;

    public String getStringText() {
        return this.stringText;
    }

    public voSubTitleManager$voSubtitleStringInfo getStringInfo() {
        return this.stringInfo;
    }

    voSubTitleManager$voSubtitleTextInfoEntry(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.stringText = "";
        this.stringInfo = new voSubTitleManager$voSubtitleStringInfo(this.owner);
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 11) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        // i is the text length in bytes, not in characters.
        int i = p.readInt();
        p.readInt();

        // A length past the remaining data fails without rewinding, so the tag and length stay
        // consumed.
        if (i > p.dataAvail()) {
            return false;
        }

        if (i > 0) {
            byte tempBytes[];
            tempBytes = new byte[i];
            p.readByteArray(tempBytes);
            // Swaps each pair of bytes. The UTF-16 decoder with no byte-order mark reads
            // big-endian, so bytes 0x41 0x00 become 0x00 0x41, which decodes to 'A'. With an odd
            // length the last byte is left as it is.
            for (int j = 0; j + 1 < i; j += 2) {
                byte tmp = tempBytes[j];
                tempBytes[j] = tempBytes[j + 1];
                tempBytes[j + 1] = tmp;
            }
            try {
                this.stringText = new String(tempBytes, 0, i, "utf-16");
                if (this.stringText.length() > 0) {
                    // Carriage returns and line feeds are removed, so each entry is a single line
                    // of text.
                    this.stringText = stringText.replace("\r", "");
                    this.stringText = stringText.replace("\n", "");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        this.stringInfo = new voSubTitleManager$voSubtitleStringInfo(this.owner);
        return this.stringInfo.parse(p);
    }
}
