/*
 * Builds the StartUpRepository on top of a CustomerContextService, the type
 * LandingPageControllerProvider produces, by delegating to ServiceModule's shared instance and
 * passing the result through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.repositories.StartUpRepository;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.CustomerContextService;
import inject.ViewModelKeyProvider;

public final class LandingPageRepositoryProvider implements ViewModelKeyProvider {

  public static StartUpRepository provide(CustomerContextService service) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideStartUpRepository(service));
  }
}
