/*
 * Supplies the DhsOfficesAndMerchantsService with no inputs from ServiceModule's shared instance,
 * passed through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService;
import inject.ViewModelKeyProvider;

public final class LibraryServicesProvider implements ViewModelKeyProvider {

  public static DhsOfficesAndMerchantsService provide() {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideOfficesAndMerchantsService());
  }
}
