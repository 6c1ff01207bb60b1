/*
 * Builds a CustomerContextService through ServiceModule's provideCrmStartUpService, forwarding the
 * connection manager, app utilities, remote config service and default dispatcher in the order
 * received; the remote config service is itself a provided type, and the result returns through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmRemoteConfigService2;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.CustomerContextService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LandingPageControllerProvider implements ViewModelKeyProvider {

  public static CustomerContextService provide(DhsConnectionManager connectionManager,
      AppUtils appUtils, CrmRemoteConfigService2 crmRemoteConfigService,
      CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideCrmStartUpService(connectionManager, appUtils, crmRemoteConfigService, defaultDispatcher));
  }
}
