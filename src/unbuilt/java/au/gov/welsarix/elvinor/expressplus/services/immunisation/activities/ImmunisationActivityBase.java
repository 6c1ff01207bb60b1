package au.gov.welsarix.elvinor.expressplus.services.immunisation.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base activity: injects the ImmunisationActivity once, as soon as a context is available.
public abstract class ImmunisationActivityBase extends CustomActivity {
    /**
     * Set before calling the component, so a second context-available callback or a direct
     * inject() call never injects this activity twice.
     */
    public boolean injected = false;

    public ImmunisationActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ImmunisationActivityBase.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The cast to ImmunisationActivity fails if a subclass of this base is any other activity
        // type.
        if (!injected) {
            injected = true;
            ((ImmunisationActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((ImmunisationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
