/*
 * Parses one row of text: it reads text entries until one fails, then, if at least one was read,
 * parses the row descriptor that follows. The result is the descriptor's parse result, or false
 * for a row with no entries.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

import java.util.ArrayList;

public class voSubTitleManager$voSubtitleTextRowInfo {
    final voSubTitleManager owner;
    ArrayList<voSubTitleManager$voSubtitleTextInfoEntry> textInfoEntry;
    voSubTitleManager$voSubtitleTextRowDescriptor textRowDes;

    public ArrayList<voSubTitleManager$voSubtitleTextInfoEntry> getTextInfoEntry() {
        return this.textInfoEntry;
    }

    public voSubTitleManager$voSubtitleTextRowDescriptor getTextRowDes() {
        return this.textRowDes;
    }

    voSubTitleManager$voSubtitleTextRowInfo(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.textInfoEntry = new ArrayList<voSubTitleManager$voSubtitleTextInfoEntry>();
        this.textRowDes = new voSubTitleManager$voSubtitleTextRowDescriptor(this.owner);
    }

    final boolean parse(Parcel p) {
        this.textInfoEntry = new ArrayList<voSubTitleManager$voSubtitleTextInfoEntry>();
        boolean flag = false;
        // The loop ends at the first entry that fails. A tag mismatch there moves back one int, so
        // the next tag (109 for the descriptor) is still in place.
        while (true) {
            voSubTitleManager$voSubtitleTextInfoEntry entry = new voSubTitleManager$voSubtitleTextInfoEntry(this.owner);
            if (!entry.parse(p))
                break;

            this.textInfoEntry.add(entry);
            flag = true;
        }
        // With no entries the descriptor is not read, and textInfoEntry is left as an empty list.
        if (flag) {
            this.textRowDes = new voSubTitleManager$voSubtitleTextRowDescriptor(this.owner);
            return this.textRowDes.parse(p);
        }
        return false;
    }
}
