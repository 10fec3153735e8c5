/*
 * Handles the back key by the code given at construction. Code 0 swaps the main screen's dialog
 * for an exit question whose Yes button fades in and finishes the screen. Codes 11 and 12 run the
 * readers' back-button listeners with no view, and other codes finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;

import study.danesh.sixth.Asl;
import study.danesh.sixth.R;
import study.danesh.sixth.pdfNem;
import study.danesh.sixth.pdfVi;

/**
 * The back-key behaviour of a screen, picked by code: 0 asks the main screen's exit question,
 * 11 and 12 save the reader's position as the readers' back buttons do, any other code closes the
 * screen.
 */
public final class ValueObserver extends OnBackPressedCallback {
    public final Activity activity;
    public final int code;

    public ValueObserver(Activity activity, int code) {
        // true enables the callback at once, so it takes the back key as soon as it is added to a
        // dispatcher.
        super(true);
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (code) {
            case 0: {
                // Code 0 needs an Asl activity, else this cast throws.
                Asl asl = (Asl) activity;
                asl.dismissDialog();
                Dialog dialog = new Dialog(asl, R.style.custom_window);
                dialog.setContentView(R.layout.exit_dialog);
                dialog.setTitle("خروج از برنامه");
                Button btnYes = dialog.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(v -> {
                    dialog.dismiss();
                    asl.finish();
                });
                dialog.findViewById(R.id.btnNo).setOnClickListener(new BackClickListener(2, dialog));
                dialog.setOnDismissListener(new DialogDismissListener(asl, btnYes));
                asl.mainDialog = dialog;
                dialog.show();
                asl.animation = AnimationUtils.loadAnimation(asl, android.R.anim.fade_in);
                asl.animation.setAnimationListener(asl);
                btnYes.startAnimation(asl.animation);
                return;
            }
            case 11:
                // The listener is given null for its view, so its onClick must not use the view.
                new NemClickListener((pdfNem) activity, 2).onClick(null);
                return;
            case 12:
                new ViClickListener((pdfVi) activity, 1).onClick(null);
                return;
            default:
                activity.finish();
        }
    }
}
