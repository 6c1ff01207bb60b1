/*
 * A single static setter that stores the AppUtils instance straight into a
 * NonLodgementTaxReturnActivity's utils field, with no null check.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import injection.MembersInjector;

public final class NonLodgementTaxReturnActivityMembersInjector implements MembersInjector<NonLodgementTaxReturnActivity> {
  public static void injectUtils(
      NonLodgementTaxReturnActivity instance, AppUtils utils) {
    instance.utils = utils;
  }
}
