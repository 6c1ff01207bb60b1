/*
 * Supplies the connection manager with no inputs, taking it from ServiceModule's shared instance
 * and passing it through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import inject.ViewModelKeyProvider;

public final class ConnectionManagerProvider implements ViewModelKeyProvider {

  public static DhsConnectionManager provide() {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideConnectionManager());
  }
}
