/*
 * Writes the supplied CoroutineDispatcher into CareSummaryFragment's mainDispatcher field, the
 * only member this injector sets.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.caresummary;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class CareSummaryFragment_MembersInjector implements a_2<CareSummaryFragment> {
  public static void injectDispatcher(CareSummaryFragment instance,
      CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
