/*
 * Builds the JSRemoteService from the connection manager; unlike most providers here it calls
 * JsModule's shared instance rather than ServiceModule, then applies
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;

public final class JsRemoteServiceProvider implements ViewModelKeyProvider {

  public static JSRemoteService provide(DhsConnectionManager connectionManager) {
    return
        Preconditions.requireNonNullProvided(JsModule.instance.provideJsRemoteService(connectionManager));
  }
}
