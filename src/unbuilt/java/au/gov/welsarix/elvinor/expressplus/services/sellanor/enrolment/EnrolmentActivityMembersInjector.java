/*
 * Static setters write an AppUtils and a JSRemoteService straight into a CcsEnrolmentActivity's
 * fields. Those fields must be visible to this package, and nothing here checks for null.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService;

import mi.a_2;

public final class EnrolmentActivityMembersInjector implements a_2<CcsEnrolmentActivity> {
    public static void injectUtils(CcsEnrolmentActivity instance, AppUtils utils) {
        instance.appUtils = utils;
    }

    public static void injectRemoteService(CcsEnrolmentActivity instance, JSRemoteService remoteService) {
        instance.jsRemoteService = remoteService;
    }
}
