/*
 * Static setters that store the IO and main coroutine dispatchers straight into a
 * BankDetailsFragment's fields, overwriting any earlier value without a null check.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.fragments;

import kotlinx.coroutines.CoroutineDispatcher;

import injection.MembersInjector;

public final class BankDetailsFragmentMembersInjector implements MembersInjector<BankDetailsFragment> {
  public static void injectIoDispatcher(BankDetailsFragment instance,
      CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectMainDispatcher(BankDetailsFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
