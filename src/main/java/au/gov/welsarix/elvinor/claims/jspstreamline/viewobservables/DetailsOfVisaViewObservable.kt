/*
 * Builds a visa details form step. The title and labels are filled from string resources at
 * construction. A date picker and a text field are registered for observation under visaDateInput
 * and visaSubclassInput. The onNextClicked callback is passed to the inherited next/cancel
 * handling.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import android.text.InputType
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateFieldObservable
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class DetailsOfVisaViewObservable(
    context: Context,
    claimsViewModel: ClaimsViewModel,
    onNextClicked: () -> Unit
    ): NextCancelViewObservable(context, claimsViewModel, onNextClicked) {
    /**
     * Reads the two input fields at call time, so they must already be set when this runs.
     */
    override fun getPropertiesToObserve(): List<String> = listOf(
            viewObserveTextFieldDispatchAction("visaSubclassInput", visaSubclassInput),
            viewObserveDateFieldDispatchAction("visaDateInput", visaDateInput)
        )

    val visaTitleView = DhsMarkDownTextViewObservable().apply {
        update(context, context.getString(StringIds.claims_detail_of_visa_label))
    }

    val visaDateLabel = TextObservable().apply {
        setText(context.getString(StringIds.claims_detail_of_visa_date_label))
    }

    val visaSubclassLabel = TextObservable().apply {
        setText(context.getString(StringIds.claims_detail_of_visa_subclass_label))
    }

    init {
        // Created but never kept
        TextObservable(IdResources.bt_sub_heading)
    }

    val visaDateInput = DateFieldObservable(context)
    /**
     * The lambda reads stateName from the view model each time it is invoked, not once at
     * construction.
     */
    val visaSubclassInput = FieldObservable(InputType.TYPE_CLASS_TEXT) { claimsViewModel.stateName }

}
