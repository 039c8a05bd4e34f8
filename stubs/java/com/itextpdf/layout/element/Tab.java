// Stands in for iText 7's com.itextpdf.layout.element.Tab, over OpenPDF.
package com.itextpdf.layout.element;

/** Moves the following text of a Paragraph to its next TabStop (rendered as padding spaces). */
public class Tab {
}
