package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import dagger.MembersInjector;

import app.quanolin.network.AddressValidationService;

public final class UpdateStudyReceiptFragmentMembersInjector implements MembersInjector<UpdateStudyReceiptFragment> {
  /**
   * Writes the field directly, so service must stay visible within this package.
   */
  public static void injectService(UpdateStudyReceiptFragment instance, AddressValidationService service) {
    instance.service = service;
  }
}
