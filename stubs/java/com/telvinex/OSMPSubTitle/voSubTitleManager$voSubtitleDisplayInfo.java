// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

/** Display information of a subtitle entry. */
public class voSubTitleManager$voSubtitleDisplayInfo {
	final voSubTitleManager owner;

	voSubTitleManager$voSubtitleDisplayInfo(voSubTitleManager owner) {
		this.owner = owner;
	}

	/** The stand-in does not know the record layout, so nothing is read and false is returned. */
	boolean parse(Parcel p) {
		return false;
	}
}
