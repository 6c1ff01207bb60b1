/*
 * Base for hosts of an ActivityDetails view that inject their dependencies as soon as they are
 * built. The constructor calls inject. inject lazily creates a ViewComponentManager for this
 * object and asks it for the generated component. It casts that component to
 * ActivityDetailsInjector and hands it this host, cast to ActivityDetails.
 */
package garnolio;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ActivityDetails;

import components.GeneratedComponentHolder;
import components.HiltUnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ActivityDetailsHost<T> extends BaseHost<T> implements GeneratedComponentHolder {

    public ViewComponentManager componentManager;
    public ActivityDetailsHost(ActivityTestActivity ata, T arguments){
        super(ata, arguments);
        inject();
    }

    /**
     * Guards inject. It is set to true before the injector runs, so repeated calls, or calls after
     * a failed injection, do nothing further.
     */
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
            ((ActivityDetailsInjector) generatedComponent()).injectActivityDetails((ActivityDetails) HiltUnsafeCasts.unsafeCast(this));
        }
    }
}
