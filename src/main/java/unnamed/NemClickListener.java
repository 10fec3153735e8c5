/*
 * Handles three taps from the PDF reader screen, picked by the action code fixed at construction:
 * code 1 opens a page-jump dialog, code 0 shares the current asset PDF, and any other code saves
 * the reading position and closes the screen. The jump dialog passes its input field and the
 * dialog itself to separate button and editor listeners. Sharing first copies the asset into the
 * cache directory, because a content URI can only be made for a file there.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import study.danesh.sixth.R;
import study.danesh.sixth.pdfNem;

public final class NemClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick; it never changes after construction.
     */
    public final int action;

    public final pdfNem activity;

    public NemClickListener(pdfNem activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 1:
                final Dialog dialog = new Dialog(this.activity, R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");
                Window window = dialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();
                final EditText editText = (EditText) dialog.findViewById(R.id.goEdt);
                // Both listeners get the same field and dialog, so either the button or the
                // keyboard's editor action can act on the typed value.
                editText.requestFocus();
                ((Button) dialog.findViewById(R.id.goBtn)).setOnClickListener(new JumpButtonListener(this, editText, dialog));
                editText.setOnEditorActionListener(new PageInputListener(this, editText, dialog));
                return;
            case 0:
                // The asset path is built from the "id" entry of the activity's details map: an id
                // of 12 gives nem/12.pdf, and a missing id appends the text null.
                StringBuilder pathBuilder = new StringBuilder();
                pdfNem shareActivity = (pdfNem) this.activity;
                pathBuilder.append("nem/");
                pathBuilder.append(shareActivity.details.get("id"));
                pathBuilder.append(".pdf");
                String assetPath = pathBuilder.toString();
                InputStream input = null;
                OutputStream output = null;
                try {
                    input = shareActivity.getAssets().open(assetPath);
                    StringBuilder nameBuilder = new StringBuilder();
                    nameBuilder.append(shareActivity.details.get("id"));
                    nameBuilder.append(".pdf");
                    // The copy goes to the cache directory under the same file name, and
                    // FileOutputStream truncates any earlier copy, so each share sends a fresh
                    // file.
                    File file = new File(shareActivity.getCacheDir(), nameBuilder.toString());
                    output = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; only then
                    // are the streams flushed and closed and the share started.
                    while (true) {
                        int read = input.read(buffer);
                        if (read != -1) {
                            output.write(buffer, 0, read);
                        } else {
                            output.flush();
                            output.close();
                            input.close();
                            // The authority is the package name plus .provider and must match the
                            // app's configured FileProvider; on a mismatch getUriForFile throws
                            // IllegalArgumentException, which the IOException handler does not
                            // catch.
                            Uri uri = FileProvider.getUriForFile(shareActivity, shareActivity.getApplicationContext().getPackageName() + ".provider", file);
                            if (uri != null) {
                                // The intent carries the cached file's content URI as its stream
                                // extra with a PDF type, and a chooser wraps it so the user picks
                                // the receiving app.
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("application/pdf");
                                intent.putExtra("android.intent.extra.STREAM", uri);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareActivity.startActivity(Intent.createChooser(intent, "اشتراک گذاری PDF"));
                                return;
                            }
                            return;
                        }
                    }
                } catch (IOException e) {
                    // Any failure to open, read or write the file closes the streams, logs the
                    // error and shows a short toast; nothing is shared.
                    e.printStackTrace();
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                    Toast.makeText(shareActivity, "خطا در بارگذاری فایل", 0).show();
                    return;
                }
            default:
                // Every action code other than 0 and 1 ends here. The current page is stored under
                // pdfNi_ plus nemId, so each document keeps its own position (pdfNi_7 for nemId
                // 7), and lastPdfNi records which document was open.
                pdfNem closingActivity = (pdfNem) this.activity;
                SharedPreferences.Editor edit = closingActivity.getSharedPreferences("shpre", 0).edit();
                StringBuilder keyBuilder = new StringBuilder();
                keyBuilder.append("pdfNi_");
                keyBuilder.append(closingActivity.nemId);
                edit.putInt(keyBuilder.toString(), closingActivity.pdfView.getCurrentPage());
                edit.putString("lastPdfNi", closingActivity.nemId);
                edit.putBoolean("salina", false);
                // commit writes synchronously, so the values are saved before finish closes the
                // activity.
                edit.commit();
                closingActivity.finish();
                return;
        }
    }
}
