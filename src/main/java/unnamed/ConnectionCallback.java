package unnamed;

/**
 * What the store connection tells the screen: connected, failed (with the reason) or
 * disconnected. stopAction ends the connection.
 */
public final class ConnectionCallback {
    public final MethodReference stopAction;
    public CallbackTask onConnected;
    public ErrorTask onFailed;
    public CallbackTask onDisconnected;

    public ConnectionCallback(MethodReference stopAction) {
        this.stopAction = stopAction;
    }
}
