/*
 * Fills an AdvancesActivity's advancesService and appUtils fields from two providers.
 * injectMembers calls each provider's get() once and passes the result to a static setter that
 * writes the field directly. Callers that already hold instances can use those setters on their
 * own.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.activities;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import app.advances.service.AdvancesService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancesActivityMembersInjector implements MembersInjector<AdvancesActivity> {
  private final Provider<AdvancesService> advancesServiceProvider;

  private final Provider<AppUtils> commonUtilsProvider;

  public AdvancesActivityMembersInjector(Provider<AdvancesService> advancesServiceProvider,
      Provider<AppUtils> commonUtilsProvider) {
    this.advancesServiceProvider = advancesServiceProvider;
    this.commonUtilsProvider = commonUtilsProvider;
  }

  @Override
  public void injectMembers(AdvancesActivity instance) {
    // The service is set before the utilities; each provider is queried anew on every
    // injectMembers call.
    injectAdvancesService(instance, advancesServiceProvider.get());
    injectCommonUtils(instance, commonUtilsProvider.get());
  }

  public static void injectAdvancesService(AdvancesActivity instance,
      AdvancesService advancesService) {
    instance.advancesService = advancesService;
  }

  /**
   * Writes the activity's appUtils field directly, so it must stay non-private.
   */
  public static void injectCommonUtils(AdvancesActivity instance, AppUtils commonUtils) {
    instance.appUtils = commonUtils;
  }
}
