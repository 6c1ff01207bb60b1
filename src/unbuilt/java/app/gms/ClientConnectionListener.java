/*
 * Tracks connection and sign-in for one client of an ApiManager, identified by its ApiKey.
 * Connection results arriving through a are posted to the manager's handler as
 * ConnectionFailureRunnable. Sign-in results either store the account accessor and scopes or
 * report failure to the ApiClientConnection registered under the key. resolveSignIn forwards the
 * stored accessor and scopes to the client only once a sign-in request has been flagged and an
 * accessor has arrived, so those two events can happen in either order.
 */
package app.gms;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.i;

import java.util.Set;

public final class ClientConnectionListener implements d_2.c, BaseFragment2 {
   public final ApiKey<?> apiKey;
   public final ApiManager manager;
   /**
    * Set by onSignInSuccess; while null, resolveSignIn does nothing.
    */
   public i signInClient;
   public Set<Scope> scopes;
   /**
    * Set through setSignInRequested; together with signInClient it gates resolveSignIn.
    */
   public boolean signInRequested;
   public final a_2.f_2 client;

   public ClientConnectionListener(ApiManager manager, a_2.f_2 client, ApiKey<?> apiKey) {
      this.manager = manager;
      this.signInClient = null;
      this.scopes = null;
      this.signInRequested = false;
      this.client = client;
      this.apiKey = apiKey;
   }

   public static a_2.f_2 getClient(ClientConnectionListener listener) {
      return listener.client;
   }

   public static ApiKey getApiKey(ClientConnectionListener listener) {
      return listener.apiKey;
   }

   // Always marks sign-in as requested; the flag argument is not read.
   public static void setSignInRequested(ClientConnectionListener listener, boolean requested) {
      listener.signInRequested = true;
   }

   public static void completeSignIn(ClientConnectionListener listener) {
      listener.resolveSignIn();
   }

   @Override
   public final void a(ConnectionResult result) {
      // Posted rather than handled inline, so the result is processed on the manager's handler
      // thread.
      ApiManager.getHandler(this.manager).post(new ConnectionFailureRunnable(this, result));
   }

   @Override
   public final void onSignInFailed(final ConnectionResult result) {
      // If no connection is registered for this key, the failure is dropped.
      final ApiClientConnection connection = (ApiClientConnection)ApiManager.getConnections(this.manager).get(this.apiKey);
      if (connection != null) {
         connection.handleSignInFailure(result);
      }

   }

   @Override
   public final void onSignInSuccess(i accountAccessor, Set<Scope> scopes) {
      // A null accessor or null scopes is logged and reported as a failure with ConnectionResult
      // code 4.
      if (accountAccessor != null && scopes != null) {
         this.signInClient = accountAccessor;
         this.scopes = scopes;
         this.resolveSignIn();
      } else {
         Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
         this.onSignInFailed(new ConnectionResult(4));
      }
   }

   /**
    * Runs its action for whichever event comes second. For example, success arrives first, stores
    * the accessor, finds the flag false and waits; the later request sets the flag and calls
    * completeSignIn, and this check now passes.
    */
   public final void resolveSignIn() {
      if (this.signInRequested && this.signInClient != null) {
         this.client.b(this.signInClient, this.scopes);
      }

   }
}
