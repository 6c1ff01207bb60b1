/*
 * One static setter stores a JSRemoteService in a CcsReconciliationActivity's jsRemoteService
 * field, which must be reachable from this package. The constructor does nothing.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation;

import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import mi.a_2;

public final class ReconciliationActivityMembersInjector implements a_2<CcsReconciliationActivity> {
    public ReconciliationActivityMembersInjector()
    {

    }

    public static void injectRemoteService(CcsReconciliationActivity instance, JSRemoteService remoteService) {
        instance.jsRemoteService = remoteService;
    }
}
