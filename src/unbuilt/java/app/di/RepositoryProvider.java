/*
 * Builds the DatabaseRepository from a Context, app utilities and the default dispatcher via
 * ServiceModule's shared instance; CoreBaseProvider takes this repository type as input, and the
 * result passes through Preconditions.requireNonNullProvided.
 */
package app.di;

import android.content.Context;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryProvider implements ViewModelKeyProvider {

  public static DatabaseRepository provide(Context context, AppUtils appUtils,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideDatabaseRepository(context, appUtils, defaultDispatcher));
  }
}
