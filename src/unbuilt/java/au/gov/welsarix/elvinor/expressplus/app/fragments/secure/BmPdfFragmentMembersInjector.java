/*
 * Static setters that place a DhsConnectionManager and a CoroutineDispatcher into a
 * BmPdfFragmentWithActionBar; each writes one field and they may be called in either order.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class BmPdfFragmentMembersInjector implements a_2<BmPdfFragmentWithActionBar> {
  public static void injectConnectionManager(BmPdfFragmentWithActionBar instance,
      DhsConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  public static void injectCoroutineDispatcher(BmPdfFragmentWithActionBar instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.coroutineDispatcher = coroutineDispatcher;
  }
}
