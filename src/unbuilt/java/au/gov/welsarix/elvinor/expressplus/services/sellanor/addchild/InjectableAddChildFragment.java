/*
 * Gives a fragment a lazily created FragmentComponentManager, a wrapped context and field
 * injection that runs only once. When the fragment attaches, initContext builds the wrapper from
 * the host context, then injectIfNeeded asks the generated component, reached through
 * componentManager(), to inject the fragment. Afterwards getContext and onGetLayoutInflater hand
 * out wrapped contexts, so code that uses them sees the component context. Both the injected flag
 * and the null check on componentContext make these steps idempotent, so running both onAttach
 * overloads causes no repeat work.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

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
 * Hilt base for {@link SellaNorAddChildAbstractFragment}: wraps the fragment context,
 * owns the fragment component and injects the fragment once through
 * {@link AddChildAbstractFragmentInjector#injectFragment}.
 */
public abstract class InjectableAddChildFragment
        extends Fragment
        implements vi.c {

    /**
     * Null until initContext runs after attach, then reused for the rest of this instance's life.
     */
    public ContextWrapper componentContext;
    /**
     * Set only after the wrapper exists, so a true value means componentContext is non-null.
     */
    public boolean contextFlag;
    /**
     * Volatile so that a manager published by one thread is seen fully built by the others in
     * componentManager().
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableAddChildFragment() {}

    public InjectableAddChildFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public @Override Context getContext() {
        // Example: before attach, super.getContext() is null and contextFlag is false, so null is
        // returned. Once attached, the wrapper is returned. If the host context later goes null,
        // null is returned unless contextFlag was set true.
        if (super.getContext() == null && !contextFlag) return null;
        initContext();
        return componentContext;
    }

    public @Override ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ti.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the first read skips the lock once a manager exists. The second read
     * inside the lock stops two racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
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
     * Overridable hook; componentManager() calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }

    /** Creates the component context wrapper on first use. */
    public final void initContext() {
        // Both lines read super.getContext(), so this must run after attach. Called earlier, the
        // wrapper would be built over a null context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag =
                    qi.a_2.a(super.getContext());
        }
    }

    /**
     * Guard that ensures {@link AddChildAbstractFragmentInjector#injectFragment} is called at
     * most once per Fragment instance.
     */
    public void injectIfNeeded() {
        // The flag is set before the injection call, so a nested call during injection does
        // nothing, and a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((AddChildAbstractFragmentInjector) generatedComponent())
                    .injectFragment(
                            (SellaNorAddChildAbstractFragment) e_2.a(this));
        }
    }

    public @Override void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Injection follows initContext so that injected code already sees the wrapped context
        // from getContext().
        injectIfNeeded();
    }

    public @Override void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet, or when the wrapper resolves to this same
        // activity. The result and the message go to d_2.c.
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
        // Wraps the base inflater so that views inflated through it get the component context, not
        // the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
