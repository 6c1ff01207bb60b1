/*
 * Field setters that store a given coroutine dispatcher into a SearchFragment, one for its default
 * dispatcher and one for its main dispatcher, with no checks on either value.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search;

import kotlinx.coroutines.CoroutineDispatcher;

import injection.MembersInjector;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    public static void injectDefaultDispatcher(SearchFragment instance, CoroutineDispatcher defaultDispatcher) {
        instance.defaultDispatcher = defaultDispatcher;
    }

    public static void injectMainDispatcher(SearchFragment instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
