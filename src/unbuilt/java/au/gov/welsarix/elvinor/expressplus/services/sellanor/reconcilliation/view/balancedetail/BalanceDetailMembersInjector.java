/*
 * One static setter puts the given CoroutineDispatcher into a BalanceDetailFragment's
 * mainDispatcher field. The empty constructor does no work.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.balancedetail;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class BalanceDetailMembersInjector implements a_2<BalanceDetailFragment> {
    public BalanceDetailMembersInjector()
    {

    }

    public static void injectDispatcher(BalanceDetailFragment instance, CoroutineDispatcher dispatcher) {
        instance.mainDispatcher = dispatcher;
    }
}
