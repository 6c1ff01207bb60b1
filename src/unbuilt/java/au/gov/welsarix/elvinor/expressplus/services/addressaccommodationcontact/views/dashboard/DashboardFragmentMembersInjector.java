package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {

  /**
   * Writes mainDispatcher directly, so that field must stay visible to this package.
   */
  public static void injectDispatcher(DashboardFragment instance, CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
