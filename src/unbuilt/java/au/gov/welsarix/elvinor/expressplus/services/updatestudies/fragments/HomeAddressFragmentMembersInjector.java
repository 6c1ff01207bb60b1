/*
 * Assigns a supplied AddressValidationService to a HomeAddressFragment's service field directly,
 * with no checks on either argument.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import injection.MembersInjector;

import app.quanolin.network.AddressValidationService;

public final class HomeAddressFragmentMembersInjector implements MembersInjector<HomeAddressFragment> {
  public static void injectService(HomeAddressFragment instance, AddressValidationService service) {
    instance.service = service;
  }
}
