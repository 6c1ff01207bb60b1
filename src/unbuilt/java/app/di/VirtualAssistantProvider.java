/*
 * Builds the VirtualAssistantService from the connection manager and default dispatcher through
 * ServiceModule's shared instance, keeping argument order, and returns its result through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.virtualassistant.VirtualAssistantService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class VirtualAssistantProvider implements ViewModelKeyProvider {

  public static VirtualAssistantService provide(DhsConnectionManager connectionManager,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideVirtualAssistantService(connectionManager, defaultDispatcher));
  }
}
