/*
 * Top-level parser for one subtitle sample. It expects the int 1, a timestamp and the int 100,
 * then reads entry blocks until the data runs out or an entry fails to parse, and finally records
 * the largest entry duration in maxDuration. Callers can then read the timestamp and entries, and
 * can reorder the entries by z-order.
 */
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;

public class voSubTitleManager$voSubtitleInfo {
    final voSubTitleManager owner;
    ArrayList<voSubTitleManager$voSubtitleInfoEntry> subtitleEntry;
    int timeStamp;
    /**
     * Starts at -1 and is never reset by parse, so a second parse on the same object compares
     * against the earlier maximum.
     */
    int maxDuration;

    public int getTimeStamp() {
        return this.timeStamp;
    }

    /**
     * Keeps the largest duration, but any entry with -1 forces the result to -1 and stops the
     * scan. For durations 2000 and 5000 it gives 5000; for 2000, -1, 5000 it gives -1. With no
     * entries it returns the current field, which is -1 after construction.
     */
    private int getMaxDuration() {
        int duration = 0;
        if (this.subtitleEntry != null) {
            for (int i = 0; i < this.subtitleEntry.size(); i++) {
                voSubTitleManager$voSubtitleInfoEntry entry = subtitleEntry.get(i);
                if (entry.duration == -1) {
                    this.maxDuration = -1;
                    break;
                } else if (entry.duration > this.maxDuration) {
                    this.maxDuration = entry.duration;
                }
            }

            duration = this.maxDuration;
        }

        return duration;
    }

    public ArrayList<voSubTitleManager$voSubtitleInfoEntry> getSubtitleEntry() {
        return this.subtitleEntry;
    }

    public void sortByZIndex() {
        if (subtitleEntry != null) {
            // Sorts the list in place with the SortByZOrder comparator, so earlier references to
            // the list see the new order.
            Collections.sort(subtitleEntry, new voSubTitleManager$voSubtitleInfo$SortByZOrder(this));
        }
    }

    public voSubTitleManager$voSubtitleInfo(voSubTitleManager voSubTitleManager) {
        this.owner = voSubTitleManager;
        this.timeStamp = 0;
        this.maxDuration = -1;
        this.subtitleEntry = new ArrayList<voSubTitleManager$voSubtitleInfoEntry>();
    }


    public boolean parse(Parcel p) {
        // Header mismatches return false without rewinding, so the ints already read stay
        // consumed.
        if (p.readInt() != 1) {
            return false;
        }

        this.timeStamp = p.readInt();
        if (p.readInt() != 100) {
            return false;
        }

        // An entry that fails ends the loop but does not fail the sample: entries read so far are
        // kept and parse returns true.
        while (p.dataAvail() > 0) {
            voSubTitleManager$voSubtitleInfoEntry entry = new voSubTitleManager$voSubtitleInfoEntry(this.owner);
            if (!entry.parse(p)) {
                break;
            }

            if (this.subtitleEntry == null) {
                this.subtitleEntry = new ArrayList<voSubTitleManager$voSubtitleInfoEntry>();
            }
            this.subtitleEntry.add(entry);
        }

        if (this.subtitleEntry == null)
            return true;

        // The return value is discarded; the call is made only for its update of maxDuration.
        getMaxDuration();

        return true;
    }

}
