package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

/**
 * Declares the one method that injects dependencies into a BmPDFActivity.
 */
public interface BmPdfActivityComponent {
   void injectBmPdf(BmPDFActivity activity);
}
