/*
 * Declares the single injection entry point for the advances activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.activities;

public interface AdvancesActivityComponent {

    void injectAdvancesActivity(AdvancesActivity advancesActivity);
}
