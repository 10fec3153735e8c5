package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Receives the outcome of a load: the loaded document, or the error. Also holds small static
 * helpers that other classes share.
 */
public abstract class ResultCallback2 {

    public abstract void onSuccess(DocumentHandle document);

    public abstract void onError(Throwable e);

    /** Whether value is a number equal to code (a store's response code, for one). */
    public static boolean isOk(Object value, int code) {
        return value instanceof Number && ((Number) value).longValue() == code;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static float[] copyOf(float[] values, int length) {
        return Arrays.copyOf(values, length);
    }

    /** A single background thread for work that must not run on the caller's thread. */
    public static Executor defaultExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
