/*
 * Declares the method PrintDialogActivityBase calls to inject a PrintDialogActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface PrintDialogInjector {
  void injectPrintDialog(PrintDialogActivity printDialogActivity);
}
