/*
 * The chosen colour lives only in the slider positions. Moving any slider rebuilds the colour from
 * all three and repaints the swatch. The dialog is created here but not shown.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The colour picker: a preview strip above red, green and blue sliders that start at the current
 * colour; its buttons are ColorDialogListener 0 (cancel) and 1 (apply).
 */
public final class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener {
    public final AlertDialog dialog;
    public final DialogActionListener listener;
    public final SeekBar[] bars = new SeekBar[3];
    public final View preview;

    public ColorPickerDialog(Activity activity, int color, DialogActionListener listener) {
        this.listener = listener;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(activity);
        preview.setBackgroundColor(color);
        // 120 is in pixels, not dp, so the strip's height on screen varies with density.
        layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
        // Alpha is dropped and only the red, green and blue bytes seed the sliders, e.g.
        // 0xFF336699 gives 51, 102 and 153.
        int[] parts = {Color.red(color), Color.green(color), Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(activity);
            bars[i].setMax(255);
            bars[i].setProgress(parts[i]);
            // setProgress has already run by this point, so setup fires no change callback.
            bars[i].setOnSeekBarChangeListener(this);
            layout.addView(bars[i]);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle("رنگ زمینه")
                .setView(layout)
                .setPositiveButton("تایید", new ColorDialogListener(this, 1))
                .setNegativeButton("لغو", new ColorDialogListener(this, 0))
                .create();
    }

    /** The colour the sliders show. */
    public final int getColor() {
        // Always fully opaque, since Color.rgb sets alpha to 255; sliders at 51, 102 and 153 give
        // 0xFF336699.
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores which bar moved and reads all three, so the preview always matches getColor.
        preview.setBackgroundColor(getColor());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
