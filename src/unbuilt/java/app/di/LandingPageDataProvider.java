/*
 * Builds the StatementsService from the connection manager and default dispatcher, forwarding both
 * in the received order to ServiceModule's shared instance and returning the result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.StatementsService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LandingPageDataProvider implements ViewModelKeyProvider {

  public static StatementsService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideStatementsService(connectionManager, defaultDispatcher));
  }
}
