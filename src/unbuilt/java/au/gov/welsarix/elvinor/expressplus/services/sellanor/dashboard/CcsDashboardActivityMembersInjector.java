/*
 * Static setters that injection uses to place a ChannelService and a JSRemoteService into a
 * CcsDashboardActivity's channelService and jsRemoteService fields; each writes one field with its
 * argument as given.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService;

public final class CcsDashboardActivityMembersInjector implements mi.a_2<CcsDashboardActivity> {
  public static void injectServiceHandler(CcsDashboardActivity instance,
      ChannelService serviceHandler) {
    instance.channelService = serviceHandler;
  }

  public static void injectRemoteService(CcsDashboardActivity instance,
      JSRemoteService remoteService) {
    instance.jsRemoteService = remoteService;
  }
}
