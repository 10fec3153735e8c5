package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the tasks a SerialExecutor hands on.
 */
public interface TaskExecutor extends Executor {
}
