/*
 * Maps the accommodation details screen's content keys onto its view observables. These are a
 * styled sub-heading, a markdown information text and three buttons, for editing details, editing
 * rent and undoing. The keys are listed in buildObservables, and the buttons come from the base
 * class.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.details

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The context is held only so it can be passed to viewObserveMarkDownTextDispatchAction.
 */
class AccommodationDetailsViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    private val context: Context
) : AbstractTextFieldViewObservable(aacViewModel) {
    /**
     * Starts with the bt_sub_heading style, and the subtext key supplies its text.
     */
    var subHeadingStyle: DhsLabelObservable = DhsLabelObservable(R.style.bt_sub_heading)
    var informationTextObservable: DhsMarkDownTextViewObservable =
        DhsMarkDownTextViewObservable()

    /**
     * Each key is bound to a specific inherited button. buttonOne is edit details, buttonTwo is
     * edit rent and buttonThree is undo. Swapping a button argument moves that action to a
     * different button.
     */
    override fun buildObservables(): List<String> = listOf(
        viewObserveDhsText(
            "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.subtext",
            subHeadingStyle
        ),
        viewObserveMarkDownTextDispatchAction(
            "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.informationText",
            informationTextObservable,
            context
        ),
        viewObserveButtonDispatchAction(
            "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.editDetailsButton",
            buttonOne
        ),
        viewObserveButtonDispatchAction(
            "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.editRentButton",
            buttonTwo
        ),
        viewObserveButtonDispatchAction(
            "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.undoButton",
            buttonThree
        )
    )


}
