package unnamed;

import java.io.Serializable;

/**
 * Reports a load result (code and data) to the loader's callback.
 */
public final class LoadTask implements Runnable {
    public final int code;
    public final int kind;
    public final AssetFileLoader loader;
    public final Serializable data;

    public LoadTask(int code, int kind, AssetFileLoader loader, Serializable data) {
        this.code = code;
        this.kind = kind;
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void run() {
        loader.callback.onResult(code, data);
    }
}
