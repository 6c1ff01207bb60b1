/*
 * Shows a question, a labeled list of addresses and a set of options to pick from, with next and
 * cancel buttons. Each widget is filled from the JS property it observes.
 */
package au.gov.welsarix.tortaren.viewobservables.add.homeaddress

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable
import app.form.bindings.LabeledTextList
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
class AddressPrefillViewObservable(tortaRenViewModel: TortaRenViewModel): OptionViewObservable(tortaRenViewModel) {
    val question = DhsTextHolder()
    val addressList = LabeledTextList()
    override fun getInitialObservables(): List<String> = listOf(
            viewObserveDhsText("question", question),
            viewObserveLabeledTextList("address", addressList),
            observeOptions("optionSelect"),
            observeNextButton(),
            observeCancelButton()
        )

    /**
     * A null map leaves the list as it was instead of clearing it.
     */
    private fun updateLabeledTextList(labeledTextList: LabeledTextList, map: Map<String, Any>?) {
        map?.let { labeledTextList.update(it) }
    }

    /**
     * Returns the string from viewObserve so that it can be placed in the initial observables
     * list.
     */
    private fun viewObserveLabeledTextList(jsPropertyToObserve: String, labeledTextList: LabeledTextList): String =
        viewObserve(jsPropertyToObserve) { it: Map<String, Any>? ->
            updateLabeledTextList(labeledTextList, it)
        }

}
