/*
 * Holds one channel's id, name, number, sub-channel, ordering values, logo and icon links and
 * quality as a mutable bean filled through setters. No value is checked or derived: numbers stay 0
 * and strings stay null until they are set.
 */
package unnamed;

public class ChannelInfo
{
	private int channelId;
	private String channelName;
	
	private int channelNumber;
    private int subChannel;
    private int sortOrder;
    private int position;
    
    /**
     * Logo and icon links are stored exactly as given, without parsing or resolving.
     */
    private String logoUrl;
	private String iconUrl;
	private int quality;


    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

    public int getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(int channelNumber) {
        this.channelNumber = channelNumber;
    }

    public int getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(int subChannel) {
        this.subChannel = subChannel;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setQuality(int quality) {
		this.quality = quality;
	}
}
