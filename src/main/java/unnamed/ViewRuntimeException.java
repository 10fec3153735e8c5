/*
 * Unchecked Android runtime exception that carries a message and no cause.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ViewRuntimeException extends AndroidRuntimeException {
    public ViewRuntimeException(String message) {
        super(message);
    }
}
