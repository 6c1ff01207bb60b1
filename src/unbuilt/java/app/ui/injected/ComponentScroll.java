/*
 * A frame layout base that reaches a generated component through a ViewComponentManager created on
 * first use, and injects itself from the constructor. inject sets the injected flag before
 * injecting, so later calls do nothing. It casts the component to DialogInjector and this view to
 * StudyLevelView.
 */
package app.ui.injected;

import android.content.Context;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import component.GeneratedComponentHolder;
import component.HiltUnsafeCasts;

public abstract class ComponentScroll extends JsObservingFrameLayout implements GeneratedComponentHolder {

    public boolean injected;
    public ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ComponentScroll(Context context, Object attrs) {
        super(context, attrs);
        // Injection runs inside the superclass constructor, before any subclass field initialisers
        // or constructor bodies have run.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((DialogInjector)generatedComponent()).inject((StudyLevelView) HiltUnsafeCasts.cast(this));
        }
    }
}
