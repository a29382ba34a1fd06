// Stand-in for com.itextpdf.io.source.ByteArrayOutputStream (iText's io module; iText is not used
// here, see kernel/pdf/PdfDocument.java). SchoolVerifyAddStaffAdd imports it as its byte buffer for
// Bitmap.compress and toByteArray(), which java.io.ByteArrayOutputStream gives as it is.
package com.itextpdf.io.source;

public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream {
}
