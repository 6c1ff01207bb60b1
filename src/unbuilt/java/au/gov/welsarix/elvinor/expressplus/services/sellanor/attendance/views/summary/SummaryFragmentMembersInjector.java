/*
 * Static helper that writes the given CoroutineDispatcher into a SummaryFragment's mainDispatcher
 * field, not a field named dispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SummaryFragmentMembersInjector implements mi.a_2<SummaryFragment> {
  public static void injectDispatcher(SummaryFragment instance, CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
