/*
 * Returns the immunisation view model's fully qualified class name as its key, and fails with an
 * exception if that name were null.
 */
package au.gov.welsarix.elvinor.expressplus.services.immunisation.viewmodels;

import dagger.internal.Preconditions;

import providers.ViewModelKeyProvider;

public final class ImmunisationViewModelKeyProvider implements ViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ImmunisationViewModelNames.getClassName());
  }
}
