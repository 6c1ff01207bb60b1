/*
 * Sets a DashboardFragment's mainDispatcher from a provider, calling get() once per injectMembers
 * call.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DashboardFragmentMembersInjector(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    injectDispatcher(instance, dispatcherProvider.get());
  }

  public static void injectDispatcher(DashboardFragment instance, CoroutineDispatcher dispatcher) {
    // The fragment field is written directly, so it must stay accessible from this package.
    instance.mainDispatcher = dispatcher;
  }
}
