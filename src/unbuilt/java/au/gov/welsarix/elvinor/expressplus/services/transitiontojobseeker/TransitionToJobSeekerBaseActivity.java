/*
 * Base for TransitionToJobSeekerActivity that injects its members once its context becomes
 * available. The constructor registers a context-available listener, and that listener's callback
 * calls inject(). The injected flag makes any later call do nothing, so members are set at most
 * once per instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.c;
import vi.e_2;

public abstract class TransitionToJobSeekerBaseActivity extends CustomActivity {
    public boolean injected = false;

    public TransitionToJobSeekerBaseActivity(){
        super();
        _initHiltInternal();
    }

    public final void _initHiltInternal(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the activity's members through the Hilt component, once only.
    @Override
    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so if injection throws, later calls will
            // not try again.
            injected = true;
            ((TransitionToJobSeekerActivityComponent) ((c) e_2.a(this)).generatedComponent()).injectTransitionToJobSeekerActivity((TransitionToJobSeekerActivity) e_2.a(this));
        }
    }
}
