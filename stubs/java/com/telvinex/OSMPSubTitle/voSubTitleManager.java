// Stand-in for the OSMP player SDK subtitle manager (outside code that cannot be had); only the
// members that the subtitle parsing classes of this package use.
package com.telvinex.OSMPSubTitle;

/**
 * Owner of the subtitle parsing classes named voSubTitleManager$...; they read its settings.
 */
public class voSubTitleManager {
	/** Display settings; null while none are set. */
	Object settings;
}
