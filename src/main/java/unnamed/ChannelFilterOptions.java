/*
 * Holds the channel filter choices as two parallel arrays: the label at index i goes with the id
 * at the same index.
 */
package unnamed;

public class ChannelFilterOptions {
	public static final int[] noIds = {};
	public static final String[] filterLabels = { "All Channels", "Received Channels", "Favorite Channels", "Streamable Channels" };
	public static final int[] filterIds = { ResourceIds.ALL_CHANNELS, ResourceIds.MY_CHANNELS, ResourceIds.FAVORITE_CHANNELS, ResourceIds.STREAMING_CHANNELS};
	public static final int[] noOtherIds = {};
}
