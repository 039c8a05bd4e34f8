// Stands in for iText 7's com.itextpdf.layout.element.Cell, over OpenPDF.
package com.itextpdf.layout.element;

import com.lowagie.text.pdf.PdfPCell;
import java.util.ArrayList;
import java.util.List;

/** A bordered table cell (0.5 pt border, 2 pt padding, like iText's default). */
public class Cell {
    private final List<Paragraph> content = new ArrayList<>();

    public Cell add(Paragraph paragraph) {
        content.add(paragraph);
        return this;
    }

    PdfPCell toOpenPdf() {
        PdfPCell cell = new PdfPCell();
        for (Paragraph p : content) {
            cell.addElement(p.toOpenPdf());
        }
        return cell;
    }
}
