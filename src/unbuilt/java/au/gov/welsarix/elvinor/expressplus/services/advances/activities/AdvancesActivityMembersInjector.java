package au.gov.welsarix.elvinor.expressplus.services.advances.activities;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import app.advances.service.AdvancesService;

import dagger.MembersInjector;

public final class AdvancesActivityMembersInjector implements MembersInjector<AdvancesActivity> {

  /**
   * Writes the field directly. The activity's advancesService must stay visible to this package.
   */
  public static void injectAdvancesService(AdvancesActivity instance,
      AdvancesService advancesService) {
    instance.advancesService = advancesService;
  }

  /**
   * Writes the commonUtils field directly, so it must stay non-private.
   */
  public static void injectCommonUtils(AdvancesActivity instance, AppUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }
}
