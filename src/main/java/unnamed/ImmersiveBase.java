package unnamed;

/**
 * Switches a window's bars in and out of their immersive look.
 */
public abstract class ImmersiveBase {
    public final int kind;

    public ImmersiveBase(int kind) {
        this.kind = kind;
    }

    public abstract void enterImmersive();

    public abstract void exitImmersive();
}
