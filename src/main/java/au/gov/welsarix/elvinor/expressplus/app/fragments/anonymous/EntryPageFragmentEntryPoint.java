/*
 * Declares the hook through which HiltFragmentBase injects an EntryPageFragment.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous;

public interface EntryPageFragmentEntryPoint {
  void inject(EntryPageFragment entryPageFragment);
}
