/*
 * Injects the advances activity once its context becomes available. The constructor registers a
 * listener that calls inject. inject asks the activity, cast to GeneratedComponentManager, for its
 * component and injects through it, so the runtime class must implement that interface.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import hilt.GeneratedComponentManager;
import hilt.UnsafeCasts;

public abstract class AdvancesActivityBase extends CustomActivity {
    public boolean injected = false;

    public AdvancesActivityBase() {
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
        // The injected flag makes repeat context-available events, or direct inject calls, do
        // nothing after the first.
        if (!injected) {
            injected = true;
            ((AdvancesActivityComponent) ((GeneratedComponentManager)
                    UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectAdvancesActivity((AdvancesActivity)
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
