/*
 * Abstract activity base that injects itself as a PdfAttachmentViewerActivity through
 * PdfAttachmentViewerInjector when its context becomes available. This is done through a listener
 * added in its constructor.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class PdfAttachmentViewerActivityBase extends CustomActivity {
  public boolean injected = false;

  public PdfAttachmentViewerActivityBase() {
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
    // The flag is checked and set before the component call, so only the first call to inject()
    // injects and any later call does nothing.
    if (!injected) {
      injected = true;
      ((PdfAttachmentViewerInjector) ((c) e_2.a(this)).generatedComponent()).injectPdfAttachmentViewer((PdfAttachmentViewerActivity) e_2.a(this));
    }
  }
}
