// Stands in for iText 7's com.itextpdf.layout.element.Table, over OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.HorizontalAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import java.util.ArrayList;
import java.util.List;

/** Column widths in points, shrunk proportionally if wider than the space between the margins. */
public class Table {
    private final float[] columnWidths;
    private final List<Cell> cells = new ArrayList<>();
    private HorizontalAlignment horizontalAlignment; // null: left, as in iText
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private float marginLeft;

    public Table(float[] pointColumnWidths) {
        columnWidths = pointColumnWidths.clone();
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    public Table setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    public Table setMargins(float top, float right, float bottom, float left) {
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        marginLeft = left;
        return this;
    }

    /** Bridge for layout.Document, not iText API: the OpenPDF table for a column of the given width. */
    public PdfPTable toOpenPdf(float availableWidth) {
        PdfPTable table = new PdfPTable(columnWidths);
        for (Cell cell : cells) {
            table.addCell(cell.toOpenPdf());
        }
        if (cells.size() % columnWidths.length != 0) { // keep a short last row, without borders
            table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            table.completeRow();
        }
        float total = 0;
        for (float w : columnWidths) {
            total += w;
        }
        PdfPTable result = table;
        float sideMargins = marginLeft + marginRight;
        if (sideMargins > 0) { // side margins: an invisible one-cell table padded by them
            result = new PdfPTable(1);
            PdfPCell holder = new PdfPCell(table);
            holder.setBorder(Rectangle.NO_BORDER);
            holder.setPadding(0);
            holder.setPaddingLeft(marginLeft);
            holder.setPaddingRight(marginRight);
            result.addCell(holder);
        }
        result.setTotalWidth(Math.min(total + sideMargins, availableWidth));
        result.setLockedWidth(true);
        result.setHorizontalAlignment(horizontalAlignment == HorizontalAlignment.CENTER
                ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
        result.setSpacingBefore(marginTop);
        result.setSpacingAfter(marginBottom);
        return result;
    }
}
