/*
 * Sets up injection for a study fragment. On attach it wraps the host context in a component
 * context, returns that wrapper from getContext and from layout inflation, and injects through the
 * generated component cast to AddCourseComponent. Both onAttach overloads call
 * ensureComponentContext and then inject, and the injected flag keeps injection to a single run.
 * Unlike the caring-details bases, it looks the component up by casting this to
 * GeneratedComponentHolder rather than through a manager of its own.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.torvoza.FragmentContextFix;
import hiltinternal.GeneratedComponentHolder;
import hiltinternal.HiltPreconditions;
import hiltinternal.HiltUnsafeCasts;

public abstract class AddCourseFragmentBase extends UpdateStudyFragment {
  public ContextWrapper componentContext;

  public boolean contextIsHilt;

  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentContextFix.isGetContextFixEnabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before any attach, unless the context fix was seen enabled on an earlier
    // attach, in which case the kept wrapper is returned.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((AddCourseComponent) ((GeneratedComponentHolder) HiltUnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddCourseFragment((AddCourseFragment) HiltUnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a second attach to a different activity, because componentContext is kept from the
    // first attach.
    HiltPreconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
