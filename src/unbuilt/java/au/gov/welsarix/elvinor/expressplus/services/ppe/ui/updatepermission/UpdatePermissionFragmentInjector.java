/*
 * Declares the one call that injects dependencies into an UpdatePermissionFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.updatepermission;

public interface UpdatePermissionFragmentInjector {
  void injectUpdatePermissionFragment(UpdatePermissionFragment updatePermissionFragment);
}
