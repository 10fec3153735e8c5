/*
 * Handles the two buttons of a color picker dialog: action code 0 only shows a cancel toast, and
 * any other code applies the picked color to the settings screen held in the dialog listener's
 * payload.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import study.danesh.sixth.Sett;

public final class ColorDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public final ColorPickerDialog owner;


    public ColorDialogListener(ColorPickerDialog dialog, int action) {
        this.action = action;
        this.owner = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                Toast.makeText(((Sett) this.owner.listener.payload).getApplicationContext(), "لغو", 0).show();
                return;
            default:
                ColorPickerDialog colorPickerDialog = this.owner;
                DialogActionListener dialogActionListener = colorPickerDialog.listener;
                int color = colorPickerDialog.getColor();
                // The color is stored in the static Sett.colBg, so it outlives this listener,
                // and is also applied at once to txt's background.
                Sett sett = (Sett) dialogActionListener.payload;
                Toast.makeText(sett.getApplicationContext(), "پس زمینه تغییر کرد", 0).show();
                Sett.colBg = color;
                sett.txt.setBackgroundColor(color);
                return;
        }
    }
}
