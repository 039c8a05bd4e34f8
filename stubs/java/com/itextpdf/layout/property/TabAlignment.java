// Stands in for iText 7's com.itextpdf.layout.property.TabAlignment, over OpenPDF.
package com.itextpdf.layout.property;

public enum TabAlignment {
    RIGHT
}
