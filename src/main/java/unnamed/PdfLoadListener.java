package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Tells the reader's user when its PDF can't be opened.
 */
public final class PdfLoadListener implements OnErrorListener {

    public final Activity activity;

    public PdfLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, "خطا در بارگذاری فایل", Toast.LENGTH_SHORT).show();
    }
}
