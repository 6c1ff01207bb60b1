/*
 * Holds a static setter that injection code calls to give a ClaimDashboardFragment its
 * CoroutineDispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.claimdashboard;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Members injector for {@link ClaimDashboardFragment}.
 */
public final class ClaimDashboardFragmentMembersInjector
    implements mi.a_2<ClaimDashboardFragment> {

    public static void injectDispatcher(
            ClaimDashboardFragment instance, CoroutineDispatcher dispatcher
    ) {
        // Direct assignment with no null check; a second call overwrites the earlier dispatcher.
        instance.dispatcher = dispatcher;
    }

}
