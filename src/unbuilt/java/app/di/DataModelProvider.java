/*
 * Builds the DeductionsService from the connection manager by calling ServiceModule's shared
 * instance, returning its result through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import deductions.DeductionsService;
import inject.ViewModelKeyProvider;

public final class DataModelProvider implements ViewModelKeyProvider {

  public static DeductionsService provide(DhsConnectionManager connectionManager) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideDeductionsService(connectionManager));
  }
}
