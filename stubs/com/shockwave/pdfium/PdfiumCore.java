/*
 * Stand-in for the native PDF renderer (pdfium), which can't run here. It reads the page count
 * (the /Pages object's /Count) and each page's /MediaBox from the PDF's own objects, which is
 * enough for the app's plain, uncompressed PDFs, and draws every page as a plain white page with
 * its number. The password is not needed for such files and is ignored.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages\\b");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page\\b(?!s)");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the whole file; the descriptor is closed once it is read. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return newDocument(in.readAllBytes(), password);
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF file");
        }
        int count = 0;
        float[] inherited = {595, 842};
        List<float[]> sizes = new ArrayList<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(1);
            Matcher box = MEDIA_BOX.matcher(body);
            float[] size = box.find() ? new float[]{
                    Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                    Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2))} : null;
            if (PAGES.matcher(body).find()) {
                Matcher m = COUNT.matcher(body);
                // Nested page trees count their own pages; the root holds the largest count.
                if (m.find()) count = Math.max(count, Integer.parseInt(m.group(1)));
                if (size != null) inherited = size;
            } else if (PAGE.matcher(body).find()) {
                sizes.add(size != null ? size : inherited);
            }
        }
        if (count == 0 || sizes.isEmpty()) {
            throw new IOException("No pages in the PDF file");
        }
        return new PdfDocument(count, sizes);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageCount;
    }

    /** Pages are read with the document, so opening one needs no work. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    private float[] points(PdfDocument doc, int pageIndex) {
        return doc.pageSizes.get(Math.min(pageIndex, doc.pageSizes.size() - 1));
    }

    /** The page size in pixels at the screen's density (a point is 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int pageIndex) {
        float[] p = points(doc, pageIndex);
        return new Size((int) (p[0] * densityDpi / 72), (int) (p[1] * densityDpi / 72));
    }

    /** Draws the page, scaled to sizeX x sizeY and placed at startX, startY, into the bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, boolean renderAnnot) {
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(startX, startY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, sizeX, sizeY, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sizeY / 10f);
        canvas.drawText(String.valueOf(pageIndex + 1), sizeX / 2f, sizeY / 2f, paint);
    }

    /** Everything was read when the document was opened, so nothing is left to release. */
    public void closeDocument(PdfDocument doc) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return Collections.emptyList();
    }

    /** Maps a rectangle in page points (origin bottom left) to device pixels; rotation is not used. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        float[] p = points(doc, pageIndex);
        float sx = sizeX / p[0], sy = sizeY / p[1];
        return new RectF(startX + coords.left * sx, startY + (p[1] - coords.top) * sy,
                startX + coords.right * sx, startY + (p[1] - coords.bottom) * sy);
    }
}
