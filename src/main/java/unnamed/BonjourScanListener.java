/*
 * An implementer gets one call per result and returns nothing to the scan.
 */
package unnamed;

/**
 * Receives each device that the Bonjour probe or the IP scan finds.
 */
public interface BonjourScanListener {

    public void onDeviceFound(ProbeResult result);

}
