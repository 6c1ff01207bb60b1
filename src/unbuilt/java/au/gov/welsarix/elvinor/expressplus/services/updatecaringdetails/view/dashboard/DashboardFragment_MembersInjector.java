/*
 * Writes the supplied CoroutineDispatcher into DashboardFragment's mainDispatcher field, the only
 * member this injector sets.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class DashboardFragment_MembersInjector implements a_2<DashboardFragment> {
  public static void injectDispatcher(DashboardFragment instance, CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
