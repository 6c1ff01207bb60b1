package au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.mailingmessages

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder

/**
 * View Observable for the extend address mailing messages screen.
 */
class ExtendAddressMailingMessagesViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractAacViewObservable(aacViewModel) {

    /**
     * DhsText telling that Elvinor mail is no longer sent
     */
    var mailNoLongerSentText = DhsTextHolder()


    /**
     * DhsText telling that Elvinor mail is sent
     */
    var mailSentText = DhsTextHolder()

    /**
     * DhsText for the nominee correspondence address
     */
    var nomineeAddressText = DhsTextHolder()

    /**
     * Each key is paired with one holder declared above; swapping a pair would put one message's
     * text in another's place on screen.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.elvinorMailNoLongerSentText",
            mailNoLongerSentText
        ),
        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.elvinorMailSentText",
            mailSentText
        ),
        viewObserveDhsText(
            "ADDRESS_EXTEND_ADDRESS.MAILING_MESSAGES.nomineeCorrespondenceAddress",
            nomineeAddressText
        )
    )
}
