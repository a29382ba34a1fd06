// Stand-in for com.itextpdf.kernel.pdf.WriterProperties (iText kernel; see PdfDocument.java): how
// PdfWriter writes the document.
package com.itextpdf.kernel.pdf;

import java.util.zip.Deflater;

public class WriterProperties {
  /** Null keeps the source's form: compressed cross-reference and object streams if it had them. */
  Boolean fullCompression;
  int compressionLevel = Deflater.DEFAULT_COMPRESSION;

  /** Object streams and a compressed cross-reference stream instead of a plain table. */
  public WriterProperties setFullCompressionMode(boolean fullCompressionMode) {
    fullCompression = fullCompressionMode;
    return this;
  }

  /** Deflate level (0-9) of the streams the writer compresses. */
  public WriterProperties setCompressionLevel(int level) {
    compressionLevel = level;
    return this;
  }
}
