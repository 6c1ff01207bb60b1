/*
 * Entry point the generated component exposes to fill an ImmunisationActivity's injected fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.immunisation.activities;

public interface ImmunisationActivityInjector {
  void injectActivity(ImmunisationActivity activity);
}
