package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public final class ActivityActionTask extends LambdaBase implements NullaryFunction {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public ActivityActionTask(OnBackPressedDispatcher dispatcher, int kind) {
        super(0);
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // Kind 1 (a cancelled back gesture) does nothing: activity 1.2.4 tracks no gesture to
        // cancel. Kind 0 and every other value dispatch a back press.
        UnitResult unit = UnitResult.INSTANCE;

        switch (this.kind) {
            case 0:
                dispatcher.onBackPressed();
                return unit;
            case 1:
                return unit;
            default:
                dispatcher.onBackPressed();
                return unit;
        }
    }
}
