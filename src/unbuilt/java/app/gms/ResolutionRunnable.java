/*
 * Tries to resolve a stored connection failure, but only while the callback is started. It takes
 * the first path that applies: launch GoogleApiActivity when N() is true; show the availability
 * error via w when b returns non-null for the error code; for code 18, show dialog r and register
 * a DismissDialogTask through s; otherwise report the failure with the client id.
 */
package app.gms;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.n_2;

public final class ResolutionRunnable implements Runnable {
   public final ErrorResolutionCallback client;
   public final ConnectionFailure request;

   public ResolutionRunnable(ErrorResolutionCallback client, ConnectionFailure request) {
      this.client = client;
      this.request = request;
   }

   @Override
   public final void run() {
      if (this.client.started) {
         ConnectionResult result = this.request.getConnectionResult();
         // Each branch returns, so at most one resolution path runs per run().
         if (result.N()) {
            LifecycleCallback callback = this.client;
            callback.a.startActivityForResult(GoogleApiActivity.a(callback.b(), n_2.j(result.B()), this.request.getClientId(), false), 1);
            return;
         }

         if (this.client.apiAvailability.b(this.client.b(), result.n(), null) != null) {
            ErrorResolutionCallback errorCallback = this.client;
            errorCallback.apiAvailability.w(errorCallback.b(), this.client.a, result.n(), 2, this.client);
            return;
         }

         if (result.n() == 18) {
            final Dialog dialog = this.client.apiAvailability.r(this.client.b(), this.client);
            ErrorResolutionCallback errorCallback = this.client;
            // The DismissDialogTask handed to s with the application context clears the failure
            // and closes this dialog when executed.
            errorCallback.apiAvailability.s(errorCallback.b().getApplicationContext(), new DismissDialogTask(this, dialog));
            return;
         }

         ErrorResolutionCallback.reportFailure(this.client, result, this.request.getClientId());
      }

   }
}
