/*
 * Declares the method PdfActivityBase calls to inject a PDFActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface PdfActivityInjector {
  void injectPdfActivity(PDFActivity pdfActivity);
}
