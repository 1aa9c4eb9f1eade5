/*
 * Parses a block tagged 106 followed by font info and then font effect. It succeeds only if both
 * parse, and it moves back one int when the tag is wrong.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

public class voSubTitleManager$voSubtitleStringInfo {
    final voSubTitleManager owner;
    voSubTitleManager$voSubtitleFontInfo fontInfo;
    voSubTitleManager$voSubtitleFontEffect charEffect;

    public voSubTitleManager$voSubtitleFontInfo getFontInfo() {
        return this.fontInfo;
    }

    public voSubTitleManager$voSubtitleFontEffect getCharEffect() {
        return this.charEffect;
    }

    voSubTitleManager$voSubtitleStringInfo(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.fontInfo = new voSubTitleManager$voSubtitleFontInfo(this.owner);
        this.charEffect = new voSubTitleManager$voSubtitleFontEffect(this.owner);
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 106) {
            p.setDataPosition(p.dataPosition() - 4);
            return false;
        }

        this.fontInfo = new voSubTitleManager$voSubtitleFontInfo(this.owner);
        // The font effect is read only after the font info succeeds, because it comes right after
        // the font info in the stream.
        if (this.fontInfo.parse(p)) {
            this.charEffect = new voSubTitleManager$voSubtitleFontEffect(this.owner);
            return this.charEffect.parse(p);
        }
        return false;
    }
}
