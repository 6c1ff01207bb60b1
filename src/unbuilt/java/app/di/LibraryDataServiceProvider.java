/*
 * Builds a CrmProfileService2 through ServiceModule's provideCrmProfileService, passing the
 * connection manager and default dispatcher in order; the module's result is returned through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmProfileService2;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LibraryDataServiceProvider implements ViewModelKeyProvider {

  public static CrmProfileService2 provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideCrmProfileService(connectionManager, defaultDispatcher));
  }
}
