/*
 * Builds the DortaVanService from the connection manager and default dispatcher, forwarded in the
 * same order to ServiceModule's shared instance; the module's result is returned through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DortaVanService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DortaVanServiceProvider implements ViewModelKeyProvider {

  public static DortaVanService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideDortaVanService(connectionManager, defaultDispatcher));
  }
}
