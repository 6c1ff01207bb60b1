/*
 * Writes the given CoroutineDispatcher into the fragment's dispatcher field, storing whatever is
 * passed, null included.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.tradingnamesearch;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class TradingNameSearchFragment_MembersInjector implements mi.a_2<TradingNameSearchFragment> {
    public static void injectDispatcher(TradingNameSearchFragment instance, CoroutineDispatcher dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
