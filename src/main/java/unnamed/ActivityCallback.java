package unnamed;

import study.danesh.sixth.Promote;

/**
 * Records on the upgrade screen that the store connected (kind 1) or went away (kind 2).
 */
public final class ActivityCallback implements Runnable {
    public final Promote activity;
    public final int kind;

    public ActivityCallback(Promote activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.connected = kind == 1;
    }
}
