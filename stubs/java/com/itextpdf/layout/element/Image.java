// Stands in for iText 7's com.itextpdf.layout.element.Image, over OpenPDF.
package com.itextpdf.layout.element;

import com.itextpdf.io.image.ImageData;
import com.itextpdf.layout.property.HorizontalAlignment;
import java.io.IOException;

/** A picture at its natural size (1 px = 1 pt) unless setWidth / setMaxHeight scale it, keeping its shape. */
public class Image {
    private final com.lowagie.text.Image image;
    private float width = -1;
    private float maxHeight = Float.MAX_VALUE;
    private float marginTop;
    private HorizontalAlignment horizontalAlignment; // null: left, as in iText

    public Image(ImageData img) {
        try {
            image = com.lowagie.text.Image.getInstance(img.getData());
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Image setWidth(float width) {
        this.width = width;
        return this;
    }

    public Image setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Image setMarginTop(float value) {
        marginTop = value;
        return this;
    }

    public Image setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        return this;
    }

    /** Bridge for layout.Document, not iText API: the scaled OpenPDF image. */
    public com.lowagie.text.Image toOpenPdf() {
        com.lowagie.text.Image result = com.lowagie.text.Image.getInstance(image);
        float ratio = image.getHeight() / image.getWidth();
        float w = width >= 0 ? width : image.getWidth();
        float h = w * ratio;
        if (h > maxHeight) {
            h = maxHeight;
            w = h / ratio;
        }
        result.scaleAbsolute(w, h);
        result.setAlignment(horizontalAlignment == HorizontalAlignment.CENTER
                ? com.lowagie.text.Image.MIDDLE : com.lowagie.text.Image.LEFT);
        result.setSpacingBefore(marginTop);
        return result;
    }
}
