/*
 * Hooks dependency injection into activity creation for the PRAO screens. The constructor
 * registers a listener that calls inject() when the context becomes available. inject() passes
 * this activity, cast to PraoMainActivity, to the component's injectPraoMainActivity, and the
 * injected flag stops later calls from injecting again.
 */
package au.gov.welsarix.elvinor.expressplus.services.prao.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.services.dls.activities.DLSActivity;

import vi.c;
import vi.e_2;

public abstract class Hilt_PraoBaseActivity extends DLSActivity {
    public Hilt_PraoBaseActivity() {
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

    public boolean injected = false;

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // Set before the injector call, so a re-entrant inject() returns at once.
        injected = true;

        ((PraoMainActivityInjector) ((c) e_2.a(this)).generatedComponent()).injectPraoMainActivity((PraoMainActivity) e_2.a(this));
    }
}
