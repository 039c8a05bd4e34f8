// Stands in for iText 7's com.itextpdf.layout.property.HorizontalAlignment, over OpenPDF.
package com.itextpdf.layout.property;

public enum HorizontalAlignment {
    CENTER
}
