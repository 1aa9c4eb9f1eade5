/*
 * Parses a block tagged 111 that holds only a rectangle. On any other tag it moves back one int
 * and returns false; otherwise it returns the rectangle's own parse result.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

class voSubTitleManager$voSubtitleImageInfoDescriptor {
    final voSubTitleManager owner;
    voSubTitleManager$voRect imageRectInfo;

    private voSubTitleManager$voRect getImageRectInfo() {
        return this.imageRectInfo;
    }

    voSubTitleManager$voSubtitleImageInfoDescriptor(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.imageRectInfo = null;
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 111) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        // The field is replaced before the rectangle is parsed, so a failed rectangle parse still
        // leaves the new, partly filled object here.
        this.imageRectInfo = new voSubTitleManager$voRect(this.owner);
        return this.imageRectInfo.parse(p);
    }
}
