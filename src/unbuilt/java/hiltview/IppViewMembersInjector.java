/*
 * Static setters that write a CoroutineDispatcher and a DhsConnectionManager straight into an
 * IppView's fields. The class declares no instance members.
 */
package hiltview;

import au.gov.welsarix.elvinor.expressplus.libs.ipp.view.IppView;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

import injection.MembersInjector;

import kotlinx.coroutines.CoroutineDispatcher;

//Performs injection in Hilt-provided Android class
public final class IppViewMembersInjector implements MembersInjector<IppView> {

    /**
     * Stores the dispatcher in defaultDispatcher, overwriting any earlier value.
     */
    public static void injectDispatcher(IppView instance, CoroutineDispatcher dispatcher){
        instance.defaultDispatcher = dispatcher;
    }

    /**
     * Stores the manager in dhsConnectionManager, overwriting any earlier value.
     */
    public static void injectConnectionManager(IppView instance, DhsConnectionManager manager){
        instance.dhsConnectionManager = manager;
    }

}
