/*
 * Runs one of several small deferred actions chosen by kind, casting target and argument to
 * whatever that kind needs. Kinds 0 to 7 open an overflow popup, update or unregister activity
 * recreation callbacks, or stop an activity by reflection. They also deliver a loaded typeface,
 * apply a pending view state, or report a rendered or failed PDF page part. Any other kind passes
 * argument to target as a ValueConsumer, and pairing a kind with the wrong objects fails with
 * ClassCastException when run.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.model.PagePart;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class TaskRunnable implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    /**
     * Takes target before argument, and flag is not stored.
     */
    public TaskRunnable(Object target, Object argument, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Always uses kind 5, and controller is not stored.
     */
    public TaskRunnable(EffectsController controller, ArrayList operations, ReceiverRegistry receiverRegistry) {
        this.kind = 5;
        this.target = operations;
        this.argument = receiverRegistry;
    }

    /**
     * Takes argument before target, the reverse of the first constructor, so swapping them breaks
     * the casts in run.
     */
    public TaskRunnable(Object argument, int kind, Object target) {

        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                OverflowPopup popup = (OverflowPopup) this.target;
                OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.argument;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuModelCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onMenuModeChange(menu);
                    }
                }

                View view = (View) presenter.menuView;
                // The popup is shown only while the menu view is attached to a window, since
                // showing needs a window token; a popup that is already showing is only recorded.
                if (view != null && view.getWindowToken() != null) {
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.showAt(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }
                // This is cleared on every normal return so that a later open request can post a
                // new runnable.
                presenter.postedOpenRunnable = null;
                return;
            case 1:
                ((RecreationCallbacks) this.target).currentActivity = this.argument;
                return;
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.argument);
                return;
            case 3:
                Object token = this.argument;
                Object receiver = this.target;
                try {
                    // Prefers the stop method that takes a reason string and falls back to the one
                    // without it.
                    Method method = ActivityRecreationHelper.stopActivityWithReason;
                    if (method != null) {

                        method.invoke(receiver, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreationHelper.stopActivity.invoke(receiver, token, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown, and other runtime exceptions are dropped. Exceptions thrown inside
                    // the reflected method arrive wrapped in InvocationTargetException and are
                    // logged below.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }

                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 4:
                DialogActionListener dialogActionListener = (DialogActionListener) this.target;
                Typeface typeface = (Typeface) this.argument;
                ((TypefaceCallback) dialogActionListener.payload).onTypefaceLoaded(typeface);

                return;
            case 5:
                ArrayList operations = (ArrayList) this.target;
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.argument;
                // The contains check lets this run at most once per registry: if the entry was
                // already removed, no state is applied.
                if (operations.contains(receiverRegistry)) {
                    operations.remove(receiverRegistry);
                    CursorMapper.applyViewState(receiverRegistry.owner.view, receiverRegistry.state);
                    return;
                }
                return;
            case 6:
                // Shows the rendered part through the viewer, which caches it and redraws.
                ((PageRenderHandler) this.argument).pdfView.onBitmapRendered((PagePart) this.target);
                return;
            case 7:
                PageRenderingException error = (PageRenderingException) this.target;

                // The failure is only logged, not rethrown.
                Log.e("PDFView", "Cannot open page " + error.getPage(), error.getCause());
                return;
            default:
                ((ValueConsumer) this.target).accept(this.argument);
                return;
        }
    }
}
