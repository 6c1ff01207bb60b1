/*
 * Handles Hilt injection for the study receipt fragment. It keeps one component context wrapper
 * for getContext and for inflation. At attach it calls injectReceipt on the generated component,
 * which must implement UpdateStudyReceiptFragmentInjector. The injected flag keeps injection to
 * one run, even though both onAttach overloads call inject. Re-attaching with a different activity
 * fails the state check, because the kept wrapper points at the first activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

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

public abstract class UpdateStudyReceiptFragmentBase extends UpdateStudyFragment {
  /**
   * Made once from the host context and kept; onAttach(Activity) checks new activities against it.
   */
  public ContextWrapper componentContext;
  public boolean injected = false;
  /**
   * When Hilt's flag is set, getContext skips the early null return.
   */
  public boolean isBaseContext;
  @Override
  public Context getContext() {
    // Gives null before attach, matching plain fragment behaviour, unless the flag is set.
    if (super.getContext() == null && !isBaseContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      // The flag is read from the same host context the wrapper is built from.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNeeded();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get this fragment's component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    // The cast to UpdateStudyReceiptFragment is unchecked. It fails at runtime if this object is
    // some other subclass.
    if (!injected) {
      injected = true;
      ((UpdateStudyReceiptFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReceipt((UpdateStudyReceiptFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // After the activity check, the wrapper is created only if it does not already exist.
    injectIfNeeded();
    inject();
  }

}
