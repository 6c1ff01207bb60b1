/*
 * Lets Hilt inject the study intro fragment. It swaps in a component-scoped context wrapper for
 * getContext and for layout inflation. At attach it injects by calling injectIntro on
 * UpdateStudyIntroFragmentComponent, which the generated component must implement. Both onAttach
 * overloads call injectIfNeeded and then inject. The injected flag limits injection to one run per
 * fragment object. A wrapper kept from an earlier attach must belong to the same activity.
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

public abstract class UpdateStudyIntroFragmentBase extends UpdateStudyFragment {
  /**
   * Built once on first need and reused, including by the activity check in onAttach(Activity).
   */
  public ContextWrapper componentContext;
  public boolean injected = false;
  /**
   * From Hilt's flag. When true, getContext returns the wrapper even if the plain fragment context
   * is null.
   */
  public boolean isBaseContext;
  @Override
  public Context getContext() {
    // Null before attach unless the flag is set.
    if (super.getContext() == null && !isBaseContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
      // Must run while the fragment has a host context, since the wrapper is made from
      // super.getContext().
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
    // Wraps the inflater so that inflated views carry this fragment's component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    // Guards against a second injection when both onAttach overloads run.
    if (!injected) {
      injected = true;
      ((UpdateStudyIntroFragmentComponent) ((GeneratedComponentManager) UnsafeCasts
          .unsafeCast(this)).generatedComponent()).injectIntro((UpdateStudyIntroFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Creates the wrapper only if no earlier attach made one.
    injectIfNeeded();
    inject();
  }

}
