/*
 * Static holder for one process-wide single-thread executor. Tasks run in submission order, so a
 * slow task delays every task queued after it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background tasks, one after the other, on a shared worker thread.
 */
public final class TaskExecutor
{
    /**
     * Created when the class loads and never shut down here, so its worker thread stays for later
     * tasks.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Private constructor; only the static execute method is meant to be used.
     */
    private TaskExecutor()
    {
    }

    public static void execute(Runnable task)
    {
        executor.execute(task);
    }
}
