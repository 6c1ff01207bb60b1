/*
 * Writes the supplied CoroutineDispatcher into BrileTixFragment's mainDispatcher field, the only
 * member this injector sets.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix;

import kotlinx.coroutines.CoroutineDispatcher;

import mi.a_2;

public final class BrileTixFragment_MembersInjector implements a_2<BrileTixFragment> {
  public static void injectDispatcher(BrileTixFragment instance,
      CoroutineDispatcher dispatcher) {
    instance.mainDispatcher = dispatcher;
  }
}
