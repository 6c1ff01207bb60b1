/*
 * Provides dependency injection for a fragment. It creates a component context from the host
 * context on first attach, returns that wrapper from getContext and from layout inflation, and
 * injects the fragment through ReviewSubmitFragmentInjector. Both onAttach overloads run
 * ensureComponentContext and then injectIfNecessary, and the injected flag keeps injection to a
 * single run. generatedComponent comes from a component manager created on first use under
 * double-checked locking.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.BaseFragment;
import app.torvoza.FragmentContextFix;
import hiltinternal.GeneratedComponentHolder;
import hiltinternal.HiltPreconditions;
import hiltinternal.HiltUnsafeCasts;
import hiltlifecycle.HiltViewModelFactories;

public abstract class ReviewSubmitFragmentBase extends BaseFragment implements GeneratedComponentHolder {
  public ContextWrapper componentContext;

  /**
   * volatile, so the manager published inside the synchronized block is seen fully constructed by
   * every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextIsHilt;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null only while no host context exists and the context fix was not recorded as
    // enabled on an earlier attach.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default ViewModel factory, so ViewModels obtained through this fragment are
    // created via the injection component.
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      // Built on the first call only, together with contextIsHilt, and both are read from the same
      // base context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentContextFix.isGetContextFixEnabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNecessary() {
    if (!injected) {
      // The flag flips before injecting, so the overload that runs second finds it set and skips
      // the call.
      injected = true;
      ((ReviewSubmitFragmentInjector) generatedComponent()).injectReviewSubmitFragment((ReviewSubmitFragment) HiltUnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a reattach to a different activity, since componentContext still refers to the one
    // from the first attach.
    HiltPreconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }
}
