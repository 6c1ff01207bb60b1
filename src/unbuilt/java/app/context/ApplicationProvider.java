/*
 * Static provider that returns the Application behind a ContextHolder after passing it through
 * ProvidesChecks.requireNonNullProvided.
 */
package app.context;

import android.app.Application;

import injection.ProvidesChecks;

import provider.ViewModelKeyProvider;

public final class ApplicationProvider implements ViewModelKeyProvider {
  public static Application provideApplication(ContextHolder holder) {
    return ProvidesChecks.requireNonNullProvided(holder.getApplication());
  }
}
