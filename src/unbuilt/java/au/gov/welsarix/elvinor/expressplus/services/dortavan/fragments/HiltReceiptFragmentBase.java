/*
 * On attach, wraps the host context with a component context and then injects the fragment once
 * through ReceiptFragmentInjector. The component comes from a FragmentComponentManager made lazily
 * under componentLock, and getContext, onGetLayoutInflater and the default view model factory all
 * hand out this component-aware setup.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.torvoza.FragmentContextFix;
import hilt.HiltPreconditions;
import hilt.HiltUnsafeCasts;
import hilt.GeneratedComponentHolder;
import viewmodel.HiltViewModelFactories;

public abstract class HiltReceiptFragmentBase extends BaseFragment implements GeneratedComponentHolder {
  /**
   * Volatile, and checked a second time under componentLock in getComponentManager, so only one
   * manager is created and other threads see it fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  // Context wrapper that carries the fragment's component.
  public ContextWrapper componentContext;

  /**
   * Set from FragmentContextFix when the wrapper is built. When true, getContext keeps returning
   * the cached wrapper even once the base context is null.
   */
  public boolean disableGetContextFix;

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentContextFix.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this returns null rather than building a wrapper
    // around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Set once the fragment has been injected.
  public boolean injected = false;

  public void injectFragment() {
    // The flag is set before the injector runs, so any later onAttach call skips it. The cast
    // needs the runtime object to be a ReceiptFragment.
    if (!injected) {
      injected = true;
      ((ReceiptFragmentInjector) generatedComponent()).injectFragment((ReceiptFragment) HiltUnsafeCasts.cast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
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
    // Read before ensureComponentContext so the check sees only a wrapper left from an earlier
    // attach. A non-null wrapper tied to a different activity fails the state check.
    final ContextWrapper wrapper = componentContext;
    HiltPreconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Rewraps the inflater's context so that views inflated through it get a context carrying this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }
}
