/*
 * Sets up the first-name and surname text fields for the who-are-you-living-with screen and links
 * each field to its content key.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.whoyouarelivingwith

import android.text.InputType
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable

class WhoYouAreLivingWithViewObservable(
    aacViewModel: AddressAccommodationContactViewModel
) : AbstractTextFieldViewObservable(aacViewModel) {


    init {
        // This label text is fixed here rather than read from a content key.
        bodySpinner.optionalLabel = "Who are you living with?"

        // Plain text with sentence capitalisation, so the keyboard capitalises the first letter of
        // each name.
        textFieldOne.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        textFieldTwo.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }

    /**
     * textFieldOne is paired with the first name and textFieldTwo with the surname, which matches
     * the fragment's aac_first_name and aac_last_name wiring.
     */
    override fun buildObservables(): List<String> = listOf(
        viewObserveTextFieldDispatchAction(
            "ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH.firstNameInput",
            textFieldOne
        ),

        viewObserveTextFieldDispatchAction(
            "ADD_EDIT_SHARER_DETAILS.WHO_ARE_YOU_LIVING_WITH.surnameInput",
            textFieldTwo
        )

    )

}
