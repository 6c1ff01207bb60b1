/*
 * Shows the child's given, middle and last name inputs with their labels inside the next/cancel
 * step. Given and middle names go through applyTextField. That method either shows the value
 * read-only in a bold text view and hides the input, or binds the input so edits reach the view
 * model. Last name uses the shared dispatch helper instead.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class ChildNameViewObservable(context: Context, claimsViewModel: ClaimsViewModel, onNextClicked: () -> Unit) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {
    val nameLabel: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable().apply { setTextIfNotNull(context.getString(StringIds.claims_child_name_label)) }
    val givenNameLabel: TextObservable = TextObservable().apply { setText(context.getString(StringIds.claims_child_given_name_label)) }
    val givenNameValue: TextObservable = TextObservable(IdResources.bt_body_bold)
    val middleNameLabel: TextObservable = TextObservable().apply { setText(context.getString(StringIds.claims_child_middle_name_label)) }
    val middleNameValue: TextObservable = TextObservable(IdResources.bt_body_bold)
    val lastNameLabel: TextObservable = TextObservable().apply { setText(context.getString(StringIds.claims_child_last_name_label)) }
    val subHeading: TextObservable = TextObservable(IdResources.bt_sub_heading)

    /**
     * The lambda reads stateName each time it is invoked, not once at construction.
     */
    val givenNameInput: FieldObservable = FieldObservable(1) { claimsViewModel.stateName }
    val middleNameInput: FieldObservable = FieldObservable(1) { claimsViewModel.stateName }
    val lastNameInput: FieldObservable = FieldObservable(1) { claimsViewModel.stateName }

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            viewObserve<Map<String, Any>?>("givenNameInput") {
                applyTextField(it, givenNameInput, givenNameValue, "givenName")
            },
            viewObserve<Map<String, Any>?>("middleNameInput") {
                applyTextField(it, middleNameInput, middleNameValue, "middleName")
            },
            viewObserveTextFieldDispatchAction("lastNameInput", lastNameInput)
        )
    }

    /**
     * A null map is ignored. Example: value "" with readOnly true puts the not-provided text in
     * the value view and hides the input.
     */
    private fun applyTextField(map: Map<String, Any>?, input: FieldObservable, text: TextObservable, logText: String) {
        map?.let {
            // Anything other than Boolean true, including a missing key, counts as editable.
            val readonly = map["readOnly"] as? Boolean
            val value = (map["value"] as? String).let { text ->
                if (text.isNullOrBlank())
                    return@let context.getString(StringIds.claims_not_provided)
                else
                    return@let text
            }
            Logger.tag(TAG).log("$logText result value:$value readOnly:$readonly")
            if(readonly == true) {
                text.setText(value)
                input.update(mutableMapOf("hidden" to true))
            } else {
                // Editable case: each change is forwarded as its jsName and new value to
                // dispatchAction.
                input.bind(map) { jsName, newValue -> viewModel.dispatchAction(jsName, newValue) }
            }
        }
    }
}
