/*
 * Parses a block tagged 110 that holds wrap and scroll direction, each preceded by an int that is
 * dropped.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

public class voSubTitleManager$voSubtitleTextDisplayDescriptor {
    final voSubTitleManager owner;
    private int wrap;
    private int scrollDirection;

    public int getWrap() {
        return this.wrap;
    }

    public int getScrollDirection() {
        return this.scrollDirection;
    }

    voSubTitleManager$voSubtitleTextDisplayDescriptor(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.wrap = 0;
        this.scrollDirection = 0;
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 110) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        // These dropped ints keep the reads aligned, so the order of reads must match the stream.
        p.readInt();
        this.wrap = p.readInt();
        p.readInt();
        this.scrollDirection = p.readInt();
        return true;
    }
}
