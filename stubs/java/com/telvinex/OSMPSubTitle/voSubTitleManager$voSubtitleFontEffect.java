// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

/** Character effects of a subtitle string. */
public class voSubTitleManager$voSubtitleFontEffect {
	final voSubTitleManager owner;

	voSubTitleManager$voSubtitleFontEffect(voSubTitleManager owner) {
		this.owner = owner;
	}

	/** The stand-in does not know the record layout, so nothing is read and false is returned. */
	boolean parse(Parcel p) {
		return false;
	}
}
