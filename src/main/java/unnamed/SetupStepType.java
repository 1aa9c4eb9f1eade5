package unnamed;

/**
 * A step to be performed during streaming setup.
 * 
 */
public enum SetupStepType {
    /**
     * Checking Software Version.
     */
    CHECKING_SOFTWARE_VERSION,

    /**
     * Checking activation status.
     */
    CHECKING_ACTIVATION_STATUS,

    /**
     * Initiating or waiting for streaming device to link with the
     * transcoder.
     */
    LINKING_STREAMING_DEVICE,

    /**
     * Initiating or waiting for out of home streaming to be initialized.
     */
    SETTING_UP_OOH_STREAMING
}
