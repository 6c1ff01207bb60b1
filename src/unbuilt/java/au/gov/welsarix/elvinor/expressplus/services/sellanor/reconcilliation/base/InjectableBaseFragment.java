/*
 * Gives a fragment a Hilt component plus a context wrapper bound to it, and injects the fragment
 * when it attaches. Attaching builds the wrapper once in initContext, then runs injectOnce.
 * injectOnce casts the component from a lazily built FragmentComponentManager to
 * BaseFragmentInjector and injects this object as a CcsBaseFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.d_2;
import vi.e_2;

/**
 * Hilt base for the reconciliation fragments: wraps the context and injects the fragment on attach.
 * */
public abstract class InjectableBaseFragment extends Fragment
        implements vi.c {

    public InjectableBaseFragment() {
        super();
    }

    public InjectableBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ContextWrapper contextWrapper;

    public boolean contextFixEnabled;

    @Override
    public Context getContext() {
        // contextFixEnabled is set only inside initContext, which also sets the wrapper. When the
        // flag is true, the stored wrapper is returned even after the host context has become
        // null. When it is false, a missing host context yields null.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ti.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The volatile field lets later readers see a fully built manager without taking the lock. The
     * lock makes concurrent first calls create only one manager.
     */
    public final FragmentComponentManager getComponentManager() {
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

    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = qi.a_2.a(super.getContext());
        }
    }

    public void injectOnce() {
        if (!injected) {
            injected = true;
            BaseFragmentInjector injector = (BaseFragmentInjector) generatedComponent();
            injector.injectFragment((CcsBaseFragment) e_2.a(this));
        }
    }

    public boolean injected = false;

    /**
     * androidx's onAttach(Context) calls onAttach(Activity) when there is a host activity, so both
     * overrides run. initContext's null check and the injected flag turn the second round into
     * no-ops.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition is true on first attach, when there is no wrapper yet. It is also true
        // when the earlier wrapper still resolves to this activity. A wrapper made for another
        // activity makes it false.
        d_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A fresh wrapper is made on every call rather than reusing contextWrapper. Inflated views
        // get a context tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
