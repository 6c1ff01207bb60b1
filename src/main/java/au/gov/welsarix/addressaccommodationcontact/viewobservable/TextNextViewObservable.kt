package au.gov.welsarix.addressaccommodationcontact.viewobservable

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

/**
 * ViewObservable base class has an Observable for showing Text on the screen and a Next Button
 */
abstract class TextNextViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacViewObservable(aacViewModel) {
    /**
     * Subclasses write their combined text here, for example the joined heading, body and
     * conclusion of the introduction pages.
     */
    val markDownText = DhsMarkDownTextViewObservable()
}
