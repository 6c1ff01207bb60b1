/*
 * Wires dependency injection into the not-eligible fragment. Attaching it creates a
 * fragment-scoped context wrapper once, lazily builds a FragmentComponentManager, and injects the
 * fragment through the generated component. getContext, the layout inflater and the default
 * ViewModel factory all route through that wrapping. The Activity overload of onAttach checks that
 * a repeat attach targets the same activity as the existing wrapper.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import flags.FragmentGetContextFix;

import lifecycle.DefaultViewModelFactories;

import hilt.GeneratedComponentManager;
import hilt.Preconditions;
import hilt.UnsafeCasts;

public abstract class NotEligibleFragmentBase extends AbstractAddressAccommodationContactFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean isWrappedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The flag flips before the component call, so a second onAttach, or a call after a throw,
     * skips injection. The runtime object must be a NotEligibleFragment for the cast to hold.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((NotEligibleFragmentComponent) generatedComponent()).injectNotEligibleFragment((NotEligibleFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // isWrappedContext stores the negated fix setting, so this returns null while detached
        // only when the fix is enabled; otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !isWrappedContext) return null;

        // Uses super.getContext() internally, so calling it here does not loop back into this
        // method.
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate inside the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context with this fragment before creating the inflater that is
        // returned.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The volatile field lets set-once reads avoid the lock, and the recheck inside
        // componentLock keeps concurrent callers from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored negated: true means the fix is off. The null check in getContext depends on
            // this inversion, and it is read only once.
            isWrappedContext = !FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on a first attach, when no wrapper exists yet. Otherwise it passes only when the
        // wrapper's activity is the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        injectIfNecessary();
    }
}
