/*
 * Stores the given coroutine dispatcher in a LocatorFragment's defaultDispatcher field through a
 * stateless static helper.
 */
package au.gov.welsarix.elvinor.expressplus.services.locator.fragments;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LocatorFragmentMembersInjector implements mi.a_2<LocatorFragment> {

  public static void injectDispatcher(LocatorFragment instance, CoroutineDispatcher dispatcher) {
    instance.defaultDispatcher = dispatcher;
  }
}
