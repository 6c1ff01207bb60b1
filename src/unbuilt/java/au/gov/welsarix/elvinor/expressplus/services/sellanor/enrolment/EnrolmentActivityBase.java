/*
 * The constructor registers a listener that calls inject. Inject casts the generated component to
 * EnrolmentActivityInjector and passes the activity, as a CcsEnrolmentActivity, to injectActivity.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.e_2;

/**
 * Injects the CcsEnrolmentActivity once, as soon as its context becomes available.
 * */
public abstract class EnrolmentActivityBase
    extends CustomActivity {

    public EnrolmentActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public boolean injected = false;

    @Override
    public void inject() {
        // Inject overrides CustomActivity's method, so it can be reached both from the listener
        // and from direct calls. Because the flag is set before the injector runs, there is at
        // most one pass per instance, even if that pass throws.
        if (!injected) {
            injected = true;
            EnrolmentActivityInjector injector = (EnrolmentActivityInjector) ((vi.c) e_2.a(this)).generatedComponent();
            injector.injectActivity((CcsEnrolmentActivity) e_2.a(this));
        }
    }
}
