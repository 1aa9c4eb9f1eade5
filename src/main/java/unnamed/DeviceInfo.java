/*
 * Holds a device's name, network address and port, serial, model and integer version as plain
 * mutable fields, with one getter and one setter per field and no checks on any value.
 */
package unnamed;

public class DeviceInfo 
{
	private String name;
	private String address;
	/**
	 * Port and version read as 0 until set, and no range is enforced on either.
	 */
	private int port;
	private String serial;
	private String model;
	private int version;
	
	public String getName()
	{
		return name;
	}
	
	public void setName(final String name)
	{
		this.name = name;
	}

	public String getAddress()
	{
		return address;
	}
	
	public void setAddress(final String address)
	{
		this.address = address;
	}

	public int getPort()
	{
		return port;
	}
	
	public void setPort(final int port)
	{
		this.port = port;
	}

	public String getSerial()
	{
		return serial;
	}
	
	public void setSerial(final String serial)
	{
		this.serial = serial;
	}

	public String getModel()
	{
		return model;
	}
	
	public void setModel(final String model)
	{
		this.model = model;
	}
	
	public int getVersion()
	{
		return version;
	}
	
	public void setVersion(final int version)
	{
		this.version = version;
	}
}
