/*
 * Both onAttach overloads build the context wrapper once and then run inject(). inject() takes the
 * component from a lazily created FragmentComponentManager and passes the fragment to
 * BrileTixFragmentComponent, and the injected flag limits this to one run per instance. getContext
 * and onGetLayoutInflater both hand out wrapped contexts, so code inside the fragment sees the
 * component-aware wrapper rather than the raw host context.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import t9.a_2;

import vi.c;
import vi.d_2;
import vi.e_2;

/**
 * Hilt base for {@link BrileTixFragment}: wraps the fragment's context and injects its members on attach.
 */
public abstract class BrileTixFragmentBase extends a_2 implements c {
    public ContextWrapper contextWrapper;
    /**
     * Set from qi.a_2.a when the wrapper is first built; when true, getContext keeps returning the
     * wrapper even after the fragment's own context has become null.
     */
    public boolean returnContextWhenDetached;
    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When detached and the flag is false the result is null; otherwise the wrapper is built
        // on demand and returned.
        if (super.getContext() == null && !returnContextWhenDetached) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ti.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initializeContextWrapper() {
        // Runs only while contextWrapper is null, so later attaches keep the first wrapper and the
        // flag recorded with it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            returnContextWhenDetached = qi.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((BrileTixFragmentComponent) generatedComponent()).injectBrileTixFragment((BrileTixFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        // True when no wrapper exists yet or the existing wrapper's activity is this same
        // activity; a fragment reattached to a different activity reaches d_2.c with false.
        d_2.c(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }
}
