/*
 * Injects the activity's dependencies once its context becomes available. The constructor
 * registers a listener whose callback calls inject, and inject casts the activity's generated
 * component to UpdateStudyActivityInjector. The injected flag limits this to one injection, even
 * if inject is called again.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.NavigationActivity;

import hiltinternal.GeneratedComponentHolder;
import hiltinternal.HiltUnsafeCasts;

public abstract class UpdateStudyActivityBase extends NavigationActivity {
  public boolean injected = false;

  public UpdateStudyActivityBase() {
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((UpdateStudyActivityInjector) ((GeneratedComponentHolder) HiltUnsafeCasts.unsafeCast(this)).generatedComponent()).injectUpdateStudyActivity((UpdateStudyActivity) HiltUnsafeCasts.unsafeCast(this));
    }
  }
}
