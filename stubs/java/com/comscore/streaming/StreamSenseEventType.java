// Stand-in for the comScore streaming event types, which are not available; only the values the
// app uses.
package com.comscore.streaming;

public enum StreamSenseEventType {
	PLAY,
	PAUSE,
	END
}
