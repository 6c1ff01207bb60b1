/*
 * Contract with one method that injects dependencies into a DeclarationFragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.declaration;

public interface DeclarationFragmentInjector {
  void injectFragment(DeclarationFragment fragment);
}
