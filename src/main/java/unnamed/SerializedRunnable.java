/*
 * Runs an action under the adapter's lock after waiting while paused is set; wait releases the
 * lock so resume can wake it. Any Throwable is caught and dropped.
 */
package unnamed;

class SerializedRunnable implements Runnable {
	final GuideGridAdapter adapter;
	final Runnable action;

	SerializedRunnable(GuideGridAdapter adapter, Runnable action) {
		this.adapter = adapter;
		this.action = action;
	}

	@Override
	public void run() {
		synchronized (this.adapter.lock) {
			try {
				while (this.adapter.paused) {
					this.adapter.lock.wait();
				}
				this.action.run();
				return;
			} catch (Throwable t) {
			}
		}
	}
}
