package unnamed;

/**
 * Hears how an asset load went; clazz names the class it loads for.
 */
public abstract class LoadCallback {
    public Class clazz;

    /** The asset is stored compressed and cannot be opened as a file. */
    public abstract void onCompressed();

    public abstract void onResult(int code, Object data);
}
