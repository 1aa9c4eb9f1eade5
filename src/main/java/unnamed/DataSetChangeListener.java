package unnamed;

/**
 * Provides a callback for data that is changed in an asychronous way to enable the client's
 * UI to update as necessary.
 * 
 */
public interface DataSetChangeListener {

	/**
	 * It should call a BaseAdapter.notifyDataSetChanged() method.
	 */
	void notifyDataSetChanged();
}
