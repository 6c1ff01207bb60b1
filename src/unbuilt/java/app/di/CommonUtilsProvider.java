/*
 * Supplies AppUtils for a given Context by delegating to ServiceModule's shared instance and
 * passing its result through Preconditions.requireNonNullProvided.
 */
package app.di;

import android.content.Context;

import app.injection2.Preconditions;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils;
import inject.ViewModelKeyProvider;

public final class CommonUtilsProvider implements ViewModelKeyProvider {

  public static AppUtils provide(Context context) {
    return Preconditions.requireNonNullProvided(ServiceModule.instance.provideAppUtils(context));
  }
}
