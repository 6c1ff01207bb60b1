/*
 * Returns EntryPageViewModel's qualified name as a literal; moving or renaming that class will not
 * update it.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels;

/**
 * String class name generator for EntryPageViewModel.
 */
public final class EntryPageViewModelClassName {
  public static String getClassName() {
    return "au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.EntryPageViewModel";
  }
}
