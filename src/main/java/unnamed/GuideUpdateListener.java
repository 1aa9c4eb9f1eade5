package unnamed;

/**
 * Told by the guide when its data has changed, so the client can refresh its list.
 */
public interface GuideUpdateListener {

	/**
	 * Called after the guide data changed.
	 */
	void onDataChanged();
}
