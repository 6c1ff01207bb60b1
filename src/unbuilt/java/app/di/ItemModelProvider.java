/*
 * Builds an InmService from the connection manager by calling ServiceModule's shared instance and
 * returning the result through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;
import inm.InmService;

public final class ItemModelProvider implements ViewModelKeyProvider {

  public static InmService provide(DhsConnectionManager connectionManager) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideInmService(connectionManager));
  }
}
