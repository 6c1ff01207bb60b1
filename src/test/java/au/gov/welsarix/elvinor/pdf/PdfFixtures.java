package au.gov.welsarix.elvinor.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;

/** Writes small PDFs for the viewer tests. */
final class PdfFixtures {

    static File textPdf(File dir, int pages) throws Exception {
        File file = new File(dir, "doc" + pages + ".pdf");
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int i = 1; i <= pages; i++) {
            if (i > 1) {
                document.newPage();
            }
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        return file;
    }
}
