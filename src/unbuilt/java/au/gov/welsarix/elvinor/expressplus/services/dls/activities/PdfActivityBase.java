/*
 * Abstract activity base whose constructor registers a listener. Once a context is available, the
 * listener injects the activity as a PDFActivity through PdfActivityInjector.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class PdfActivityBase extends CustomActivity {
  public boolean injected = false;

  public PdfActivityBase() {
    super();
    // Registering in the constructor puts the listener in place before the activity receives its
    // context, so injection happens when the context arrives.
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
      ((PdfActivityInjector) ((c) e_2.a(this)).generatedComponent()).injectPdfActivity((PDFActivity) e_2.a(this));
    }
  }
}
