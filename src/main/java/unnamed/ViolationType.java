/*
 * Enumerates violation kinds, each with a wire label and an integer code, and resolves labels back
 * to constants. A static block fills two lookup maps from values(), one keyed by the label that
 * toString returns and one keyed by code; fromLabel reads the label map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum ViolationType {

	/**
	 * Fallback that fromLabel returns for any label not in the map, including null; its code
	 * Integer.MIN_VALUE lies outside the 1 to 6 range of the named kinds.
	 */
	_TRIO_UNKNOWN_("_TRIO_UNKNOWN_",Integer.MIN_VALUE),
	CHANNEL_VIOLATION("channelViolation",1),
	LOCAL_RECORDING_VIOLATION("localRecordingViolation",2),
	REMOTE_RECORDING_VIOLATION("remoteRecordingViolation",3),
	SHOWING_VIOLATION("showingViolation",4),
	SUBSCRIPTION_VIOLATION("subscriptionViolation",5),
	TIMESLOT_VIOLATION("timeslotViolation",6);

	private static final Map<String,ViolationType> byLabel;
	private static final Map<Integer,ViolationType> byCode;
	
	static
	{
		byLabel = new HashMap<String,ViolationType>();

		for( ViolationType e : ViolationType.values() )
			byLabel.put( e.toString(), e );

		byCode = new HashMap<Integer,ViolationType>();

		for( ViolationType e : ViolationType.values() )
			byCode.put( e.getCode(), e );
	}

	private String label;
	private Integer code;

	private ViolationType( String label, Integer code )
	{
		this.label = label;
		this.code = code;
	}

	public final int getCode()
	{
		// The Integer field is unboxed on return.
		return code;
	}

	@Override
	public final String toString()
	{
		return label;
	}

	public static ViolationType fromLabel( String label )
	{
		// Lookup is an exact, case-sensitive match on the label, so "ShowingViolation" is not
		// found and yields _TRIO_UNKNOWN_ rather than null.
		ViolationType tr = byLabel.get( label );
		return( tr != null ? tr : _TRIO_UNKNOWN_ );
	}
}
