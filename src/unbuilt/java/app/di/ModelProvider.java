/*
 * Builds the DlsService from the connection manager by delegating to ServiceModule's shared
 * instance, with the result passed through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.dls.DlsService;
import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;

public final class ModelProvider implements ViewModelKeyProvider {

  public static DlsService provide(DhsConnectionManager connectionManager) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideDlsService(connectionManager));
  }
}
