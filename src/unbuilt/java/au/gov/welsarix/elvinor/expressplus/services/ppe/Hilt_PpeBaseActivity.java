/*
 * Hooks dependency injection into activity creation. The constructor registers a listener that
 * calls inject() once the activity's context becomes available. inject() then passes this
 * activity, cast to PpeActivity, to the component's injectPpeActivity, and the injected flag makes
 * repeat calls return at once.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class Hilt_PpeBaseActivity extends CustomActivity {
    /**
     * Registering here, in the constructor, puts the listener in place before the context becomes
     * available.
     */
    public Hilt_PpeBaseActivity() {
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
        injected = true;

        ((PpeActivityInjector) ((c) e_2.a(this)).generatedComponent()).injectPpeActivity((PpeActivity) e_2.a(this));
    }
}
