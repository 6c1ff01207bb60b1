/*
 * Sets a ReceiptFragment's coroutineDispatcher field from a supplied dispatcher; the static method
 * writes the field directly, with no checks.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt;

import kotlinx.coroutines.CoroutineDispatcher;

import injection.MembersInjector;

public final class ReceiptFragmentMembersInjector implements MembersInjector<ReceiptFragment> {
  public static void injectCoroutineDispatcher(ReceiptFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }
}
