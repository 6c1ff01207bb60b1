/*
 * Screen binding for a question with choices that adds four display holders to what the shared
 * OptionViewObservable base provides. getInitialObservables ties each holder to the script
 * property of the same name. The question text goes through a markdown helper that also takes the
 * Android context. The inherited option, next and cancel observers are reused as they are.
 */
package au.gov.welsarix.tortaren.viewobservables.studentstartuploan

import android.content.Context
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
class OptionViewObservable(private val context: Context, tortaRenViewModel: TortaRenViewModel) : au.gov.welsarix.tortaren.viewobservables.OptionViewObservable(tortaRenViewModel) {

    val questionText = DhsMarkDownTextViewObservable()
    val universityNameText = DhsTextHolder()
    val degreeText = DhsTextHolder()
    val datesLabel = LabelTextItem()

    override fun getInitialObservables(): List<String> {
        // optionSelect is the script property handed to the inherited option observer.
        return listOf(
            viewObserveMarkDownTextDispatchAction("questionText", questionText, context),
            viewObserveDhsText("universityNameText", universityNameText),
            viewObserveDhsText("degreeText", degreeText),
            viewObserveLabeledText("datesLabel", datesLabel),
            observeOptions("optionSelect"),
            observeNextButton(),
            observeCancelButton()
        )
    }
}
