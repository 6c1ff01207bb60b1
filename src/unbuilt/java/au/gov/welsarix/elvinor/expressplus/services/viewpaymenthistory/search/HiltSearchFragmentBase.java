/*
 * Gives the search fragment a dependency-injection context and injects its members once when it
 * attaches. The context wrapper is created lazily from the base context and then reused by
 * getContext and both onAttach overloads, and the layout inflater gets a wrapped context of its
 * own. Injection requires that the object is also a SearchFragment and a GeneratedComponentHolder
 * whose component is a SearchFragmentInjector.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryAbstractFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import componentsupport.GeneratedComponentHolder;
import componentsupport.HiltPreconditions;
import componentsupport.HiltUnsafeCasts;
import app.torvoza.FragmentContextFix;

public abstract class HiltSearchFragmentBase extends ViewPaymentHistoryAbstractFragment {
    public ContextWrapper contextWrapper;
    public boolean componentInjected = false;
    /**
     * Read once along with the wrapper; until then it stays false, so getContext returns null
     * whenever the base context is null.
     */
    public boolean getContextFixDisabled;

    private void initHiltContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = FragmentContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Unless the context fix is disabled, report no context while the fragment is not attached.
        if (super.getContext() == null &&
                !getContextFixDisabled) {
            return null;
        }
        initHiltContext();
        return contextWrapper;
    }

    @Override
    public void injectIfNeeded() {
        if (!componentInjected) {
            // The flag is set before injecting, so a second onAttach call during the same attach
            // leaves the members untouched.
            componentInjected = true;
            ((SearchFragmentInjector) ((GeneratedComponentHolder) HiltUnsafeCasts.unsafeCast(this)).generatedComponent()).injectSearchFragment((SearchFragment) HiltUnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment receive a wrapped context built from the default
        // inflater's.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity fails here, since the cached wrapper
        // still points at the old one.
        HiltPreconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectIfNeeded();
    }
}
