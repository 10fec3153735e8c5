/*
 * Holds what one asset load needs and hands the work to an executor. The constructor stores the
 * executor, callback, name and target file, and picks a byte key by the running SDK level.
 * openAssetStream opens a named asset through a file descriptor. enqueue wraps this loader and a
 * payload in a LoadTask with a fixed second argument of 2 and runs it on the executor. The loaded
 * flag starts false, and no shown method writes loaded, segments or cachedBytes.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public final Executor executor;
    public final String name;
    public final File file;
    public final byte[] key;
    public AssetEntry[] segments;
    public boolean loaded;
    public byte[] cachedBytes;
    public final LoadCallback callback;

    public AssetFileLoader(AssetManager assets, Executor executor, LoadCallback callback, String name, File file) {
        this.loaded = false;
        this.executor = executor;
        this.callback = callback;
        this.name = name;
        this.file = file;

        int sdk = Build.VERSION.SDK_INT;
        byte[] key;
        // Levels below 24 or above 34 get a null key. Levels 24 and 25 share one key, 28 to 30
        // share another and 31 to 34 share a third, while 26 and 27 each have their own. For
        // example, SDK 29 takes the 28-to-30 key.
        if (sdk < 24 || sdk > 34) {
            key = null;
        } else {
            switch (sdk) {
                case 24:
                case 25:
                    key = ResourceColors.KEY_24_25;
                    break;
                case 26:
                    key = ResourceColors.KEY_26;
                    break;
                case 27:
                    key = ResourceColors.KEY_27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = ResourceColors.KEY_28_30;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    key = ResourceColors.KEY_31_34;
                    break;
                // Not reached, because the range check above already gives levels outside 24 to 34
                // a null key.
                default:
                    key = null;
                    break;
            }
        }
        this.key = key;
    }

    /**
     * openFd only succeeds for assets stored uncompressed in the package. When the failure message
     * mentions compression, the callback's onCompressed is told. Every FileNotFoundException
     * returns null rather than throwing, so callers must check for null, while other IOExceptions
     * still propagate.
     */
    public final FileInputStream openAssetStream(AssetManager assets, String name) throws IOException {
        try {
            AssetFileDescriptor afd = assets.openFd(name);
            return afd.createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
                callback.onCompressed();
            }
            return null;
        }
    }

    /**
     * Each call builds a new LoadTask, and whether tasks run one at a time depends on the executor
     * passed in.
     */
    public final void enqueue(int mode, Serializable data) {
        LoadTask task = new LoadTask(mode, 2, this, data);
        executor.execute(task);
    }
}
