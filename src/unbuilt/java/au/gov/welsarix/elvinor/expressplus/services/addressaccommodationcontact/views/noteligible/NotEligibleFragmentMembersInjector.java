/*
 * Holds a static helper that writes a coroutine dispatcher into a NotEligibleFragment's
 * mainDispatcher field.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class NotEligibleFragmentMembersInjector implements MembersInjector<NotEligibleFragment> {

  public static void injectDispatcher(NotEligibleFragment instance, CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
