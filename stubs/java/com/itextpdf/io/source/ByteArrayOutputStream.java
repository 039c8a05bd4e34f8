// Stands in for iText 7's com.itextpdf.io.source.ByteArrayOutputStream, over OpenPDF (plain java.io buffer).
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
