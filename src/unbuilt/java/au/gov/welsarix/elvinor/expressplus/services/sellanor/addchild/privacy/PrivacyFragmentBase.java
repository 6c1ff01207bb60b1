/*
 * Makes a fragment the owner of its own Hilt component manager, with a wrapped context and
 * one-time injection through PrivacyFragmentInjector. The manager is created lazily the first time
 * generatedComponent() is called. injectIfNeeded reaches the injector that way once onAttach has
 * built the wrapper from the host context. getContext and onGetLayoutInflater then expose the
 * wrapped context. Flags make the wrapper creation and the injection idempotent, so the two attach
 * callbacks may both run safely.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.privacy;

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
 * Hilt base for {@link PrivacyFragment}: wraps the fragment context, owns the fragment
 * component and injects the fragment once through {@link PrivacyFragmentInjector#injectFragment}.
 */
public abstract class PrivacyFragmentBase
        extends Fragment
        implements vi.c {

    /**
     * Created once from the host context by initContext; it stays null until the fragment is
     * attached.
     */
    public ContextWrapper componentContext;
    /**
     * Becomes true only together with a non-null componentContext, and getContext relies on that.
     */
    public boolean contextFlag;
    /**
     * Volatile, paired with componentLock, so the lock-free fast path in componentManager() reads
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PrivacyFragmentBase() {}

    public PrivacyFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override public Context getContext() {
        // Example: before attach both conditions hold and null is returned. After attach the
        // wrapper comes back. If the host context later goes null, the wrapper is still returned
        // only when contextFlag is true.
        if (super.getContext() == null && !contextFlag) return null;
        initContext();
        return componentContext;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ti.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        // First read avoids locking once the manager exists; the re-check under componentLock
        // keeps two threads from creating separate managers.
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
     * Subclasses may override this hook; componentManager() calls it at most once.
     */
    public FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }

    /** Creates the component context wrapper on first use. */
    public final void initContext() {
        // Must run after attach, since both reads of super.getContext() would otherwise yield
        // null.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag =
                    qi.a_2.a(super.getContext());
        }
    }

    /**
     * Guard that ensures {@link PrivacyFragmentInjector#injectFragment} is called at
     * most once per Fragment instance.
     */
    public void injectIfNeeded() {
        // Setting the flag before calling the injector blocks re-entry and means a failed
        // injection is not attempted again.
        if (!injected) {
            injected = true;
            ((PrivacyFragmentInjector) generatedComponent())
                    .injectFragment(
                            (PrivacyFragment) e_2.a(this));
        }
    }

    public @Override void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Order matters: the wrapper exists before injection, so injected code can use
        // getContext().
        injectIfNeeded();
    }

    public @Override void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passed to d_2.c holds for a first attach with no wrapper, or for a wrapper
        // whose activity is this same one.
        ContextWrapper wrapper = componentContext;
        d_2.c(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    public @Override LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater =
                super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater works over a wrapped context, so inflated views resolve the
        // component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
