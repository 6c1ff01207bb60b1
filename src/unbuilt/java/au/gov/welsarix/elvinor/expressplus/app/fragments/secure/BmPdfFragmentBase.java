/*
 * Gives BmPdfFragmentWithActionBar a lazily created FragmentComponentManager, a context wrapper
 * bound to this fragment and a one-time injection through BmPdfFragmentEntryPoint. The flow
 * matches the other fragment bases here, except that the context flag comes from qi.a_2.a, the
 * injected instance from e_2.a(this), the view-model factory from a_2.b and the attach check from
 * d_2.c.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ti.a_2;

import vi.c;
import vi.d_2;
import vi.e_2;

public abstract class BmPdfFragmentBase extends Fragment implements c {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean disableGetContextFix;

  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is whatever qi.a_2.a returns for the host context; getContext reads it only after
      // this first call.
      disableGetContextFix = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Raised first, so a failing inject is not retried. The value from e_2.a(this) is then cast
      // to BmPdfFragmentWithActionBar, and a ClassCastException follows if it is not one.
      injected = true;
      ((BmPdfFragmentEntryPoint) generatedComponent()).inject((BmPdfFragmentWithActionBar) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The condition holds on the first attach, with no wrapper yet, or when the wrapper's Activity
    // is the same instance as activity; d_2.c receives it together with the message.
    d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }
}
