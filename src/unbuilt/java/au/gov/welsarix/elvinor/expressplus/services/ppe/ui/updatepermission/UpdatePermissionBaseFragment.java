/*
 * Base fragment that supplies dependency injection for UpdatePermissionFragment. It lazily builds
 * one FragmentComponentManager, wraps the fragment's context and layout inflater through that
 * manager, and injects members on the first attach. ensureContext must run before injectFragment
 * so that the wrapper exists when the component is used. Both onAttach overloads follow that
 * order, and the injected flag keeps injection to one run per instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import w7.PpeBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.c;
import vi.d_2;
import vi.e_2;

public abstract class UpdatePermissionBaseFragment extends PpeBaseFragment implements c {
  public final Object componentManagerLock = new Object();

  /**
   * Null until getComponentManager first runs. It is volatile so the unlocked first check in
   * getComponentManager sees a manager already set by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextInjected;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, the base context is null and contextInjected is still false, so callers get
    // null rather than an unbuilt wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ti.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked: the unlocked check skips locking once the manager exists. The second check,
    // under the lock, stops two threads that both saw null from each creating a manager.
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

  public final void ensureContext() {
    // Built only once. Later calls keep the first wrapper even if the base context changes, and
    // contextInjected is set from qi.a_2 at that same moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped by the component manager rather than the plain one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void injectFragment() {
    // The flag is set before the injector call, so a second attach does not inject again.
    if (!injected) {
      injected = true;
      ((UpdatePermissionFragmentInjector) generatedComponent()).injectUpdatePermissionFragment((UpdatePermissionFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds when no wrapper exists yet, or when the wrapper's activity is the
    // activity now attaching.
    d_2.c(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }
}
