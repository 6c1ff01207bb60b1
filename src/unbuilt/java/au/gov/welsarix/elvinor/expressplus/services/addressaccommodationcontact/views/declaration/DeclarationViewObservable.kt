/*
 * Holds the widgets for the declaration page: one markdown text and accept and decline buttons.
 * getObservableIds links each widget to its key under HOME.DECLARATION through the base class
 * helpers and returns the ids those helpers give back.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.declaration

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable

/**
 * This class is responsible for the Declaration page
 */
class DeclarationViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    private val context: Context
) : AbstractAacViewObservable(aacViewModel)
{
    /**
     * The fields are fixed instances, so the layout binds them once and later updates arrive
     * through the same objects.
     */
    val declarationText = DhsMarkDownTextViewObservable()
    val acceptButton = ButtonModel()
    val declineButton = ButtonModel()


    override fun getObservableIds(): List<String>
    {
        // Only the markdown helper is given the context, which it needs to build its text; the
        // buttons are linked by key alone.
        return listOf(
            viewObserveMarkDownTextDispatchAction("HOME.DECLARATION.text" ,declarationText, context),
            observeButton("HOME.DECLARATION.acceptButton", acceptButton),
            observeButton("HOME.DECLARATION.declineButton", declineButton)
        )
    }

}
