/*
 * Abstract activity base that, once its context is available, injects itself as a
 * PrintDialogActivity through PrintDialogInjector, at most once per instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class PrintDialogActivityBase extends CustomActivity {
  public boolean injected = false;

  public PrintDialogActivityBase() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs when the context arrives. Because inject() is public, the injected flag stops an
        // earlier direct call from leading to a second injection here.
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((PrintDialogInjector) ((c) e_2.a(this)).generatedComponent()).injectPrintDialog((PrintDialogActivity) e_2.a(this));
    }
  }
}
