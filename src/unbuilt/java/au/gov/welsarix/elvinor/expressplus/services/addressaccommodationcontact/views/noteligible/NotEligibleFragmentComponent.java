/*
 * Declares the single injection entry point for the not-eligible fragment.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible;

public interface NotEligibleFragmentComponent {

    void injectNotEligibleFragment(NotEligibleFragment notEligibleFragment);
}
