// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

/** Font of a subtitle string. */
public class voSubTitleManager$voSubtitleFontInfo {
	final voSubTitleManager owner;

	voSubTitleManager$voSubtitleFontInfo(voSubTitleManager owner) {
		this.owner = owner;
	}

	/** The stand-in does not know the record layout, so nothing is read and false is returned. */
	boolean parse(Parcel p) {
		return false;
	}
}
