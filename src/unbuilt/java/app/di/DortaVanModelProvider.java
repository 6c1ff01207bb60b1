/*
 * Wraps a DortaVanService into a DortaVanRepository through ServiceModule's shared instance, so
 * the service must be built first; the result goes through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.services.dortavan.services.DortaVanService;
import inject.ViewModelKeyProvider;
import dortavan.DortaVanRepository;

public final class DortaVanModelProvider implements ViewModelKeyProvider {

  public static DortaVanRepository provide(DortaVanService dortaVanService) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideDortaVanRepository(dortaVanService));
  }
}
