/*
 * Stops both scanners, releases the multicast lock if it is held, and clears the lock and the
 * scanning flag; it runs on its own thread through start or inline through run.
 */
package unnamed;

class ProbeStopper extends Thread {

    final BgManager adapter;

    ProbeStopper(BgManager adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.prober != null) {
            adapter.prober.stop();
        }
    
        if (adapter.scanner != null) {
            adapter.scanner.stop();
        }
    
        // Release failures are only logged, so the fields below are still reset.
        try {
            if ((adapter.multicastLock != null) && adapter.multicastLock.isHeld()) {
                adapter.multicastLock.release();
            }
        } catch (Exception e) {
            AppLogger.logInfoWithError("NetworkAdapter", "Multicast lock release", e);
        }

        adapter.multicastLock = null;
        adapter.scanning = false;
        AppLogger.logError("NetworkAdapter", "probe stopped");
    }
}
