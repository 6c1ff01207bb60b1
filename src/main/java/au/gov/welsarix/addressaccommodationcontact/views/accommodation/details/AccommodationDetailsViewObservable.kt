/*
 * Declares the content of the accommodation details screen: a subtext label, a markdown
 * information block and three inherited buttons. Each is tied to a dotted key under
 * ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.details

import android.content.Context

import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

import core.shared.base.resources.TextIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder

/**
 * context is kept as a field because the markdown observer call needs it each time the property
 * list is built.
 */
class AccommodationDetailsViewObservable(aacViewModel: AddressAccommodationContactViewModel, private val context: Context) : AbstractTextFieldViewObservable(aacViewModel) {
    /**
     * TextHolder is an import alias for DhsLabelObservable, created here with TextIds.SUBTEXT.
     */
    val subtext: TextHolder = TextHolder(TextIds.SUBTEXT)
    val informationText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveDhsText(
                "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.subtext",
                subtext
            ),
            viewObserveMarkDownTextDispatchAction(
                "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.informationText",
                informationText,
                context
            ),
            observeButton(
                "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.editDetailsButton",
                secondaryButton
            ),
            observeButton(
                "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.editRentButton",
                primaryButton
            ),
            observeButton(
                "ACCOMMODATION_SINGLE_SCREENS.ACCOMMODATION_DETAILS.undoButton",
                saveButton
            )
        )
}
