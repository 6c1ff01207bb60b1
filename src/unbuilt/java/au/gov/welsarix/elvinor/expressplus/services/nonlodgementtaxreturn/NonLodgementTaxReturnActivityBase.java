/*
 * Injects the activity once, as soon as it has a context. The constructor registers a listener
 * whose callback calls inject, and the injected flag stops any repeat injection.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import hilt.GeneratedComponentHolder;
import hilt.HiltUnsafeCasts;

public abstract class NonLodgementTaxReturnActivityBase extends CustomActivity {
public boolean injected = false;

      public NonLodgementTaxReturnActivityBase() {
      _initHiltInternal();
    }

// Injects the activity as soon as a context is available.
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
      // The flag is set before the injector runs, so a re-entrant call skips it. The runtime
      // object must be a GeneratedComponentHolder and a NonLodgementTaxReturnActivity, or the
      // casts fail.
      injected = true;
      ((NonLodgementTaxReturnActivityInjector) ((GeneratedComponentHolder) HiltUnsafeCasts.cast(this)).generatedComponent()).injectActivity((NonLodgementTaxReturnActivity) HiltUnsafeCasts.cast(this));
    }
  }
}
