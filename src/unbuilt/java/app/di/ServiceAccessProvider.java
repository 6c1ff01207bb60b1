/*
 * Builds the AddressValidationService from the connection manager through ServiceModule's shared
 * instance and returns the module's result via Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import app.quanolin.network.AddressValidationService;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;

public final class ServiceAccessProvider implements ViewModelKeyProvider {

  public static AddressValidationService provide(DhsConnectionManager connectionManager) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideAddressValidationService(connectionManager));
  }
}
