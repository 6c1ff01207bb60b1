/*
 * Supplies the declaration screen's bound data: one markdown text holder and two button models,
 * each filled from its own key under HOME.DECLARATION in the view model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.declaration

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class DeclarationViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    val context: Context
) : AbstractAacViewObservable(aacViewModel) {

    var textObservable = DhsMarkDownTextViewObservable()
    var acceptButton = ActionHandler()
    var declineButton = ActionHandler()

    /**
     * The getter runs on every read, so each access calls the three observe helpers again. Each
     * entry is the String a helper returns, in text, accept, decline order.
     */
    override val initialObservedProperties: List<String>
        get() = listOf(
            viewObserveMarkDownTextDispatchAction(
                "HOME.DECLARATION.text",
                textObservable,
                context
            ),
            observeButton("HOME.DECLARATION.acceptButton", acceptButton),
            observeButton("HOME.DECLARATION.declineButton", declineButton)
        )


}
