/*
 * Stores the given coroutine dispatcher in a PaymentsFragment's mainDispatcher field through a
 * stateless static helper.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.fragments;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JspFragmentMembersInjector implements mi.a_2<PaymentsFragment> {

  public static void injectMainDispatcher(PaymentsFragment instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
