package unnamed;

public final class ActivityActionTask extends LambdaBase implements NullaryFunction {
    public final androidx.activity.OnBackPressedDispatcher activity;
    public final int kind;

    public ActivityActionTask(androidx.activity.OnBackPressedDispatcher activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 1 (a cancelled back gesture) does nothing: activity 1.2.4 tracks no gesture to
        // cancel. Kind 0 and every other value dispatch a back press.
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;

        androidx.activity.OnBackPressedDispatcher activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return unit;
            case 1:
                return unit;
            default:
                activity.onBackPressed();
                return unit;
        }
    }
}
