/*
 * Waits 30 s on its own thread before the activation check asks for the streaming state again.
 */
package unnamed;

class ActivationWaitRunnable implements Runnable {
    final ActivationCheckStep step;

    ActivationWaitRunnable(ActivationCheckStep step) {
        this.step = step;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(30000L);
        } catch (InterruptedException e) {
            AppLogger.logInfo("CheckActivationStep", "Thread interrupted!!");

            // Just revert to getSvcInfo as no reqd to wait
            step.checkState = 100;
            // Returning here posts nothing to the handler.
            return;

        }
        // checkState is set before the message is posted.
        step.checkState = 101;
        step.handler.sendEmptyMessage(101);
    }
}
