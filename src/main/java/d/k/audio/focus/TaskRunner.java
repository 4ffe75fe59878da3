/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread created by
 * the first execute call; the synchronized methods keep it to one instance and one executor.
 */
package d.k.audio.focus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    public static TaskRunner instance;
    public ExecutorService executor;

    public static TaskRunner getInstance() {
        synchronized (TaskRunner.class) {
            if (instance == null) {
                instance = new TaskRunner();
            }
        }
        return instance;
    }

    public synchronized void execute(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }
}
