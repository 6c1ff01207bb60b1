/*
 * Handles one connection result on the manager's handler for a ClientConnectionListener. When S()
 * is true it flags sign-in as requested and either completes sign-in or asks the client via
 * b(null, a()). Otherwise, or if that call throws SecurityException, it reports a failure to the
 * connection registered under the listener's key. Nothing happens when no connection is
 * registered.
 */
package app.gms;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunnable implements Runnable {
   public final ClientConnectionListener manager;
   public final ConnectionResult result;

   public ConnectionFailureRunnable(ClientConnectionListener manager, ConnectionResult result) {
      this.manager = manager;
      this.result = result;
   }

   @Override
   public final void run() {
      ApiClientConnection connection = (ApiClientConnection)ApiManager.getConnections(this.manager.manager).get(ClientConnectionListener.getApiKey(this.manager));
      if (connection != null) {
         if (this.result.S()) {
            ClientConnectionListener.setSignInRequested(this.manager, true);
            // When o() is true, completeSignIn is called, which still waits until a sign-in
            // accessor has been stored.
            if (ClientConnectionListener.getClient(this.manager).o()) {
               ClientConnectionListener.completeSignIn(this.manager);
            } else {
               try {
                  ClientConnectionListener.getClient(this.manager).b(null, ClientConnectionListener.getClient(this.manager).a());
               } catch (SecurityException e) {
                  Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                  ClientConnectionListener.getClient(this.manager).c("Failed to get service from broker.");
                  connection.handleConnectionFailure(new ConnectionResult(10), null);
               }
            }
         } else {
            connection.handleConnectionFailure(this.result, null);
         }
      }

   }
}
