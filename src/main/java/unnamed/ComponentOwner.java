package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A component with a host context and optional arguments.
 */
public abstract class ComponentOwner {
    public Bundle arguments;

    public abstract Context getHostContext();
}
