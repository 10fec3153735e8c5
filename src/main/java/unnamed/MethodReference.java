package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * A reference to the no-argument method name of receiver (declared by owner), called by invoke.
 * The arity, signature and flags only describe it.
 */
public final class MethodReference {
    public final Object receiver;
    public final Class owner;
    public final String name;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
    }

    public final void invoke() {
        try {
            owner.getMethod(name).invoke(receiver);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
