// Stands in for iText 7's com.itextpdf.kernel.pdf.PdfDocument, over OpenPDF.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.PageSize;

public class PdfDocument {
    private final PdfWriter writer;
    private PageSize defaultPageSize = PageSize.A4;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    /** Size of pages created from now on (set it before the first add for the first page). */
    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    /** iText API; read by layout.Document. */
    public PageSize getDefaultPageSize() {
        return defaultPageSize;
    }

    /** iText API; read by layout.Document. */
    public PdfWriter getWriter() {
        return writer;
    }
}
