/*
 * Posted by RowProcessingThread to the UI thread; tells the adapter's listener2 that guide data
 * changed.
 */
package unnamed;

class ProcessingFinishedRunnable implements Runnable {
	final RowProcessingThread thread;

	ProcessingFinishedRunnable(RowProcessingThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		this.thread.adapter.listener2.onDataChanged();
	}
}
