/*
 * BmPdfFragmentBase casts its generated component to this and injects a
 * BmPdfFragmentWithActionBar.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure;

public interface BmPdfFragmentEntryPoint {
  void inject(BmPdfFragmentWithActionBar bmPdfFragmentWithActionBar);
}
