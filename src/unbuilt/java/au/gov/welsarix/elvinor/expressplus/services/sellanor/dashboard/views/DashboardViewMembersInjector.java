package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

public final class DashboardViewMembersInjector<T> implements mi.a_2<DashboardViewBase<T>> {
  /**
   * Shared by every DashboardViewBase subtype whatever T is. It stores the remote service with no
   * null check.
   */
  public static <T> void injectRemoteService(DashboardViewBase<T> instance,
      JSRemoteService remoteService) {
    instance.jsRemoteService = remoteService;
  }
}
