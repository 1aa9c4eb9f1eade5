/*
 * Declares what a device reports about itself: numeric limits such as recordings, streams, tuners,
 * SD and HD counts and remotes, plus boolean feature flags.
 */
package unnamed;

/**
 * Device related capabilities.
 */
public interface DeviceCapabilities {
    int getMaxRecordings();

    int getMaxStreams();

    int getTunerCount();

    boolean supportsHd();

    boolean supportsDvr();

    boolean supportsStreaming();

    int getSdCount();

    int getHdCount();

    int getMaxRemoteCount();

    boolean hasWifi();

    boolean hasBluetooth();

    boolean isMultiroom();

    boolean supportsCloud();

    boolean supportsPip();
}
