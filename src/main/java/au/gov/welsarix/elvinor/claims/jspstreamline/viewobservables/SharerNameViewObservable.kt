/*
 * Backs a screen that asks who the claimant lives with. It holds a markdown question read once
 * from a string resource, a sub-heading, two label texts and two text inputs for a sharer's given
 * and family names. getObservableIds registers only the two inputs, through
 * viewObserveTextFieldDispatchAction, under the keys "firstNameInput" and "familyNameInput".
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class SharerNameViewObservable(context: Context, claimsViewModel: ClaimsViewModel,onNextClicked:() -> Unit) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {
    val questionText = DhsMarkDownTextViewObservable().apply { this.setTextIfNotNull(context.getString(StringIds.claims_question_who_are_you_living_with)) }
    val subHeading = TextObservable(IdResources.bt_sub_heading)
    /**
     * These two observables only carry label text; the values the user types are held in
     * firstNameInput and familyNameInput.
     */
    val givenNameField = TextObservable().apply { this.setText(context.getString(StringIds.claims_sharer_given_name_label)) }
    val familyNameField = TextObservable().apply { this.setText(context.getString(StringIds.claims_sharer_family_name_label)) }
    /**
     * Both inputs get the same lambda, so each reads claimsViewModel.stateName when the lambda is
     * called, not a value captured at construction.
     */
    val firstNameInput = FieldObservable(1) { claimsViewModel.stateName }
    val familyNameInput = FieldObservable(1) { claimsViewModel.stateName }
    override fun getObservableIds(): List<String> =
        listOf(viewObserveTextFieldDispatchAction("firstNameInput", firstNameInput)
                ,viewObserveTextFieldDispatchAction("familyNameInput", familyNameInput))
}
