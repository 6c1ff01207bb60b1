/*
 * Injects this activity through its generated component and supplies the factory that builds its
 * view models. The constructor registers a context-available listener, so inject() runs from that
 * callback rather than from the constructor itself. inject() casts this activity to a
 * GeneratedComponentManager, and the component's ImmunisationActivityInjector fills the
 * ImmunisationActivity fields. The overridden factory reads its constructor arguments from the
 * intent that is current when the view model is first requested.
 */
package au.gov.welsarix.elvinor.expressplus.services.immunisation.activities;

import android.content.Context;

import android.content.Intent;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base activity: injects the ImmunisationActivity once, as soon as a context is available.
public abstract class ImmunisationActivityBase extends CustomActivity {
    /**
     * Set before the injector call, so a second context-available callback leaves injection alone.
     */
    public boolean injected = false;

    public ImmunisationActivityBase() {
        // The listener is in place before the activity's onCreate dispatches the context-available
        // callback, so injection comes first.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The flow's view model is made from the session and the child's details in the intent;
        // other view models go to the default factory.
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // This is an exact class-identity check: a subclass of ImmunisationViewModel falls
                // through to the default factory.
                if (modelClass == ImmunisationViewModel.class) {
                    Intent intent = getIntent();
                    // Absent extras arrive here as null and are passed to the constructor
                    // unchanged.
                    return (T) new ImmunisationViewModel(getApplicationContext(), intent.getParcelableExtra("session"),
                            intent.getStringExtra("childCrn"), intent.getStringExtra("childName"),
                            intent.getStringExtra("childDOB"), intent.getStringExtra("linkType"));
                }
                return defaultFactory.create(modelClass);
            }
        };
    }

    /**
     * Both unsafe casts require this object to be an ImmunisationActivity whose generated
     * component implements ImmunisationActivityInjector; otherwise a ClassCastException results.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ImmunisationActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((ImmunisationActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
