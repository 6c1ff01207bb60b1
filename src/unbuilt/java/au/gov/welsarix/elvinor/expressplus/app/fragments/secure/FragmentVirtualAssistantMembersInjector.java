/*
 * Static setters, one per field, that fill a FragmentVirtualAssistant with utilities, a channel
 * service, a connection manager and two coroutine dispatchers.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class FragmentVirtualAssistantMembersInjector implements a_2<FragmentVirtualAssistant> {
  public static void injectCommonUtils(FragmentVirtualAssistant instance, AppUtils commonUtils) {
    instance.appUtils = commonUtils;
  }

  public static void injectServices(FragmentVirtualAssistant instance, ChannelService services) {
    instance.channelService = services;
  }

  public static void injectConnectionManager(FragmentVirtualAssistant instance,
      DhsConnectionManager connectionManager) {
    instance.dhsConnectionManager = connectionManager;
  }

  /**
   * Writes mainDispatcher. It and injectIoDispatcher take the same CoroutineDispatcher type, so
   * only the method chosen decides which field a dispatcher lands in; swapping the calls would
   * still compile.
   */
  public static void injectDefaultDispatcher(FragmentVirtualAssistant instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.mainDispatcher = coroutineDispatcher;
  }

  public static void injectIoDispatcher(FragmentVirtualAssistant instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.ioDispatcher = coroutineDispatcher;
  }
}
