// Stands in for iText 7's com.itextpdf.io.image.ImageData, over OpenPDF.
package com.itextpdf.io.image;

public class ImageData {
    private final byte[] data;

    ImageData(byte[] data) {
        this.data = data;
    }

    /** The encoded image bytes (iText API; read by layout.element.Image). */
    public byte[] getData() {
        return data;
    }
}
