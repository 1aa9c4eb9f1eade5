/*
 * Identifies a channel source by a name and a number, with case-insensitive name matching, so it
 * can serve as a hash key.
 */
package unnamed;

import java.util.Locale;

public class ChannelKey
{
	private String name;
	private int number;

	public ChannelKey(String name, int number)
	{
		this.name = name;
		this.number = number;
	}

    /**
     * A null instruction falls back to the remote host and port from the global settings, so the
     * key then names the configured default server.
     */
    public ChannelKey(ServiceLocationInstruction serviceLocationInstruction ) {
        if (null == serviceLocationInstruction){
            AppConfig settings = AppGlobals.getSettings();
            this.name = settings.getRemoteHost();
            this.number = settings.getRemotePort();
        } else {
            this.name = serviceLocationInstruction.getServer();
            this.number = serviceLocationInstruction.getPort();
        }
    }

    public String getName()
	{
		return name;
	}

	public int getNumber()
	{
		return number;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof ChannelKey)) return false;
		// Name comparison ignores case, so ("Host", 443) equals ("host", 443), while the number
		// must match exactly.
		return name.equalsIgnoreCase(((ChannelKey)o).getName()) && number == ((ChannelKey)o).getNumber();
	}

	@Override
	public int hashCode()
	{
		// Lowercasing with a fixed locale gives names that are equal under equalsIgnoreCase the
		// same hash. Both keys above give "host".hashCode() * 31 + 443.
		return (name == null ? 0 : name.toLowerCase(Locale.US).hashCode()) * 31 + number;
	}
}
