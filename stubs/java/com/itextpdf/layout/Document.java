// Stands in for iText 7's com.itextpdf.layout.Document, over OpenPDF.
package com.itextpdf.layout;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Lays elements out top to bottom with OpenPDF. The page size and margins in effect at the
 * first add make the first page; later changes apply from the next page, as in iText.
 */
public class Document {
    private final PdfDocument pdfDocument;
    private float top = 36; // iText's default margins
    private float right = 36;
    private float bottom = 36;
    private float left = 36;
    private com.lowagie.text.Document pdf;
    private PdfWriter writer;

    public Document(PdfDocument pdfDoc) {
        pdfDocument = pdfDoc;
    }

    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        top = topMargin;
        right = rightMargin;
        bottom = bottomMargin;
        left = leftMargin;
    }

    public Document add(Paragraph paragraph) {
        // In a borderless full-width table: OpenPDF then writes it to the same content layer as
        // tables, so the page's text reads back in layout order.
        com.lowagie.text.Paragraph p = paragraph.toOpenPdf();
        PdfPTable holder = new PdfPTable(1);
        holder.setWidthPercentage(100);
        holder.setSpacingBefore(p.getSpacingBefore());
        holder.setSpacingAfter(p.getSpacingAfter());
        p.setSpacingBefore(0);
        p.setSpacingAfter(0);
        PdfPCell cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setPadding(0);
        cell.addElement(p);
        holder.addCell(cell);
        return put(holder);
    }

    public Document add(Table table) {
        return put(table.toOpenPdf(open().right() - pdf.left()));
    }

    public Document add(Image image) {
        return put(image.toOpenPdf());
    }

    public Document add(AreaBreak areaBreak) {
        open();
        writer.setPageEmpty(false); // always a new page, even after an empty one
        pdf.newPage();
        return this;
    }

    public void close() {
        open().close();
    }

    private Document put(Element element) {
        open().add(element);
        return this;
    }

    private com.lowagie.text.Document open() {
        PageSize size = pdfDocument.getDefaultPageSize();
        Rectangle page = new Rectangle(size.getWidth(), size.getHeight());
        if (pdf == null) {
            pdf = new com.lowagie.text.Document(page, left, right, top, bottom);
            writer = PdfWriter.getInstance(pdf, pdfDocument.getWriter());
            writer.setStrictImageSequence(true);
            pdf.open();
        } else { // takes effect from the next page
            pdf.setPageSize(page);
            pdf.setMargins(left, right, top, bottom);
        }
        return pdf;
    }
}
