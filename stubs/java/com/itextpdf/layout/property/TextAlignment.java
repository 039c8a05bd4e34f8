// Stands in for iText 7's com.itextpdf.layout.property.TextAlignment, over OpenPDF.
package com.itextpdf.layout.property;

public enum TextAlignment {
    LEFT,
    CENTER
}
