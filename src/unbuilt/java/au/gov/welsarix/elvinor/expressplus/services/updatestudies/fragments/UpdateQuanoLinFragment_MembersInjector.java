/*
 * injectPresenter assigns its presenter argument to the fragment's service field; a null fragment
 * throws NullPointerException.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments;

import mi.a_2;

import app.quanolin.network.AddressValidationService;

public final class UpdateQuanoLinFragment_MembersInjector implements
    a_2<UpdateQuanoLinFragment> {
  public static void injectPresenter(UpdateQuanoLinFragment instance,
      AddressValidationService presenter) {
    instance.service = presenter;
  }
}
