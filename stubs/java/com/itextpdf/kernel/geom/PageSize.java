// Stands in for iText 7's com.itextpdf.kernel.geom.PageSize, over OpenPDF.
package com.itextpdf.kernel.geom;

public class PageSize {
    public static final PageSize A4 = new PageSize(595, 842);

    private final float width;
    private final float height;

    private PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The same size turned sideways (A4 becomes 842 x 595 landscape). */
    public PageSize rotate() {
        return new PageSize(height, width);
    }

    /** iText API; read by layout.Document. */
    public float getWidth() {
        return width;
    }

    /** iText API; read by layout.Document. */
    public float getHeight() {
        return height;
    }
}
