/*
 * Holds an id, device series, label and alias for one transcoder. Equality compares ids alone,
 * ignoring case, so ids "ab" and "AB" are equal even when their labels differ.
 */
package unnamed;

/**
 * Describes the transcoder.
 */
public class TranscoderInfo {
	private String id;
	private DeviceSeries kind;
	private String label;
	private String alias;
	
	public TranscoderInfo(String id, DeviceSeries kind, String label, String alias) {
		this.id = id;
		this.kind = kind;
		this.label = label;
		this.alias = alias;
	}
	
	public String getId() {
		return id;
	}

	public String getAlias() {
		return alias;
	}
	
	public DeviceSeries getKind() {
		return kind;
	}
	
	public String getLabel() {
		return label;
	}
	
	@Override
	public boolean equals(Object o) {
		return !(o instanceof TranscoderInfo) ? 
				false : id.equalsIgnoreCase(((TranscoderInfo)o).getId());
	}
}
