/*
 * Supplies the introduction step's observable ids: three text keys under
 * ADDRESS_CONFIRM_MY_GOV.INTRODUCTION, each registered through observeString with a text observer
 * inherited from IntroductionViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.confirmmygovaddress.introduction

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class ConfirmAddressIntroductionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(aacViewModel) {
    /**
     * The list keeps the order information, address, conclusion, and each entry is whatever
     * observeString returns for its key.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeString("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.informationText", informationTextObserver),
            observeString("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.addressText", addressTextObserver),
            observeString("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.conclusionText", conclusionTextObserver)
        )
}
