/*
 * Hands out the dispatcher from ServiceModule's provideIoDispatcher, passed through
 * Preconditions.requireNonNullProvided; it shares its type with the other dispatchers.
 */
package app.di;

import app.injection2.Preconditions;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherProvider implements ViewModelKeyProvider {

  public static CoroutineDispatcher provide() {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideIoDispatcher());
  }
}
