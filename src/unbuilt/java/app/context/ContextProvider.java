/*
 * Static provider that returns the holder's Context after passing it through
 * ProvidesChecks.requireNonNullProvided.
 */
package app.context;

import android.content.Context;

import injection.ProvidesChecks;

import provider.ViewModelKeyProvider;

public final class ContextProvider implements ViewModelKeyProvider {
  public static Context provideContext(ContextHolder holder) {
    return ProvidesChecks.requireNonNullProvided(holder.getContext());
  }
}
