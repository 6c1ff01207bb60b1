/*
 * Supplies the injection plumbing for the dashboard fragment. On attach it wraps the host context
 * once, gets the generated component from a lazily created FragmentComponentManager, and injects
 * the fragment through it. getContext, the layout inflater and the default ViewModel factory all
 * go through this same fragment-aware wrapping. The wrapper, the fix flag and the injected flag
 * are each set at most once per instance. The Activity overload of onAttach rejects a later attach
 * whose activity differs from the one the existing wrapper resolves to.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard;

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

public abstract class DashboardFragmentBase extends AbstractAddressAccommodationContactFragment implements GeneratedComponentManager {
    /**
     * Null until initializeContext first runs, then kept for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public boolean isWrappedContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * injected is set before the component call, so injection happens at most once even when both
     * onAttach overloads run, and a call that throws is not retried. The cast requires the runtime
     * object to be a DashboardFragment.
     */
    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((DashboardFragmentComponent) generatedComponent()).injectDashboardFragment((DashboardFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while detached and the wrapped-context flag is on. Otherwise it
        // returns the wrapper made on first use.
        if (super.getContext() == null && isWrappedContext) return null;

        // initializeContext reads super.getContext() rather than this override, so building the
        // wrapper cannot recurse back into here.
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed in as the delegate that the returned factory wraps.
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
        // Builds a new inflater on a context wrapper tied to this fragment, so inflation through
        // it sees the fragment rather than only the parent context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second null test under componentLock stops two threads from each creating one.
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
            // The fix setting is sampled only when the wrapper is first built, so later changes to
            // it do not affect getContext.
            isWrappedContext = FragmentGetContextFix.isFragmentGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A first attach passes because componentContext is still null. A repeat attach passes
        // only if the existing wrapper resolves to the same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        injectIfNecessary();
    }
}
