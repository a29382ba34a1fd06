// Stand-in for com.itextpdf.kernel.pdf.PdfWriter (iText kernel; see PdfDocument.java): where and
// how a PdfDocument writes itself on close. The stream is closed after writing.
package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

public class PdfWriter {
  final OutputStream stream;
  final WriterProperties properties;

  public PdfWriter(OutputStream os, WriterProperties properties) {
    stream = os;
    this.properties = properties;
  }
}
