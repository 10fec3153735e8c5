package unnamed;

/**
 * Gives a window's navigation or status bars their light look.
 */
public abstract class ImmersiveBase {
    public final int kind;

    public ImmersiveBase(int kind) {
        this.kind = kind;
    }

    public abstract void setLightNavigationBars();

    public abstract void setLightStatusBars();
}
