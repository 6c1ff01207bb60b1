/*
 * Abstract activity base that injects itself as a VaultCaptureActivity through
 * VaultCaptureInjector. Injection is triggered by a context-available listener registered in its
 * constructor.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class VaultCaptureActivityBase extends CustomActivity {
  /**
   * Starts false and becomes true on the first inject() call, before injection runs, so later
   * calls skip injection.
   */
  public boolean injected = false;

  public VaultCaptureActivityBase() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((VaultCaptureInjector) ((c) e_2.a(this)).generatedComponent()).injectVaultCapture((VaultCaptureActivity) e_2.a(this));
    }
  }
}
