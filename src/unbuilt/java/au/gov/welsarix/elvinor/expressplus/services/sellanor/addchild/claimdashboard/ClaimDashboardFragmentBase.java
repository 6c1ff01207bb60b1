/*
 * Adds context wrapping and one-time field injection on top of SellaNorAddChildAbstractFragment,
 * using ClaimDashboardFragmentInjector. On attach, the wrapper is built from the host context and
 * the fragment is then injected. getContext and onGetLayoutInflater return wrapped contexts. The
 * wrapper and the injection each happen at most once per instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.d_2;
import vi.e_2;

/**
 * Hilt base for {@link ClaimDashboardFragment}: wraps the fragment context and injects the
 * fragment once through {@link ClaimDashboardFragmentInjector#injectFragment}.
 */
public abstract class ClaimDashboardFragmentBase
        extends SellaNorAddChildAbstractFragment {

    public ContextWrapper componentContext;
    public boolean contextFlag;
    public boolean injected = false;

    /**
     * Needs an attached fragment; both reads of super.getContext() would return null before
     * attach.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag =
                    qi.a_2.a(super.getContext());
        }
    }

    /**
     * Replaces the inherited injectIfNeeded. The object from e_2.a(this) must implement vi.c, or
     * the cast throws ClassCastException. The flag is set first, so nested or repeated calls do
     * nothing.
     */
    @Override public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ClaimDashboardFragmentInjector) ((vi.c) e_2.a(this))
                    .generatedComponent())
                    .injectFragment((ClaimDashboardFragment) e_2.a(this));
        }
    }

   @Override public Context getContext() {
        // Returns null before attach; after detach, the wrapper is still returned if contextFlag
        // is true.
        if (super.getContext() == null && !contextFlag) return null;
        ensureContextWrapper();
        return componentContext;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is created first, so injected code can already read the wrapped context.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes d_2.c a condition that holds when no wrapper exists yet or when it belongs to
        // this activity.
        ContextWrapper wrapper = componentContext;
        d_2.c(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public @Override LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a wrapper around the base inflater, so inflated views see the component
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
