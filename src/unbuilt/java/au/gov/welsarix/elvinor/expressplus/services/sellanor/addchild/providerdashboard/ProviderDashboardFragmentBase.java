/*
 * Extends SellaNorAddChildAbstractFragment with a wrapped context and one-time injection through
 * ProviderDashboardFragmentInjector. onAttach first builds the wrapper from the host context and
 * then injects the fragment. getContext and onGetLayoutInflater afterwards return wrapped
 * contexts. The wrapper and the injection each happen once, however many times the attach
 * callbacks run.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment;

import vi.d_2;
import vi.e_2;

/**
 * Hilt base for {@link ProviderDashboardFragment}: wraps the fragment context and injects the
 * fragment once through {@link ProviderDashboardFragmentInjector#injectFragment}.
 */
public abstract class ProviderDashboardFragmentBase
        extends SellaNorAddChildAbstractFragment {

    public ContextWrapper componentContext;
    public boolean contextFlag;
    public boolean injected = false;

    /**
     * Reads super.getContext() twice, so it only yields a usable wrapper after the fragment is
     * attached.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag =
                    qi.a_2.a(super.getContext());
        }
    }

    /**
     * Overrides the inherited injectIfNeeded. The cast to vi.c throws ClassCastException if
     * e_2.a(this) does not implement it. Setting the flag first makes later or nested calls
     * no-ops.
     */
    @Override public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ProviderDashboardFragmentInjector) ((vi.c) e_2.a(this))
                    .generatedComponent())
                    .injectFragment((ProviderDashboardFragment) e_2.a(this));
        }
    }

   @Override
   public Context getContext() {
        // Gives null before attach. After detach, it still gives the wrapper if contextFlag is
        // true.
        if (super.getContext() == null && !contextFlag) return null;
        ensureContextWrapper();
        return componentContext;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Wrapper creation precedes injection, so injected code already sees the wrapped context.
        injectIfNeeded();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check sent to d_2.c holds when no wrapper exists yet, or when the wrapper belongs to
        // this activity.
        ContextWrapper wrapper = componentContext;
        d_2.c(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    public @Override LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Wraps the base inflater so that inflated views get the component context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
