// Stands in for iText 7's com.itextpdf.layout.element.Paragraph, over OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.TextAlignment;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Text in Helvetica; style, size and margins apply to the whole paragraph, as the app uses them. */
public class Paragraph {
    private final List<Object> parts = new ArrayList<>(); // String or Tab
    private final List<TabStop> tabStops = new ArrayList<>();
    private float fontSize = 12;
    private boolean bold;
    private boolean underline;
    private TextAlignment textAlignment = TextAlignment.LEFT;
    private float marginTop = 4; // iText's paragraph default
    private float marginRight;
    private float marginBottom = 4;
    private float marginLeft;

    public Paragraph(String text) {
        parts.add(text);
    }

    public Paragraph add(String text) {
        parts.add(text);
        return this;
    }

    public Paragraph add(Tab tab) {
        parts.add(tab);
        return this;
    }

    public Paragraph addTabStops(TabStop... stops) {
        Collections.addAll(tabStops, stops);
        return this;
    }

    public Paragraph setBold() {
        bold = true;
        return this;
    }

    public Paragraph setUnderline() {
        underline = true;
        return this;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public Paragraph setMargins(float top, float right, float bottom, float left) {
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        marginLeft = left;
        return this;
    }

    public Paragraph setMarginTop(float value) {
        marginTop = value;
        return this;
    }

    public Paragraph setMarginLeft(float value) {
        marginLeft = value;
        return this;
    }

    /** Bridge for layout.Document and Cell, not iText API: the OpenPDF paragraph. */
    public com.lowagie.text.Paragraph toOpenPdf() {
        Font font = new Font(Font.HELVETICA, fontSize,
                (bold ? Font.BOLD : Font.NORMAL) | (underline ? Font.UNDERLINE : 0));
        BaseFont baseFont = font.getCalculatedBaseFont(false);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (parts.get(i) instanceof String) {
                text.append((String) parts.get(i));
                continue;
            }
            // A Tab: pad with spaces so the next text ends at the next stop (iText: 50 pt default stops).
            String line = text.substring(text.lastIndexOf("\n") + 1);
            float x = baseFont.getWidthPoint(line, fontSize);
            String next = i + 1 < parts.size() && parts.get(i + 1) instanceof String ? (String) parts.get(i + 1) : "";
            float target = (float) (Math.floor(x / 50) + 1) * 50;
            for (TabStop stop : tabStops) {
                if (stop.tabPosition > x) {
                    // Every stop is treated as right-aligned, so the following text is placed to
                    // end at the stop, unlike iText, which places the text by the stop's own
                    // alignment.
                    target = stop.tabPosition - baseFont.getWidthPoint(next, fontSize);
                    break;
                }
            }
            // The gap is filled with a whole number of spaces and never fewer than one, so the
            // text lands only near the stop, unlike iText, which positions it exactly.
            int spaces = Math.max(1, Math.round((target - x) / baseFont.getWidthPoint(' ', fontSize)));
            char[] pad = new char[spaces];
            Arrays.fill(pad, ' ');
            text.append(pad);
        }
        com.lowagie.text.Paragraph p = new com.lowagie.text.Paragraph(text.toString(), font);
        p.setLeading(0, 1.35f); // iText's default leading
        p.setAlignment(textAlignment == TextAlignment.CENTER ? Element.ALIGN_CENTER : Element.ALIGN_LEFT);
        p.setSpacingBefore(marginTop);
        p.setSpacingAfter(marginBottom);
        p.setIndentationLeft(marginLeft);
        p.setIndentationRight(marginRight);
        return p;
    }
}
