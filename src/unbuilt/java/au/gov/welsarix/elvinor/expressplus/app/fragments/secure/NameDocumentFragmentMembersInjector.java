/*
 * Two static setters store coroutine dispatchers in a NameDocumentFragment; both take
 * CoroutineDispatcher, so the method called, not the type, picks mainDispatcher or ioDispatcher.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class NameDocumentFragmentMembersInjector implements a_2<NameDocumentFragment> {
  public static void injectMainDispatcher(NameDocumentFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.mainDispatcher = coroutineDispatcher;
  }

  public static void injectIoDispatcher(NameDocumentFragment instance,
      CoroutineDispatcher coroutineDispatcher) {
    instance.ioDispatcher = coroutineDispatcher;
  }
}
