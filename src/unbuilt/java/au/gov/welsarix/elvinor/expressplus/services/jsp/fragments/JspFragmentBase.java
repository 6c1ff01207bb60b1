/*
 * Supplies Hilt injection for PaymentsFragment. On attach it wraps the host context through
 * FragmentComponentManager, then injects once through the component that manager generates. The
 * manager is created lazily and shared across threads, and the wrapped context is cached in
 * contextWrapper.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.c;
import vi.d_2;
import vi.e_2;

public abstract class JspFragmentBase extends Fragment implements c {

  public ContextWrapper contextWrapper;
  public boolean disableContextFix;

  public volatile FragmentComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets the unlocked read see a fully built manager, and the second check
    // under componentLock stops two threads from each creating one.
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

  public final Object componentLock = new Object();

  public final void ensureContext() {
    // The wrapper is built once, on the first attach, and disableContextFix is captured from the
    // same base context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached the result is null. When disableContextFix is true, the
    // wrapper cached at an earlier attach is returned instead.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach, when no wrapper exists yet, or when the wrapper
    // still resolves to this same activity.
    d_2.c(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  public void injectFragment() {
    // Both onAttach overloads call this, and onAttach(Context) also calls onAttach(Activity) when
    // the host is an activity. The flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((JspFragmentComponent)generatedComponent()).injectPaymentsFragment((PaymentsFragment)e_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater it = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is rebuilt on a context wrapper tied to this fragment, so views it inflates get
    // that context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(it, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ti.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
