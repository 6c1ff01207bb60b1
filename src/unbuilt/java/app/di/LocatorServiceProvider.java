/*
 * Builds the LocatorService by forwarding the connection manager, default dispatcher and io
 * dispatcher to ServiceModule's shared instance; both dispatchers share one type, so only position
 * tells them apart, and they go on in the order received.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.locator.services.LocatorService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LocatorServiceProvider implements ViewModelKeyProvider {

  public static LocatorService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher io) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideLocatorService(connectionManager, defaultDispatcher, io));
  }
}
