/*
 * Builds the TaskService via ServiceModule's provideTasksService, forwarding the Context,
 * connection manager and default dispatcher in the order received, and returns its result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import android.content.Context;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.tasks.services.TaskService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskServiceProvider implements ViewModelKeyProvider {

  public static TaskService provide(Context context,
      DhsConnectionManager connectionManager, CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideTasksService(context, connectionManager, defaultDispatcher));
  }
}
