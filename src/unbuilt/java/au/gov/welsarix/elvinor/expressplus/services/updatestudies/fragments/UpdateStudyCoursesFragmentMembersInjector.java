/*
 * Assigns a supplied AddressValidationService straight into an UpdateStudyCoursesFragment's
 * service field, without checking either argument.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import injection.MembersInjector;

import app.quanolin.network.AddressValidationService;

public final class UpdateStudyCoursesFragmentMembersInjector implements MembersInjector<UpdateStudyCoursesFragment> {
  public static void injectService(UpdateStudyCoursesFragment instance,
      AddressValidationService service) {
    instance.service = service;
  }
}
