/*
 * Attaches FragmentVirtualAssistant to injection on top of LandingPageBaseFragment, keeping its
 * own wrapper, flag and injected state in fields suffixed 3. Each onAttach overload runs super
 * first, then builds componentContext3 once and injects once.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.c;
import vi.d_2;
import vi.e_2;

public abstract class FragmentVirtualAssistantBase extends LandingPageBaseFragment {
  public boolean disableGetContextFix3;

  public ContextWrapper componentContext3;

  public boolean injected3 = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix3) {
      return null;
    }
    initializeComponentContext3();
    return componentContext3;
  }

  private void initializeComponentContext3() {
    if (componentContext3 == null) {
      componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only on the first build, with the host context current at that time.
      disableGetContextFix3 = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext3();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Overrides without calling super. Injection reaches FragmentVirtualAssistantEntryPoint by
   * casting e_2.a(this) to c; a value not implementing c, or a component not implementing the
   * entry point, throws ClassCastException.
   */
  @Override
  public void injectIfNecessary() {
    if (!injected3) {
      injected3 = true;
      ((FragmentVirtualAssistantEntryPoint) ((c) e_2.a(this)).generatedComponent()).inject((FragmentVirtualAssistant) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext3;
    // The condition is false only when componentContext3 exists and resolves to a different
    // Activity instance.
    d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext3();
    injectIfNecessary();
  }
}
