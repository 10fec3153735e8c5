/*
 * Stand-in for the native PDF renderer's document (see PdfiumCore): the page sizes in points that
 * the stand-in read from the file.
 */
package com.shockwave.pdfium;

import android.graphics.RectF;

import java.util.List;

public class PdfDocument {
    final int pageCount;
    /** Width and height in points of each page, in file order. */
    final List<float[]> pageSizes;

    PdfDocument(int pageCount, List<float[]> pageSizes) {
        this.pageCount = pageCount;
        this.pageSizes = pageSizes;
    }

    /** Document information; the app's PDFs carry none the viewer shows. */
    public static class Meta {
    }

    /** An outline entry; the app's PDFs have no outline. */
    public static class Bookmark {
    }

    /** A link on a page; the app's PDFs have no links. */
    public static class Link {
        private RectF bounds;
        private Integer destPageIdx;
        private String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
