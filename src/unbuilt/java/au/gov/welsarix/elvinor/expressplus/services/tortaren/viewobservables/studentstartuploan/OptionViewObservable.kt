/*
 * Adds the student start-up loan details to the general option screen: question markdown,
 * university name, degree and a dates label, plus the option selector and next and cancel buttons.
 * The supertype is written in full because this class has the same simple name.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel

class OptionViewObservable(private val context: Context,
                           tortaRenViewModel: TortaRenViewModel) :
        au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.OptionViewObservable(tortaRenViewModel) {

    /**
     * Bound through the dispatch-action markdown helper, which takes the context given to the
     * constructor.
     */
    val questionText = DhsMarkDownTextViewObservable()

    val universityName = DhsLabelObservable()

    val degree = DhsLabelObservable()

    /**
     * The dates are bound with viewObserveLabeledText into an IconButtonModel, not into a plain
     * label.
     */
    val datesLabel = IconButtonModel()

    override fun getObservableNames(): List<String> = listOf(
            viewObserveMarkDownTextDispatchAction("questionText", questionText, context),
            viewObserveDhsText("universityNameText", universityName),
            viewObserveDhsText("degreeText", degree),
            viewObserveLabeledText("datesLabel", datesLabel),
            viewObserveOptions("optionSelect"),
            viewObserveNextButton(),
            viewObserveCancelButton()
    )
}
