/*
 * Builds an AdvancesService from the connection manager via ServiceModule's
 * provideHttpServiceClient, returning the module's result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.advances.service.AdvancesService;
import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;

public final class ConnectionModelProvider implements ViewModelKeyProvider {

  public static AdvancesService provide(DhsConnectionManager connectionManager) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideHttpServiceClient(connectionManager));
  }
}
