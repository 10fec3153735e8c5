package unnamed;

/**
 * The request code shared by activity result dispatches.
 */
public final class ActivityState {
    public static int requestCode;
}
