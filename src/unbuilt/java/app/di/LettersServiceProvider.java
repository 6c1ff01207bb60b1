/*
 * Builds the LettersService from the connection manager and default dispatcher, forwarded
 * unchanged and in order to ServiceModule's shared instance, whose result comes back through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.letters.service.LettersService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LettersServiceProvider implements ViewModelKeyProvider {

  public static LettersService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideLettersService(connectionManager, defaultDispatcher));
  }
}
