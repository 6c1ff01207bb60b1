/*
 * Declares the method VaultCaptureActivityBase calls to inject a VaultCaptureActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

public interface VaultCaptureInjector {
  void injectVaultCapture(VaultCaptureActivity vaultCaptureActivity);
}
