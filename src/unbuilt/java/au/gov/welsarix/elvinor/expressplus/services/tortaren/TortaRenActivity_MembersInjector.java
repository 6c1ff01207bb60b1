/*
 * Assigns the given AppUtils to a TortaRenActivity's appUtils field, with no check, so a null
 * argument is stored as is.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import mi.a_2;

public final class TortaRenActivity_MembersInjector implements a_2<TortaRenActivity> {
  public static void injectCommonUtils(TortaRenActivity instance, AppUtils commonUtils) {
    instance.appUtils = commonUtils;
  }
}
