/*
 * NameDocumentHiltBase casts its component to this to inject a NameDocumentFragment.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface NameDocumentFragmentEntryPoint {
  void inject(NameDocumentFragment nameDocumentFragment);
}
