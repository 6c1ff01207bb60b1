/*
 * Builds the LandingPageTaskService via ServiceModule's provideLandingPageService, passing the
 * connection manager then the default dispatcher, and returns the module's result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageTaskService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LandingPageProvider implements ViewModelKeyProvider {

  public static LandingPageTaskService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideLandingPageService(connectionManager, defaultDispatcher));
  }
}
