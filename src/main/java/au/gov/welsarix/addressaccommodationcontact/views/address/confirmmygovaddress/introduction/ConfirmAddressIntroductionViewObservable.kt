/*
 * Supplies the texts the confirm-address introduction screen observes, each read from its own key
 * into the inherited heading, body or conclusion holder.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.introduction

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable

class ConfirmAddressIntroductionViewObservable(aacViewModel: AddressAccommodationContactViewModel) :
    IntroductionViewObservable(aacViewModel) {
    /**
     * Being a getter, each read rebuilds the list and repeats all three observe calls.
     */
    override val initialObservedProperties: List<String> get() =
        listOf(observeIntroductionConclusion("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.informationText", heading),
            observeIntroductionConclusion("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.addressText", body),
            observeIntroductionConclusion("ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.conclusionText", conclusion))
}
