/*
 * Holds a single static setter that assigns an AppUtils to the commonUtils field of an
 * AnonymousFragment, with no null check.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous;

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;

import mi.a_2;

public final class EntryPageFragmentMembersInjector implements a_2<AnonymousFragment> {
  public static void injectCommonUtils(AnonymousFragment instance, AppUtils commonUtils) {
    instance.commonUtils = commonUtils;
  }
}
