/*
 * Reads one image block from a Parcel: a tag of 31, the image type, then width, height and byte
 * size, each preceded by an int that is read and dropped, then one more dropped int and the image
 * bytes. If the tag does not match, the read position moves back one int so the caller can try
 * another parser at the same spot. The getters return what the last successful parse stored.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

import com.telvinex.OSMPUtils.voOSType$VOOSMP_IMAGE_TYPE;

class voSubTitleManager$voSubtitleImageInfoData {
    final voSubTitleManager owner;
    byte[] picData;
    private int width;
    private int height;
    private int size;
    private voOSType$VOOSMP_IMAGE_TYPE imageType;

    private int getSize() {
        return this.size;
    }

    final byte[] getPicData() {
        return this.picData;
    }

    final int getWidth() {
        return this.width;
    }

    final int getHeight() {
        return this.height;
    }

    final voOSType$VOOSMP_IMAGE_TYPE getImageType() {
        return this.imageType;
    }

    voSubTitleManager$voSubtitleImageInfoData(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.size = 0;
        this.picData = null;
    }

    final boolean parse(Parcel p) {
        // Tag 31 marks this block. On a mismatch the position moves back 4 bytes, the size of the
        // int just read, so the Parcel looks untouched to the caller.
        if (p.readInt() != 31) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        this.imageType = voOSType$VOOSMP_IMAGE_TYPE.valueOf(p.readInt());

        // The unused ints are read only to keep the reads aligned, so the order of these reads
        // must match the stream exactly.
        p.readInt();
        this.width = p.readInt();
        p.readInt();
        this.height = p.readInt();
        p.readInt();
        this.size = p.readInt();
        p.readInt();
        // A size larger than the bytes left would read past the end. Size is reset to 0 and parse
        // fails, without rewinding, and picData keeps whatever it held before.
        if (this.size > p.dataAvail()) {
            this.size = 0;
            return false;
        }
        // A size of 0 or less skips the copy, so picData stays null from the constructor, yet
        // parse still returns true.
        if (this.size > 0) {
            this.picData = new byte[this.size];
            p.readByteArray(this.picData);
        }

        return true;
    }
}
