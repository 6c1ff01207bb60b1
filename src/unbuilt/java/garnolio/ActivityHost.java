/*
 * Base for hosts that inject themselves on construction. inject gets the generated component from
 * a ViewComponentManager created on first use. It casts the component to HostInjector and passes
 * this host, cast to HostActivity, to injectHost.
 */
package garnolio;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity;

import components.GeneratedComponentHolder;
import components.HiltUnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ActivityHost<T> extends BaseHost<T> implements GeneratedComponentHolder {

    public ViewComponentManager componentManager;
    public ActivityHost(ActivityTestActivity ata, T arguments){
        super(ata, arguments);
        // Java runs the injected field initializer once super returns, so the flag is false when
        // inject runs here.
        inject();
    }

    public boolean injected = false;
    public final ViewComponentManager getComponentManager(){
        if (componentManager == null){
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject(){
        if (!injected) {
            injected = true;
            ((HostInjector) generatedComponent()).injectHost((HostActivity) HiltUnsafeCasts.unsafeCast(this));
        }
    }
}
