package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu;

/**
 * The component used for HistoryListBrowserFragment must implement this, or the cast in
 * BaseSideMenuFragment's inject fails.
 */
public interface HistoryListBrowserFragmentEntryPoint {
   void injectHistoryListBrowserFragment(HistoryListBrowserFragment fragment);
}
