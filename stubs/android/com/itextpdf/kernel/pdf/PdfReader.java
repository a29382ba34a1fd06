// Stand-in for com.itextpdf.kernel.pdf.PdfReader (iText kernel; see PdfDocument.java): holds the
// PDF read from the stream until a PdfDocument opens it. The stream is read to its end, not closed.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;
import org.apache.pdfbox.io.RandomAccessReadBuffer;

public class PdfReader {
  final RandomAccessReadBuffer source;

  public PdfReader(InputStream is) throws IOException {
    source = new RandomAccessReadBuffer(is);
  }

  public void close() throws IOException {
    source.close();
  }
}
