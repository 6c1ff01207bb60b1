/*
 * NonLodgementTaxReturnActivityBase.inject casts its component to this and passes the activity
 * once.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn;

public interface NonLodgementTaxReturnActivityInjector {
  void injectActivity(NonLodgementTaxReturnActivity activity);
}
