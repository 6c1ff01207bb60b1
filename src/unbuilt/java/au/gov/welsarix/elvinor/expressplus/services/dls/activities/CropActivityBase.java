/*
 * Abstract activity base that injects the activity as a CropActivity through the
 * CropActivityInjector component once its context becomes available, and does so at most once.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import activity.InjectableActivity;

import vi.c;
import vi.e_2;

public abstract class CropActivityBase extends InjectableActivity {
  /**
   * Guards inject() so that only the first call, from the listener or from elsewhere, injects.
   */
  public boolean injected = false;

  public CropActivityBase() {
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
      ((CropActivityInjector) ((c) e_2.a(this)).generatedComponent()).injectCropActivity((CropActivity) e_2.a(this));
    }
  }
}
