package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * An implementation of [AbstractNonLodgementTaxReturnViewObservable] that populates 2 buttons,
 * one for cancel and one for next.
 *
 * @param context: The context where the View is shown on.
 * @param viewModel: The [NonLodgementTaxReturnViewModel] that tracks the observables.
 */
abstract class AbstractNonLodgementTaxReturnNextButtonViewObservable(
    context: Context,
    viewModel: NonLodgementTaxReturnViewModel
) : AbstractNonLodgementTaxReturnViewObservable(viewModel) {
    /**
     * Callback for when the 'next' button is pressed.
     */
    var onNextCallback: (() -> Unit)? = null
    val cancelButton: ButtonModel

    val nextButton: ButtonModel


    init {
        // The next button's handler reads onNextCallback only when tapped, so a subclass that
        // assigns it in its own init (which runs after this one) still takes effect.
        nextButton = ButtonModel().apply { configureNextButton(context, this) }
        cancelButton = ButtonModel().apply { configureCancelButton(context, this) }
    }

    private fun configureCancelButton(context: Context, button: ButtonModel) {
        button.update(mapOf(
            "label" to context.getString(R.string.dhs_cancel),
            "hidden" to "false",
            "enabled" to "true",
            "onTapped" to "didSelectCancel"
        )) { method ->
            viewModel.dispatchAction(method)
        }
    }

    private fun configureNextButton(context: Context, button: ButtonModel) {
        button.update(mapOf(
            "label" to context.getString(R.string.next),
            "hidden" to "false",
            "enabled" to "true",
            "onTapped" to "didSelectNext"
        )) { method ->
            onNextCallback?.invoke()
            // The callback runs before the action is dispatched. For example, the amount input
            // commits its edited text before the script handles the tap.
            viewModel.dispatchAction(method)
        }
    }
}
