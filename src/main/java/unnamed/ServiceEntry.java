package unnamed;

/**
 * Pairs a transcoder with its channel selection. Either one may be null for the null-aware getters
 * below.
 */
public class ServiceEntry {

	private TranscoderInfo transcoder;
	private TranscoderSelection selection;

	public ServiceEntry(TranscoderInfo transcoder, TranscoderSelection selection) {
		this.transcoder = transcoder;
		this.selection = selection;
	}
	
	/**
	 * ServiceEntry method.
	 * Returns the transcoder information 
	 * @return the object in the ServiceEntry class 
	 */
	public TranscoderInfo getTranscoder() {
		return transcoder;
	}

	/**
	 * ServiceEntry method.
	 * Returns the information of the transcoder selection
	 * @return the object in the ServiceEntry class 
	 */
	public TranscoderSelection getSelection() {
		return selection;
	}

	public boolean isTranscoderSupported() {
		// A null transcoder counts as unsupported. Otherwise TivoSeriesUtils.isSeries3 decides
		// from the id.
		return transcoder == null ? false : TivoSeriesUtils.isSeries3(transcoder.getId()); 
	}
	
	public boolean isSelectionLocked() {
		return this.selection == null ? false : this.selection.isLocked();		
	}
	
	public String getTranscoderName() {
		return transcoder == null ? null : transcoder.getId();
	}
	
	/**
	 * Equal when the transcoder ids match ignoring case and the selections are equal. Both fields
	 * must be non-null on this side.
	 */
	@Override
	public boolean equals(Object o) {
		boolean equals = false;
		if (o instanceof ServiceEntry) {
			ServiceEntry another = (ServiceEntry)o;
			equals = transcoder.equals(another.getTranscoder()) && selection.equals(((ServiceEntry) o).getSelection());
		}
		return equals;
	}

}
