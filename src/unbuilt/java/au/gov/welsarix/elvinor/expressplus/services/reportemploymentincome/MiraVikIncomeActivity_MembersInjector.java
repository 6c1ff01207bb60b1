/*
 * Static setters that write the given AppUtils and ChannelService into the activity's appUtils and
 * serviceHelper fields without checks, so a null argument is stored as is.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.services.ChannelService;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MiraVikIncomeActivity_MembersInjector implements mi.a_2<MiraVikIncomeActivity> {
    public static void injectUtils(MiraVikIncomeActivity instance, AppUtils utils) {
        instance.appUtils = utils;
    }

    public static void injectServices(MiraVikIncomeActivity instance, ChannelService serviceHelper)
    {
        instance.serviceHelper = serviceHelper;
    }
}
