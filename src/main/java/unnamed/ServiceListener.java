/*
 * Callbacks for the start, integer progress and finish of some operation.
 */
package unnamed;

public interface ServiceListener {

	public void onStart();

	public void onProgress(int progress);

	public void onFinish();

}
