/*
 * Static setters, one per field, that each assign an already-built dependency to a field on a
 * LandingPageActivity. The setters do no checks, so a null argument is stored as given, and the
 * activity's fields must be reachable from this package.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.services.DhsOfficesAndMerchantsService;
import au.gov.welsarix.elvinor.expressplus.services.landingpage.CustomerContextService;

public final class LandingPageMembersInjector implements mi.a_2<LandingPageActivity> {
   public static void injectCommonUtils(LandingPageActivity activity, AppUtils utils) {
      activity.utilsProvider = utils;
   }

   public static void injectConnectionManager(LandingPageActivity activity, DhsConnectionManager connectionManager) {
      activity.dhsConnectionManager = connectionManager;
   }

   /**
    * The argument's type is CustomerContextService, but it is stored in the field named
    * landingPageService.
    */
   public static void injectLandingPageService(LandingPageActivity activity, CustomerContextService landingPageService) {
      activity.landingPageService = landingPageService;
   }

   public static void injectLibsService(LandingPageActivity activity, DhsOfficesAndMerchantsService officesAndMerchantsService) {
      activity.dhsOfficesAndMerchantsService = officesAndMerchantsService;
   }
}
