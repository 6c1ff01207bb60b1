/*
 * Connects DeclarationFragment to Hilt: both onAttach overloads build a context wrapper around the
 * parent context, then inject once, and getContext hands out that wrapper rather than the parent
 * context.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceAbstractFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import vi.e_2;

public abstract class DeclarationFragmentBase extends SellaNorAttendanceAbstractFragment {
  public ContextWrapper contextWrapper;

  public boolean contextReady;

  /**
   * The body runs only while contextWrapper is null, so a later parent context never replaces the
   * first wrapper, and contextReady keeps the qi.a_2.a result for that first context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = qi.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when there is no parent context and contextReady was never set true;
    // otherwise the stored wrapper comes back.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DeclarationFragmentInjector) ((vi.c) e_2.a(this)).generatedComponent()).injectFragment((DeclarationFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper on each call around the inflater the superclass returns, separate from
    // contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper, so it holds the wrapper left by any earlier attach; on a
    // first attach it is null and the condition holds.
    ContextWrapper wrapper = contextWrapper;
    vi.d_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
