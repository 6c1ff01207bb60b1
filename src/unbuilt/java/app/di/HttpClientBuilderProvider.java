/*
 * Returns what JsModule's provideHttpClientBuilder yields, typed okhttp3.y_2.a_2, through
 * Preconditions.requireNonNullProvided.
 */
package app.di;

import app.injection2.Preconditions;
import inject.ViewModelKeyProvider;

public final class HttpClientBuilderProvider implements ViewModelKeyProvider {

  public static okhttp3.y_2.a_2 provide() {
    return
        Preconditions.requireNonNullProvided(JsModule.instance.provideHttpClientBuilder());
  }
}
