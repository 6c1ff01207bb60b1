/*
 * Delays injection of an AciMainActivity until the activity has a context. The constructor
 * registers a listener whose callback calls inject(). inject() hands the activity to the generated
 * component's onMainActivityReady, guarded by the injected flag.
 */
package au.gov.welsarix.elvinor.expressplus.services.aci.activities;

import app.aci.callbacks.AciMainActivityCallback;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.services.dls.activities.DLSActivity;

import vi.c;
import vi.e_2;

/**
 * Hilt base class that injects the dependencies of {@link AciMainActivity} once a context is available.
 */
public abstract class AciActivityBase extends DLSActivity {
  /**
   * Set before injection so later inject() calls skip it.
   */
  public boolean injected = false;

  public AciActivityBase() {
    super();
    _initHiltInternal();
  }

  public final void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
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
      ((AciMainActivityCallback) ((c) e_2.a(this)).generatedComponent()).onMainActivityReady((AciMainActivity) e_2.a(this));}
  }
}
