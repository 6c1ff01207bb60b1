/*
 * FragmentVirtualAssistantBase casts the component to this to inject a FragmentVirtualAssistant.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface FragmentVirtualAssistantEntryPoint {
  void inject(FragmentVirtualAssistant fragmentVirtualAssistant);
}
