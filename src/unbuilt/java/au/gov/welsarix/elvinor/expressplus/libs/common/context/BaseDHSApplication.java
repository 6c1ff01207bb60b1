/*
 * An Application base that builds the Hilt application component on demand and injects the
 * application itself while starting. ApplicationComponentManager calls the supplier on the first
 * generatedComponent() request. The supplier builds the Dagger component around an
 * ApplicationContextModule for this instance, and the manager hands back that same component
 * afterwards.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.context;

import androidx.multidex.MultiDexApplication;

import com.dynatrace.android.callback.Callback;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseDHSApplication extends MultiDexApplication implements GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerDhsApplicationComponent.builder()
                            .applicationContextModule(new ApplicationContextModule(BaseDHSApplication.this))
                            .build();
                }
            });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // The Dynatrace callback runs first. Injection comes next, before super.onCreate(), so
        // injected fields are already set when superclass startup runs.
        Callback.onCreate(this);
        ((DHSApplicationInjector) generatedComponent()).injectDHSApplication(
                UnsafeCasts.unsafeCast(this));
        super.onCreate();
    }
}
