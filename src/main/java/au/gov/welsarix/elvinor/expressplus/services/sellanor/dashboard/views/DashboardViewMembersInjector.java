/*
 * Members injector for any DashboardViewBase that gives the view whatever JSSetup.remoteService
 * holds when injectMembers runs; the static injectRemoteService does the field write and can also
 * be called directly with another service.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views;

import au.gov.welsarix.jscore.JSSetup;
import au.gov.welsarix.jscore.helpers.JSRemoteService;

import dagger.MembersInjector;

public final class DashboardViewMembersInjector<T> implements MembersInjector<DashboardViewBase<T>> {
  @Override
  public void injectMembers(DashboardViewBase<T> instance) {
    injectRemoteService(instance, JSSetup.remoteService);
  }

  public static <T> void injectRemoteService(DashboardViewBase<T> instance,
      JSRemoteService remoteService) {
    instance.jsRemoteService = remoteService;
  }
}
