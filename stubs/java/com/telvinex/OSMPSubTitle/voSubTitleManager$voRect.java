// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

import android.os.Parcel;

/** A subtitle rectangle and its fill colour. */
public class voSubTitleManager$voRect {
	final voSubTitleManager owner;
	int rectFillColor;

	voSubTitleManager$voRect(voSubTitleManager owner) {
		this.owner = owner;
	}

	void setRectFillColor(int rectFillColor) {
		this.rectFillColor = rectFillColor;
	}

	/** The stand-in does not know the record layout, so nothing is read and false is returned. */
	boolean parse(Parcel p) {
		return false;
	}
}
