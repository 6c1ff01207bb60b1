/*
 * Static helper that writes the given CoroutineDispatcher into a DeclarationFragment's dispatcher
 * field, as given, during injection.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeclarationFragmentMembersInjector implements mi.a_2<DeclarationFragment> {
  public static void injectDispatcher(DeclarationFragment instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
