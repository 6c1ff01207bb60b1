/*
 * Abstract activity base that registers a context-available listener in its constructor. When the
 * listener fires, it injects the activity as a GalleryActivity through the GalleryInjector
 * component.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class GalleryActivityBase extends CustomActivity {
  public boolean injected = false;

  public GalleryActivityBase() {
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
    // The flag is set before injection runs, so a second call to inject() returns without
    // injecting again.
    if (!injected) {
      injected = true;
      ((GalleryInjector) ((c) e_2.a(this)).generatedComponent()).injectGallery((GalleryActivity) e_2.a(this));
    }
  }
}
