// Stands in for iText 7's com.itextpdf.layout.element.AreaBreak, over OpenPDF.
package com.itextpdf.layout.element;

/** Added to a Document, starts a new page. */
public class AreaBreak {
}
