package unnamed;

/**
 * Receives devices from BgManager.saveDevice: transcoders as updated, others as added.
 */
public interface DeviceListener {

    public void onDeviceUpdated(ProbeResult result);
    public void onDeviceAdded(ProbeResult result);

}
