/*
 * Answers the device capability queries with fixed values. DVR and cloud are on, while HD,
 * streaming, Wi-Fi, Bluetooth, multiroom and picture-in-picture are off. It reports two streams
 * and zero recordings and tuners.
 */
package unnamed;

public class RecordingDefaults implements DeviceCapabilities {

	@Override
	public int getMaxRecordings() {
		return 0;
	}

	@Override
	public int getMaxStreams() {
		return 2;
	}

	@Override
	public int getTunerCount() {
		return 0;
	}

	@Override
	public boolean supportsHd() {
		return false;
	}

	@Override
	public boolean supportsDvr() {
		return true;
	}

	@Override
	public boolean supportsStreaming() {
		return false;
	}

	@Override
	public int getSdCount() {
		// The SD, HD and remote counts come from ResourceIds constants rather than literals, so
		// their values follow that class.
		return ResourceIds.ON_TIME;
	}

	@Override
	public int getHdCount() {
		return ResourceIds.ON_TIME;
	}

	@Override
	public int getMaxRemoteCount() {
		return ResourceIds.FIVE_EPISODES;
	}

	@Override
	public boolean hasWifi() {
		return false;
	}

	@Override
	public boolean hasBluetooth() {
		return false;
	}

	@Override
	public boolean isMultiroom() {
		return false;
	}

	@Override
	public boolean supportsCloud() {
		return true;
	}

	@Override
	public boolean supportsPip() {
		return false;
	}

}
