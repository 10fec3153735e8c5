package unnamed;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * The viewer that rendered pages are handed to.
 */
public final class PageRenderHandler {
    public PDFView pdfView;
}
