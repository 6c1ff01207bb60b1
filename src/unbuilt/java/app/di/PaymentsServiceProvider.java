/*
 * Builds the PaymentsService from the connection manager and default dispatcher, forwarded in
 * order to ServiceModule's shared instance, and returns the module's result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.payments.services.PaymentsService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentsServiceProvider implements ViewModelKeyProvider {

  public static PaymentsService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.providePaymentsService(connectionManager, defaultDispatcher));
  }
}
