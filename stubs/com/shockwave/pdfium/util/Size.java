/*
 * Stand-in for the native PDF renderer's size type (see PdfiumCore): a width and height in pixels.
 */
package com.shockwave.pdfium.util;

public class Size {
    private final int width, height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
