// Stands in for iText 7's com.itextpdf.kernel.pdf.PdfWriter, over OpenPDF.
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** As in iText, the writer is the output stream of the file; OpenPDF's writer writes into it. */
public class PdfWriter extends FilterOutputStream {
    public PdfWriter(String filename) throws FileNotFoundException {
        super(new FileOutputStream(filename));
    }

    public PdfWriter(OutputStream os) {
        super(os);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }
}
