/*
 * Gives the return-home screen markdown instructional text from the view model and one fixed
 * button. The text is observed under its key and rendered with the context, and the callback's
 * string value goes to handleUrlClick. The button gets its label from string resources and is
 * shown, and a tap dispatches didSelectNext.
 */
package au.gov.welsarix.addressaccommodationcontact.views.returnhome

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import shared.common.core.resources.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class ReturnHomeViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
) :
    AbstractAacViewObservable(aacViewModel) {

    var instructionalText = DhsMarkDownTextViewObservable()

    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveMarkDownTextDispatchAction(
                "ADDRESS_SINGLE_SCREENS.RETURN_HOME.instructionalText",
                instructionalText,
                context
            ) { value: String -> handleUrlClick(value, context) }
        )

    /**
     * This button is set up once at construction and not observed from the view model, so its
     * label and visibility stay fixed.
     */
    val button = ActionHandler().apply {
        update(
            mapOf(
                "label" to context.getString(StringIds.return_home_button_label),
                "hidden" to false,
                "onTapped" to "buttonTapped"
            )
        ) {
            aacViewModel.dispatchAction("didSelectNext")
        }
    }

}
