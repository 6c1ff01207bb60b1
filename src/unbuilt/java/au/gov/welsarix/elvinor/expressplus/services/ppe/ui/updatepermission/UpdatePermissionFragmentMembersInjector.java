/*
 * Stores the given dispatcher straight into the fragment's dispatcher field. injectDispatcher does
 * nothing else, so whatever is passed, null included, is stored as is.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdatePermissionFragmentMembersInjector implements mi.a_2<UpdatePermissionFragment> {

  public static void injectDispatcher(UpdatePermissionFragment instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
