package unnamed;

/**
 * The connection failure of callback: hands the reason to the screen's handler.
 */
public final class ErrorTask implements RequestDispatcher {
    public final ErrorHandler handler;

    public ErrorTask(ConnectionCallback callback, ErrorHandler handler, int kind) {
        this.handler = handler;
    }

    public final void report(Throwable reason) {
        handler.handle(reason);
    }

    @Override
    public final Object dispatch(Object reason) {
        report((Throwable) reason);
        return reason;
    }
}
