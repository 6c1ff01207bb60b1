/*
 * Supplies an AppCompat activity with a Hilt activity component that is built on first use, and
 * injects the activity once its context exists. The constructor registers the listener that
 * triggers inject. inject gets the component through generatedComponent and componentManager. It
 * then casts the activity to SettingsTermsAndConditions, not a class named after this base, so the
 * concrete subclass must be that type.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsTermsBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the first, unlocked check in componentManager reads a fully constructed manager
    * or null.
    */
   public volatile ActivityComponentManager componentManagerHolder;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the component is called, so repeated calls or callbacks do not inject twice.
    */
   public boolean injected = false;

   public SettingsTermsBaseActivity() {
      this._initHiltInternal();
   }

   public final void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            SettingsTermsBaseActivity.this.inject();
         }
      });
   }

   // Lazily creates the component manager using double-checked locking.
   public final ActivityComponentManager componentManager() {
      if(this.componentManagerHolder == null) {
         synchronized(this.componentManagerLock) {
            if(this.componentManagerHolder == null) {
               this.componentManagerHolder = this.createComponentManager();
            }
         }
      }
      return this.componentManagerHolder;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hands the superclass's default factory to Hilt's activity factory helper, so ViewModel
      // creation can use this component.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if(!this.injected) {
         this.injected = true;
         ((SettingsTermsComponent)this.generatedComponent()).injectSettingsTerms((SettingsTermsAndConditions)UnsafeCasts.unsafeCast(this));
      }

   }
}
