/*
 * Fills this dashboard view's dependencies while it is being built. The constructor finishes by
 * calling injectOnce. That call takes the component from a ViewComponentManager made on first use,
 * casts the component to AbsencesYearSelectionInjector, and passes this object, as an
 * AbsencesYearSelectionView, to injectView.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableAbsencesYearView<T> extends DashboardViewBase<T> implements GeneratedComponentManager<Object> {
    public InjectableAbsencesYearView(CcsDashboardActivity activity, T controller) {
        super(activity, controller);
        // Injection runs before any subclass field initializers. A subclass field that is both
        // injected and given an initializer would be overwritten once this constructor returns.
        injectOnce();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ViewComponentManager componentManager;

    /**
     * The manager is created on the first call and reused after that, so every later
     * generatedComponent call reads the same manager.
     */
    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(/* view= */ this,
                false);
    }

    public boolean injected;

    public void injectOnce() {
        if (!injected) {
            injected = true;
            AbsencesYearSelectionInjector injector = (AbsencesYearSelectionInjector) generatedComponent();
            injector.injectView((AbsencesYearSelectionView) UnsafeCasts.unsafeCast(this));
        }
    }
}
