/*
 * Builds the CrmRemoteConfigService2 from the connection manager and default dispatcher through
 * ServiceModule's shared instance, with Preconditions.requireNonNullProvided applied;
 * LandingPageControllerProvider takes this type as one of its inputs.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmRemoteConfigService2;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LibraryUtilServiceProvider implements ViewModelKeyProvider {

  public static CrmRemoteConfigService2 provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideCrmRemoteConfigService(connectionManager, defaultDispatcher));
  }
}
