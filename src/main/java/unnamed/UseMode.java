package unnamed;

/**
 * Specifies which channel flag decides whether a channel is used.
 */
public enum UseMode {
    /**
     * AbstractAppConfig always answers UseReceived.
     */
    UseReceived, // check Channel.getIsReceived()
    UseEntitled  // check Channel.getIsEntitled() 
}
