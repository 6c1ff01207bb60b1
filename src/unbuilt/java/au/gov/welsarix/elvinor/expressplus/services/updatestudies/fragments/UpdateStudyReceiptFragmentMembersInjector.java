/*
 * Sets the receipt fragment's service field from a Provider. injectMembers asks the provider for a
 * value on every call and passes it to the static injectService. injectService performs the field
 * write alone and can be called directly. Whether each call yields a new AddressValidationService
 * is decided by the provider, not here.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.quanolin.network.AddressValidationService;

public final class UpdateStudyReceiptFragmentMembersInjector implements MembersInjector<UpdateStudyReceiptFragment> {
  private final Provider<AddressValidationService> serviceProvider;

  public UpdateStudyReceiptFragmentMembersInjector(Provider<AddressValidationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(UpdateStudyReceiptFragment instance) {
    // One provider lookup per injection; calling this twice on the same fragment replaces the
    // field with whatever the provider returns the second time.
    injectService(instance, serviceProvider.get());
  }
  public static void injectService(UpdateStudyReceiptFragment instance, AddressValidationService service) {
    instance.service = service;
  }
}
