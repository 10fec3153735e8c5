package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The reader's loading options; load() hands them to the viewer's own configurator, which opens
 * the PDF on a background thread.
 */
public final class PdfLoadBuilder {

    public final PDFView pdfView;
    public final AssetSource source;
    public NightModeAware nightModeCallback;
    public PdfLoadListener loadListener;
    public boolean snapEnabled, flingEnabled, spacingEnabled, swipeEnabled;
    public int defaultPage;
    public String password;

    public PdfLoadBuilder(PDFView pdfView, AssetSource source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /**
     * The viewer sets its night mode afresh when a load starts, so the night-mode callback runs
     * once the document has loaded.
     */
    public final void load() {
        pdfView.fromSource(source)
                .defaultPage(defaultPage)
                .enableSwipe(swipeEnabled)
                .pageSnap(snapEnabled)
                .pageFling(flingEnabled)
                .autoSpacing(spacingEnabled)
                .password(password)
                .onError(loadListener)
                .onLoad(pages -> nightModeCallback.applyNightMode())
                .load();
    }
}
