/*
 * Stores the supplied AppUtils in a TransitionToJobSeekerActivity's appUtils field, with no null
 * check, so a null argument replaces any earlier value.
 */
package au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import mi.a_2;

public final class TransitionToJobSeekerActivity_MembersInjector implements a_2<TransitionToJobSeekerActivity> {
  public static void injectCommonUtils(TransitionToJobSeekerActivity instance,
      AppUtils commonUtils) {
    instance.appUtils = commonUtils;
  }
}
