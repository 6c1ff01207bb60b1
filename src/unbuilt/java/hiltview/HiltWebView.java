/*
 * Base WebView that injects itself while it is built from a Context and an attribute set. inject
 * fetches the generated component from a lazily created ViewComponentManager. It casts the
 * component to IppViewInjector and passes this view, cast to IppView, to injectIppView.
 */
package hiltview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import au.gov.welsarix.elvinor.expressplus.libs.ipp.view.IppView;

import components.GeneratedComponentHolder;
import components.HiltUnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltWebView extends WebView implements GeneratedComponentHolder {

    public ViewComponentManager componentManager;

    public HiltWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, including injected = false, run when super returns. The flag is
        // therefore false here, and injection finishes before the constructor does.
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
            ((IppViewInjector) generatedComponent()).injectIppView((IppView) HiltUnsafeCasts.unsafeCast(this));
        }
    }
}
