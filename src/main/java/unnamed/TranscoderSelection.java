/*
 * Tracks a channel-key choice as either an active value, which can be locked, or a fallback value.
 * resolveValue returns the active value while it is in use, otherwise the fallback, and the remote
 * config from the app settings when there is no fallback. Passing null to setActiveValue clears
 * the active choice and its lock. Equality compares only the value this side is using.
 */
package unnamed;

/**
 * Represents transcoder selection result.
 */
public class TranscoderSelection {

	private ChannelKey fallbackValue;
	private ChannelKey activeValue;
	private boolean useActive = false;
	private boolean locked = false;
	
	public TranscoderSelection(ChannelKey value, boolean active) {
		useActive = active;
		if (active) {
			this.activeValue = value;
		} else {
			this.fallbackValue = value;
		}
	}
	
	public ChannelKey getActiveValue() {
		return activeValue;
	}
	
	public void setActiveValue(ChannelKey value, boolean locked) {
		if (value != null) {
			this.activeValue = value;
			useActive = true;
			this.locked = locked;
		} else {
			this.activeValue = null;
			useActive = false;
			this.locked = false;
		}
	}

	
	public ChannelKey getFallbackValue() {
		return fallbackValue;
	}
		
	public ChannelKey resolveValue() {
		return useActive ? activeValue : (fallbackValue != null ? fallbackValue : 
			AppGlobals.getSettings().getRemoteConfig());
	}
	
	public boolean isLocked() {
		return useActive && locked;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof TranscoderSelection) {
			equals = useActive ? 
					activeValue.equals(((TranscoderSelection) o).getActiveValue()) : 
					fallbackValue.equals(((TranscoderSelection) o).getFallbackValue());
		}
		return equals;
	}

}
