package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Holds no component manager. The component is reached through the cast to GeneratedComponentManager
 * when injecting.
 */
public abstract class ReiDashboardFragmentBase extends LandingPageBaseFragment {
  /**
   * This class's own wrapper, flag and injected state; only these fields are read or written here.
   */
  public boolean disableGetContextFix4;

  public ContextWrapper componentContext4;

  public boolean injected4 = false;

  @Override
  public Context getContext() {
    // Returns null when there is no platform context unless the flag is set. In that case the
    // existing wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix4) {
      return null;
    }
    initializeComponentContext4();
    return componentContext4;
  }

  private void initializeComponentContext4() {
    if (componentContext4 == null) {
      componentContext4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach runs first, then this class builds its own wrapper and injects.
    super.onAttach(context);
    initializeComponentContext4();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void injectIfNecessary() {
    if (!injected4) {
      injected4 = true;
      ((ReiDashboardFragmentEntryPoint) UnsafeCasts.<GeneratedComponentManager<?>>unsafeCast(this).generatedComponent()).inject(UnsafeCasts.<ReiDashboardFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext4;
    // True only on the first attach, or when reattaching to the wrapper's own activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext4();
    injectIfNecessary();
  }
}
