package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails;

/**
 * The generated component is cast to this type by UpdateTortaRexBaseActivity.inject().
 */
public interface UpdateTortaRexActivityComponent {
  void injectUpdateTortaRexActivity(
      UpdateTortaRexActivity updateTortaRexActivity);
}
