/*
 * Exposes help text and a next button to the layout, filled from two keys the view model pushes.
 * getObservableIds registers one callback per key and returns the ids those registrations give.
 * beforeYouBeginText is converted from markdown into helpText, whose setter announces the change,
 * and the nextButton map fills the button model.
 */
package au.gov.welsarix.lib.ppe.ui.beforeyoubegin

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.ppe.PpeViewModel

import au.gov.welsarix.lib.ppe.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

class BeforeYouBeginObservable(private val ppeViewModel: PpeViewModel) :
    AbstractBaseObservable(ppeViewModel) {

    @Bindable
    var helpText: CharSequence = ""
        set(data) {
            field = data
            notifyPropertyChanged(BR.helpText)
        }

    @Bindable
    val nextButton = ActionHandler()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("beforeYouBeginText") { data: String? ->
                initHelpText(data)
            },
            viewModel.observe("nextButton") { data: Map<String, Any>? ->
                handleJavaScriptCallbackForButtonDispatchAction(
                    nextButton,
                    data,
                    BR.buttonAction
                )
            }
        )
    }

    private fun initHelpText(data: String?) {
        // A null value is ignored, so the previous text stays shown.
        data?.let {
            helpText = ppeViewModel.convertMarkdown(it)
        }
    }
}
