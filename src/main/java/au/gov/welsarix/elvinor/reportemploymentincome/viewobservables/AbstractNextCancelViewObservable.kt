package au.gov.welsarix.elvinor.reportemploymentincome.viewobservables

import android.content.Context

import au.gov.welsarix.elvinor.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel

import app.core.shared.data.res.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

/**
 * Base for screens with next, cancel and done buttons. Every button click ends in
 * viewModel.dispatchAction.
 */
abstract class AbstractNextCancelViewObservable(private val viewModel: MiraVikIncomeViewModel,
                                                context: Context)
    : AbstractMiraVikIncomeViewObservable(viewModel, context) {

    /**
     * The next button data to render to the view.
     */
    val nextButton = ActionHandler()

    /**
     * The cancel button data to render to the view.
     */
    val cancelButton = ActionHandler()

    /**
     * The done button data to render to the view.
     */
    val doneButton = ActionHandler()

    /**
     * This block runs after the superclass constructor and after the button properties above are
     * initialised. Moving it above those properties would leave them null while it runs.
     */
    init {
        val nextLabel = getStringResource(R.string.next)
        initNextButton(nextLabel)

        val cancelLabel = getStringResource(R.string.cancel)
        initCancelButton(cancelLabel)

        val doneLabel = getStringResource(R.string.done)
        initDoneButton(doneLabel)
    }

    /**
     * Init button data with the given label for the view.
     */
    fun initButtonWith(label: String, buttonViewModel: ActionHandler, map: MutableMap<String?, Any?>) {
        // The caller's map is changed in place, and any existing "label" entry is overwritten.
        map["label"] = label
        // Unlike the other buttons, the action supplied by the handler is dispatched as-is rather
        // than as a fixed string.
        @Suppress("UNCHECKED_CAST")
        buttonViewModel.update(map as Map<String, Any?>) { action -> viewModel.dispatchAction(action) }
    }

    /**
     * Init cancel button data for the view.
     */
    fun initCancelButton(cancelLabel: String) {
        // Cancel takes no callback and always dispatches "didSelectCancel".
        cancelButton.update(buttonDataOf(cancelLabel)) {
            viewModel.dispatchAction("didSelectCancel")
        }
    }

    /**
     * Done dispatches "didSelectNext", the same action as next. The optional callback runs before
     * the dispatch.
     */
    fun initDoneButton(doneLabel: String, onButtonClicked: (() -> Unit)? = null) {
        doneButton.update(buttonDataOf(doneLabel)) {
            onButtonClicked?.let { onButtonClicked() }
            viewModel.dispatchAction("didSelectNext")
        }
    }

    /**
     * Init next button data for the view.
     */
    fun initNextButton(nextLabel: String, onButtonClicked: (() -> Unit)? = null) {
        nextButton.update(buttonDataOf(nextLabel)) {
            onButtonClicked?.let { onButtonClicked() }
            viewModel.dispatchAction("didSelectNext")
        }
    }

    /**
     * Both buttons are rebound with the default labels, replacing any custom label set earlier.
     */
    fun initNextDoneWithOnButtonClicked(onButtonClicked: () -> Unit) {
        initNextButton(getStringResource(R.string.next)) { onButtonClicked() }
        initDoneButton(getStringResource(R.string.done)) { onButtonClicked() }
    }
}
