/*
 * Performs Hilt field injection for LocatorActivity. The constructor registers a listener that
 * calls inject() once a context is available, and inject() fetches the generated component and
 * passes it the activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class LocatorActivityBase extends CustomActivity {
  public boolean injected = false;

  public LocatorActivityBase() {
    /*
     * Add an OnContextAvailableListener to this Activity which will
     * inject() once the context is available.
     */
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

  /*
   * Inject field instances.
   */
  @Override
  public void inject() {
    // Marking the activity as injected before the call means repeated context callbacks never
    // inject it twice.
    if (!injected) {
      injected = true;
      ((LocatorActivityComponent)((c)e_2.a(this)).generatedComponent()).injectLocatorActivity((LocatorActivity)e_2.a(this));
    }
  }

}
