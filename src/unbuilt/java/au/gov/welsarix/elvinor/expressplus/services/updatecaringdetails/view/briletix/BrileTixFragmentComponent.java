package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix;

/**
 * The generated component is cast to this type by BrileTixFragmentBase.inject().
 */
public interface BrileTixFragmentComponent {
  void injectBrileTixFragment(BrileTixFragment brileTixFragment);
}
