/*
 * Backs an amount earned screen with a markdown label, a sub heading and one text field. Both
 * labels get their strings once at construction. getPropertiesToObserve registers only textInput,
 * under the name textInput, so no label is observed.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class AmountEarnedViewObservable(
        context: Context,
        claimsViewModel: ClaimsViewModel,
        onNextClicked: () -> Unit) :
        NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

    val amountEarnedLabel: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable().apply {
        update(context, context.getString(StringIds.claims_amount_earned_label))
    }
    val subHeading: TextObservable = TextObservable(IdResources.bt_sub_heading).apply {
        setText(context.getString(StringIds.claims_amount_earned_sub_text))
    }
    /**
     * A lambda is passed instead of a value, so stateName is read from claimsViewModel each time
     * the field calls it.
     */
    val textInput = FieldObservable(8194) {claimsViewModel.stateName}

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
                viewObserveTextFieldDispatchAction("textInput", textInput)
        )
    }
}
