/*
 * Holds a static setter that injection code calls to give a ProviderDashboardFragment its
 * CoroutineDispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.providerdashboard;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Members injector for {@link ProviderDashboardFragment}.
 */
public final class ProviderDashboardFragmentMembersInjector
    implements mi.a_2<ProviderDashboardFragment> {

    public static void injectDispatcher(
            ProviderDashboardFragment instance, CoroutineDispatcher dispatcher
    ) {
        // Direct field write with no null check; calling it again overwrites the earlier
        // dispatcher.
        instance.dispatcher = dispatcher;
    }

}
