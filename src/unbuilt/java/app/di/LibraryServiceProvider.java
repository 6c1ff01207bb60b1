package app.di;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.core.base.TimeoutChecker;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService;
import inject.ViewModelKeyProvider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LibraryServiceProvider implements ViewModelKeyProvider {

  /**
   * Both dispatchers share a type, so argument order matters. Here io comes before
   * defaultDispatcher, and each is passed on in ServiceModule's own order (default, then io).
   */
  public static ChannelService provide(DhsConnectionManager connectionManager,
      TimeoutChecker timeoutChecker, CoroutineDispatcher io, CoroutineDispatcher defaultDispatcher) {
    return
        Preconditions.requireNonNullProvided(ServiceModule.instance.provideChannelSwitchService(connectionManager, timeoutChecker, defaultDispatcher, io));
  }
}
