package au.gov.welsarix.elvinor.expressplus.services.frd;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import au.gov.welsarix.jscore.JSSetup;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlinx.coroutines.Dispatchers;

// Hilt base activity: injects the FutureReportingDatesActivity once, as soon as a context is available.
public abstract class FutureReportingDatesActivityBase extends CustomActivity {
    public boolean injected = false;

    public FutureReportingDatesActivityBase() {
        _initHiltInternal();
    }

    public final void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FutureReportingDatesActivityBase.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The feature's view model gets the app's script remote service, the dispatchers and the
        // saved-state handle (which carries the intent's extras); other view models go to the
        // default factory.
        final ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                if (modelClass == FutureReportingDatesViewModel.class) {
                    return (T) new FutureReportingDatesViewModel(getApplication(), JSSetup.remoteService,
                            Dispatchers.getMain(), Dispatchers.getDefault(), Dispatchers.getIO(),
                            SavedStateHandleSupport.createSavedStateHandle(extras));
                }
                return defaultFactory.create(modelClass, extras);
            }
        };
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((FutureReportingDatesActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(getApplication())).generatedComponent())
                    .injectFutureReportingDatesActivity((FutureReportingDatesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
