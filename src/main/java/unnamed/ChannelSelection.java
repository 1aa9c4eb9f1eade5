/*
 * Pairs a ChannelKey with a display name and an on/off flag for that channel.
 */
package unnamed;

public class ChannelSelection
{
	private ChannelKey channel;
	private String name;
	/**
	 * New selections start enabled until setEnabled(false) is called.
	 */
	private boolean enabled = true;

	public ChannelSelection(ChannelKey channel, String name)
	{
		this.channel = channel;
		this.name = name;
	}

	public boolean getEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public ChannelKey getChannel()
	{
		return channel;
	}

	public String getName()
	{
		return name;
	}
}
