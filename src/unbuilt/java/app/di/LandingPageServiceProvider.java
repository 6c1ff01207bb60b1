/*
 * Builds a ReceiptService through ServiceModule's provideReceiptLiteralService, forwarding the
 * connection manager and default dispatcher in that order, and returns the module's result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.ReceiptService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LandingPageServiceProvider implements ViewModelKeyProvider {

  public static ReceiptService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideReceiptLiteralService(connectionManager, defaultDispatcher));
  }
}
