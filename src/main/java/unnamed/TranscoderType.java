/*
 * Lists three transcoder kinds, each carrying a label equal to its constant's name.
 */
package unnamed;

/**
 * Transcoder types.
 */
public enum TranscoderType {
	ExternalTranscoder("ExternalTranscoder"),
	EmbeddedTranscoder("EmbeddedTranscoder"),
	NotATranscoder("NotATranscoder");
	
	private String label;
	
	TranscoderType(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return this.label;
	}
}
