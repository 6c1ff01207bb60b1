/*
 * Type the generated component is cast to so it can inject a SummaryView2.
 */
package app.injection;

public interface ProviderComponentInjector {
  void injectProvider(SummaryView2 view);
}
