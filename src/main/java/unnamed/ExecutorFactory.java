package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Makes the executor that background loading runs on.
 */
public final class ExecutorFactory {
    public static Executor create() {
        return Executors.newSingleThreadExecutor();
    }
}
