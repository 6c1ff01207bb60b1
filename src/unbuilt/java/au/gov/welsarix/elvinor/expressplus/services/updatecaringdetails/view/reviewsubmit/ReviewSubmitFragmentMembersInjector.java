/*
 * Writes a supplied CoroutineDispatcher straight into a ReviewSubmitFragment's coroutineDispatcher
 * field, without checking either argument.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.reviewsubmit;

import kotlinx.coroutines.CoroutineDispatcher;

import injection.MembersInjector;

public final class ReviewSubmitFragmentMembersInjector implements MembersInjector<ReviewSubmitFragment> {
  public static void injectCoroutineDispatcher(ReviewSubmitFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }
}
