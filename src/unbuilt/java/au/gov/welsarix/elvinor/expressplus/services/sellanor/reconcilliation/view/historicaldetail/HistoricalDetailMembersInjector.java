/*
 * Stores the given CoroutineDispatcher in a HistoricalDetailFragment's mainDispatcher field
 * through one static setter. The constructor is empty.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicaldetail;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class HistoricalDetailMembersInjector implements a_2<HistoricalDetailFragment> {
    public HistoricalDetailMembersInjector()
    {

    }

    public static void injectDispatcher(HistoricalDetailFragment instance, CoroutineDispatcher dispatcher) {
        instance.mainDispatcher = dispatcher;
    }
}
