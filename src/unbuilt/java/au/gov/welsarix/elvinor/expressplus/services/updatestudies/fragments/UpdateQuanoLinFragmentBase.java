/*
 * Wires dependency injection into the screen fragment through Hilt's generated component. It wraps
 * the host context and layout inflater in fragment-scoped wrappers. On attach it calls
 * UpdateQuanoLinFragmentInjector.inject on the generated component, passing this fragment cast to
 * UpdateQuanoLinFragment. The injected flag makes this happen once, even though both onAttach
 * overloads call inject. The shared wrapper in componentContext ties later attaches to the first
 * activity.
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

public abstract class UpdateQuanoLinFragmentBase extends UpdateStudyFragment {
  /**
   * Created at most once by injectIfNeeded and kept while this object lives.
   */
  public ContextWrapper componentContext;
  public boolean injected = false;
  /**
   * Read from Hilt's flag on the host context. When true, getContext goes ahead even if the plain
   * fragment context is null.
   */
  public boolean isBaseContext;
  @Override
  public Context getContext() {
    // Before attach, the plain context is null, so null is returned unless the flag above was set.
    if (super.getContext() == null && !isBaseContext) {
      return null;
    }
    injectIfNeeded();
    return componentContext;
  }

  private void injectIfNeeded() {
    if (componentContext == null) {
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
    // Views inflated through this inflater get a context wrapped with this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    // Runs at most once per fragment object. Casting this to UpdateQuanoLinFragment throws
    // ClassCastException if the runtime class isn't one.
    if (!injected) {
      injected = true;
      ((UpdateQuanoLinFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((UpdateQuanoLinFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so the check compares the activity against a wrapper from any earlier
    // attach.
    injectIfNeeded();
    inject();
  }

}
