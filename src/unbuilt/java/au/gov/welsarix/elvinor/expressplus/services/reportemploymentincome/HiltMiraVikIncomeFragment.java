/*
 * A fragment base that supplies a component-backed context and injects itself once attached. The
 * FragmentComponentManager is created lazily and reached through generatedComponent. initContext
 * builds the wrapped context once, and both onAttach overloads run it before inject. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so lookups made from this fragment see the
 * component. The injected flag keeps inject from running twice when both onAttach overloads are
 * called.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltMiraVikIncomeFragment extends Fragment implements vi.c {
    /**
     * A component manager manages the component lifecycle and provides the object to access the component.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContext;

    public boolean injected = false;

    public boolean contextCreated;

    public HiltMiraVikIncomeFragment() { }

    public HiltMiraVikIncomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, with no base context and no wrapper yet, this returns null; once the
        // wrapper exists it keeps being returned.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContext();

        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ti.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets a thread that sees a non-null manager
        // skip the lock, and the second check under componentLock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                  if (this.componentManager == null) {
                      this.componentManager = createComponentManager();
                  }
              }
        }

        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     *
     * <p>Override this method to return a custom component manager implementation.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void initContext() {
        // The null check means repeated calls from getContext and both onAttach overloads create
        // the wrapper only once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = qi.a_2.a(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ReportIncomeFragmentInjector) generatedComponent())
                    .injectFragment((AbstractMiraVikIncomeFragment) vi.e_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    /**
     * Returns an inflater whose context is wrapped for this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, the activity it wraps must be the one now attaching; a
        // different activity fails this check with the message below.
        vi.d_2.c(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }
}
