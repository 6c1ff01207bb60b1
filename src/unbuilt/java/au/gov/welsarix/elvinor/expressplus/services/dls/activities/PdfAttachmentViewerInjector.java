/*
 * Declares the method PdfAttachmentViewerActivityBase calls to inject a
 * PdfAttachmentViewerActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface PdfAttachmentViewerInjector {
  void injectPdfAttachmentViewer(PdfAttachmentViewerActivity pdfAttachmentViewerActivity);
}
