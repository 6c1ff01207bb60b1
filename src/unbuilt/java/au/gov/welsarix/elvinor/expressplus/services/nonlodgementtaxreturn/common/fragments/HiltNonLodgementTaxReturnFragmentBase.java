package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.torvoza.FragmentContextFix;
import hilt.HiltPreconditions;
import hilt.HiltUnsafeCasts;
import hilt.GeneratedComponentHolder;
import viewmodel.HiltViewModelFactories;

/**
 * Base fragment that creates its component lazily, wraps its context and inflater with that
 * component, and injects itself once on attach.
 */
public abstract class HiltNonLodgementTaxReturnFragmentBase extends Fragment implements
        GeneratedComponentHolder {

    /**
     * Constructor for the base fragment
     */
    public HiltNonLodgementTaxReturnFragmentBase() {
    }

    /**
     * Constructor for the base fragment
     */
    public HiltNonLodgementTaxReturnFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * volatile so that the unlocked null check in getComponentManager never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Get the component manager object for this fragment.
     *
     * @return FragmentComponentManager
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Create the component manager object for this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Context wrapper that carries the fragment's component.
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;

    /**
     * Creates the component context wrapper if it does not exist yet.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Built once from the first attached context; later attaches reuse this wrapper
            // unchanged.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFix.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned unless the flag read when the wrapper was made is
        // set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be supplied from the component, falling
        // back to the default.
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Set once the fragment has been injected.
    public boolean injected = false;

    /**
     * Injects the fragment if not yet injected.
     */
    public void injectFragment() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).injectFragment((AbstractNonLodgementTaxReturnFragment) HiltUnsafeCasts.cast(this));
    }
  }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();

        // Runs after the wrapper exists; the injected flag turns the other onAttach overload's
        // call into a no-op.
        injectFragment();
    }

    /**
     * Checks that the fragment is not attached again to a different activity,
     * then sets up the component context and injects the fragment.
     *
     * @param activity Activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would keep the old wrapper, so that case
        // fails here.
        HiltPreconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        ensureComponentContext();

        injectFragment();
    }

    // Wraps the inflater so that inflated views get the component context.
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component context instead of the plain host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
