package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class StatementsFragmentMembersInjector implements a_2<StatementsFragment> {
  /**
   * The given dispatcher is stored in the fragment's mainDispatcher field.
   */
  public static void injectCoroutineDispatcher(StatementsFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.mainDispatcher = coroutineDispatcher;
  }
}
