/*
 * Injects a LandingPageActivity when its context becomes available. The constructor adds a
 * listener that calls inject. inject views this activity as a GeneratedComponentManagerHolder,
 * reads its component as a LandingPageComponent and passes the activity in. The DLSActivity chain
 * must implement the holder interface for that cast to succeed.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import au.gov.welsarix.elvinor.expressplus.services.dls.activities.DLSActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LandingPageBaseActivity extends DLSActivity {
   /**
    * Flipped first, so repeated callbacks skip injection.
    */
   public boolean injected = false;

   public LandingPageBaseActivity() {
      this._initHiltInternal();
   }

   public final void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            LandingPageBaseActivity.this.inject();
         }
      });
   }

   @Override
   public void inject() {
      if(!this.injected) {
         this.injected = true;
         ((LandingPageComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLandingPage((LandingPageActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
