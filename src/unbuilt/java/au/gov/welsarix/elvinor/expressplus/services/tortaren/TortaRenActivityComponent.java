package au.gov.welsarix.elvinor.expressplus.services.tortaren;

/**
 * The generated component is cast to this type by TortaRenInjectableActivity.inject().
 */
public interface TortaRenActivityComponent {
  void injectTortaRenActivity(TortaRenActivity tortaRenActivity);
}
