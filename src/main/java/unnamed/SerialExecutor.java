/*
 * Runs submitted commands one at a time on the wrapped TaskExecutor. Each command is queued inside
 * a SerialTaskWrapper. scheduleNext polls the next one into current and hands it on. lock guards
 * both the queue and current.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final TaskExecutor executor;
    public Runnable current;

    public SerialExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            this.current = this.tasks.poll();
            if (this.current != null) {
                this.executor.execute(this.current);
            }
        }
    }

    @Override
    public final void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new SerialTaskWrapper(this, 0, command));
            // A task is started only when none is current; otherwise the new wrapper waits in the
            // queue for a later scheduleNext.
            if (this.current == null) {
                this.scheduleNext();
            }

        }
    }
}
