/*
 * Declares the single injection entry point for the dashboard fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard;

public interface DashboardFragmentComponent {

    void injectDashboardFragment(DashboardFragment dashboardFragment);
}
