/*
 * On click, puts code on the system clipboard as a plain-text clip labelled "device code",
 * replacing any earlier clip. It then shows a short toast confirming the copy.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import study.danesh.sixth.Contact;

/**
 * Copies the device code to the clipboard and tells the user.
 */
public final class CopyCodeClickListener implements View.OnClickListener {
    public final Contact activity;
    public final String code;

    public CopyCodeClickListener(Contact activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // The clipboard service is looked up on each click through the held Contact activity
        // rather than cached.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("device code", code));
        Toast.makeText(activity, "کد دستگاه کپی شد", Toast.LENGTH_SHORT).show();
    }
}
