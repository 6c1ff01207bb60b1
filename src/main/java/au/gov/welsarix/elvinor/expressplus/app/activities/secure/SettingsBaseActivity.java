/*
 * Runs injection for a Settings activity once its context is available: the constructor adds a
 * listener whose callback calls inject. inject asks this activity's component, as a
 * SettingsComponent, to inject the activity. The injected flag stops any repeat.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.common.context.CustomActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The concrete subclass must be Settings, and CustomActivity must implement
 * GeneratedComponentManager, because inject casts to both at runtime.
 */
public abstract class SettingsBaseActivity extends CustomActivity {
   /**
    * Flipped before the component call, so a repeated callback or direct call does nothing.
    */
   public boolean injected = false;

   public SettingsBaseActivity() {
      this._initHiltInternal();
   }

   public final void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SettingsBaseActivity.this.inject();
         }
      });
   }

   public void inject() {
      if(!this.injected) {
         this.injected = true;
         ((SettingsComponent)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSettings((Settings)UnsafeCasts.unsafeCast(this));
      }

   }
}
