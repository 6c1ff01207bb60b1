/*
 * Dashboard activity base that runs injection once a context becomes available: the constructor
 * registers a listener whose callback calls inject, and the injected flag limits injection to the
 * first call on each instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.libs.common.context.CustomActivity;

import vi.e_2;

public abstract class CcsDashboardActivityBase extends CustomActivity {
  public CcsDashboardActivityBase() {
    super();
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

  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // Set before the component call, so a repeated context callback cannot inject twice.
      injected = true;
      ((CcsDashboardActivityInjector) ((vi.c) e_2.a(this)).generatedComponent()).injectActivity((CcsDashboardActivity) e_2.a(this));
    }
  }
}
