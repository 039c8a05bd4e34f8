// Stands in for iText 7's com.itextpdf.io.image.ImageDataFactory, over OpenPDF.
package com.itextpdf.io.image;

import java.io.IOException;

public final class ImageDataFactory {
    private ImageDataFactory() {
    }

    /** Like iText, rejects bytes that are not a readable image (unchecked exception). */
    public static ImageData create(byte[] bytes) {
        try {
            com.lowagie.text.Image.getInstance(bytes);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return new ImageData(bytes);
    }
}
