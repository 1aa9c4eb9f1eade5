/*
 * One subtitle entry: tag 2, a duration, then a rectangle and a display-info block, parsed in that
 * order. It succeeds only if both nested parses succeed.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;
import android.view.View;

import java.util.ArrayList;

public class voSubTitleManager$voSubtitleInfoEntry {
    final voSubTitleManager owner;
    int duration;
    voSubTitleManager$voRect subtitleRectInfo;
    voSubTitleManager$voSubtitleDisplayInfo subtitleDispInfo;
    private ArrayList<View> mChildViewArr;

    public int getDuration() {
        return duration;
    }

    public voSubTitleManager$voRect getSubtitleRectInfo() {
        return subtitleRectInfo;
    }

    public voSubTitleManager$voSubtitleDisplayInfo getSubtitleDispInfo() {
        return subtitleDispInfo;
    }

    voSubTitleManager$voSubtitleInfoEntry(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.duration = -1;
        this.subtitleRectInfo = new voSubTitleManager$voRect(this.owner);
        this.subtitleDispInfo = new voSubTitleManager$voSubtitleDisplayInfo(this.owner);
        this.mChildViewArr = new ArrayList<View>();
    }

    final boolean parse(Parcel p) {
        if (p.readInt() != 2) {

            // The position moves back only when bytes remain, so at the end of the data it is left
            // where it is. The parent loop in voSubtitleInfo stops on this false result.
            if (p.dataAvail() > 0)
                p.setDataPosition(p.dataPosition() - 4);

            return false;
        }

        // Stored as read. A value of -1, which is also the constructor default, makes
        // voSubtitleInfo set its maximum duration to -1.
        this.duration = p.readInt();
        // Both nested objects are replaced on each parse, even if a later step fails.
        this.subtitleRectInfo = new voSubTitleManager$voRect(this.owner);
        if (this.subtitleRectInfo.parse(p)) {
            this.subtitleDispInfo = new voSubTitleManager$voSubtitleDisplayInfo(this.owner);
            return this.subtitleDispInfo.parse(p);
        }
        return false;
    }

}
