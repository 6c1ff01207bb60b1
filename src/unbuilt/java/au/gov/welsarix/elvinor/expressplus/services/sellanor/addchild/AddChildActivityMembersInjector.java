/*
 * Holds a static setter that injection code calls to give a SellaNorAddChildActivity its AppUtils.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

/**
 * Members injector for {@link SellaNorAddChildActivity}.
 */
public final class AddChildActivityMembersInjector
    implements mi.a_2<SellaNorAddChildActivity> {

    public static void injectUtilsField(
            SellaNorAddChildActivity instance, AppUtils utils
    ) {
        // Plain field write with no null check, so a later call replaces the earlier value.
        instance.appUtils = utils;
    }

}
