/*
 * Identifies which client request a delivered response belongs to.
 */
package unnamed;

public enum RequestType
{
	SYNC_ACCOUNT,
	GET_DEVICES,
	GET_STREAMING_PROFILE,
	START_LINEAR_STREAM,
	TRACK_LINEAR_STREAM,
	STOP_LINEAR_STREAM
};
