/*
 * FragmentMoreMenuBase casts the component to this to inject a FragmentMoreMenu.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface FragmentMoreMenuEntryPoint {
  void inject(FragmentMoreMenu fragmentMoreMenu);
}
