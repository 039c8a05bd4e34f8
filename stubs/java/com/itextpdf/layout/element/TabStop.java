// Stands in for iText 7's com.itextpdf.layout.element.TabStop, over OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.TabAlignment;

/** A right-aligned stop: the text after a Tab ends this many points from the paragraph's left edge. */
public class TabStop {
    final float tabPosition;

    public TabStop(float tabPosition, TabAlignment tabAlignment) {
        this.tabPosition = tabPosition;
    }
}
