/*
 * Builds the TimeoutChecker from a DatabaseRepository, so that repository must be available first;
 * the work is done by ServiceModule's shared instance and passed through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.core.base.TimeoutChecker;
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository;
import inject.ViewModelKeyProvider;

public final class CoreBaseProvider implements ViewModelKeyProvider {

  public static TimeoutChecker provide(DatabaseRepository repository) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideTimeoutChecker(repository));
  }
}
