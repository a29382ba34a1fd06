// Stand-in for com.itextpdf.kernel.pdf.PdfDocument (iText kernel, with PdfReader, PdfWriter and
// WriterProperties beside it): the school screens compress an attached PDF by opening it with a
// reader and a writer and closing it. iText is not used here (its licence), so the rewrite is
// handed on to Apache PDFBox. Only what the screens call: open from a reader into a writer; close()
// deflates the streams that carry no filter (XMP metadata stays plain) at the writer's level and
// writes the whole document, with object streams and a cross-reference stream in full compression.
package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDocument;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSObjectKey;
import org.apache.pdfbox.cos.COSStream;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.pdfwriter.compress.CompressParameters;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
  private final PDDocument document;
  private final PdfWriter writer;

  public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
    document = Loader.loadPDF(reader.source);
    this.writer = writer;
  }

  public void close() throws IOException {
    try {
      COSDocument cos = document.getDocument();
      int level = writer.properties.compressionLevel;
      if (level != Deflater.NO_COMPRESSION) {
        for (COSObjectKey key : new ArrayList<>(cos.getXrefTable().keySet())) {
          COSBase object = cos.getObjectFromPool(key).getObject();
          if (object instanceof COSStream) {
            deflate((COSStream) object, level);
          }
        }
      }
      Boolean full = writer.properties.fullCompression;
      boolean compress = full != null ? full : cos.isXRefStream();
      document.save(writer.stream,
          compress ? CompressParameters.DEFAULT_COMPRESSION : CompressParameters.NO_COMPRESSION);
    } finally {
      document.close();
    }
  }

  private static void deflate(COSStream stream, int level) throws IOException {
    if (stream.getFilters() != null || COSName.METADATA.equals(stream.getCOSName(COSName.TYPE))) {
      return;
    }
    byte[] plain;
    try (InputStream in = stream.createRawInputStream()) {
      plain = IOUtils.toByteArray(in);
    }
    Deflater deflater = new Deflater(level);
    try (OutputStream out = new DeflaterOutputStream(stream.createRawOutputStream(), deflater)) {
      out.write(plain);
    } finally {
      deflater.end();
    }
    stream.setItem(COSName.FILTER, COSName.FLATE_DECODE);
  }
}
