/*
 * Base for hosts of a ReviewAndSubmitView that inject their dependencies during construction.
 * inject gets the generated component from a ViewComponentManager created on first use. It casts
 * the component to ReviewAndSubmitInjector and passes this host, cast to ReviewAndSubmitView, to
 * injectReviewAndSubmitView.
 */
package garnolio;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.ActivityTestActivity;
import au.gov.welsarix.elvinor.expressplus.services.activitytest.views.ReviewAndSubmitView;

import components.GeneratedComponentHolder;
import components.HiltUnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ReviewAndSubmitHost<T> extends BaseHost<T> implements GeneratedComponentHolder {

    public ViewComponentManager componentManager;
    public ReviewAndSubmitHost(ActivityTestActivity ata, T arguments){
        super(ata, arguments);
        inject();
    }

    public boolean injected = false;
    public final ViewComponentManager getComponentManager(){
        if (componentManager == null){
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply a different manager. getComponentManager calls it
     * only while no manager is stored.
     */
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
            ((ReviewAndSubmitInjector) generatedComponent()).injectReviewAndSubmitView((ReviewAndSubmitView) HiltUnsafeCasts.unsafeCast(this));
        }
    }
}
