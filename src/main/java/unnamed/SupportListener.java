/*
 * Implemented by whatever reacts to the compatibility outcome: onSupported when the device can
 * play the streams, onUnsupported otherwise.
 */
package unnamed;

/**
 * Told whether the device can play the streams, once StreamCompatibilityChecker has decided.
 */
public interface SupportListener
{
    void onSupported();

    void onUnsupported();
}
