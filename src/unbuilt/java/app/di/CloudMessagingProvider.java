/*
 * Builds the cloud messaging service by forwarding app utilities, the connection manager and the
 * default dispatcher, in that order, to ServiceModule's shared instance; the result is returned
 * through Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.services.cloudmessaging.CloudMessagingService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CloudMessagingProvider implements ViewModelKeyProvider {

  public static CloudMessagingService provide(AppUtils appUtils,
      DhsConnectionManager connectionManager, CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideCloudMessagingService(appUtils, connectionManager, defaultDispatcher));
  }
}
