// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

import java.util.Comparator;

/**
 * Orders the entries of a voSubTitleManager$voSubtitleInfo. The stand-in display info carries no
 * z-order, so all entries compare equal and the stable sort keeps their order.
 */
public class voSubTitleManager$voSubtitleInfo$SortByZOrder implements Comparator<voSubTitleManager$voSubtitleInfoEntry> {
	final voSubTitleManager$voSubtitleInfo info;

	voSubTitleManager$voSubtitleInfo$SortByZOrder(voSubTitleManager$voSubtitleInfo info) {
		this.info = info;
	}

	@Override
	public int compare(voSubTitleManager$voSubtitleInfoEntry a, voSubTitleManager$voSubtitleInfoEntry b) {
		return 0;
	}
}
