/*
 * Adds a further wrapped context and injection pass for FragmentMoreMenu over
 * LandingPageBaseFragment, in fields suffixed 2. On attach it calls super, builds
 * componentContext2 once, then injects through FragmentMoreMenuEntryPoint.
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

public abstract class FragmentMoreMenuBase extends LandingPageBaseFragment {
  public boolean disableGetContextFix2;

  public ContextWrapper componentContext2;

  public boolean injected2 = false;

  @Override
  public Context getContext() {
    // Before componentContext2 exists, disableGetContextFix2 is false, so a missing host context
    // yields null.
    if (super.getContext() == null && !disableGetContextFix2) {
      return null;
    }
    initializeComponentContext2();
    return componentContext2;
  }

  private void initializeComponentContext2() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix2 = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext2();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Does not call the superclass version. The component comes from casting e_2.a(this) to c and
   * calling generatedComponent; the same e_2.a(this) value, cast to FragmentMoreMenu, is the
   * object injected.
   */
  @Override
  public void injectIfNecessary() {
    if (!injected2) {
      injected2 = true;
      ((FragmentMoreMenuEntryPoint) ((c) e_2.a(this)).generatedComponent()).inject((FragmentMoreMenu) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext2;
    // componentContext2 is null on the first attach, so the condition is true then.
    d_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext2();
    injectIfNecessary();
  }
}
