/*
 * Parses a text row's layout: tag 109, a data-box rectangle, then tag 22 followed by horizontal
 * justification, vertical justification and print direction, with a dropped int before each of the
 * last two. Both tags must match, and a mismatch moves back only the tag just read.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

public class voSubTitleManager$voSubtitleTextRowDescriptor {
    final voSubTitleManager owner;
    voSubTitleManager$voRect dataBox;
    int printDirection;
    int horizontalJustification;
    private int verticalJustification;

    public voSubTitleManager$voRect getDataBox() {
        return dataBox;
    }

    /**
     * Stores the box and, when the owner has settings, passes the box's current fill color back
     * through setRectFillColor.
     */
    private void setDataBox(voSubTitleManager$voRect dataBox) {
        this.dataBox = dataBox;

        if (!(owner.settings == null)) {
            int value = this.dataBox.rectFillColor;
            this.dataBox.setRectFillColor(value);
        }
    }


    public int getHorizontalJustification() {
        return this.horizontalJustification;
    }

    public int getVerticalJustification() {
        return this.verticalJustification;
    }

    public int getPrintDirection() {
        return this.printDirection;
    }

    voSubTitleManager$voSubtitleTextRowDescriptor(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.dataBox = new voSubTitleManager$voRect(this.owner);
        this.horizontalJustification = 0;
        this.verticalJustification = 0;
        this.printDirection = 0;
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 109) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        this.dataBox = new voSubTitleManager$voRect(this.owner);
        if (!this.dataBox.parse(p))
            return false;
        // Exceptions from setDataBox are caught and ignored, so parsing continues with the box
        // already assigned.
        try {
            setDataBox(dataBox);
        } catch (Exception e) {
            e.toString();

        }

        // If this tag fails, only this int is rewound. The data box has already been consumed, so
        // the Parcel stays positioned after it.
        if (p.readInt() != 22) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        this.horizontalJustification = p.readInt();
        p.readInt();
        this.verticalJustification = p.readInt();
        p.readInt();
        this.printDirection = p.readInt();

        return true;
    }
}
