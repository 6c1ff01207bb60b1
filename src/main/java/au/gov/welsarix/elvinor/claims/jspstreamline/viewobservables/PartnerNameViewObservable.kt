/*
 * Backs a partner-name form screen. Fixed labels are filled from string resources when the object
 * is built, and three name inputs are bound by id through getObservableIds. The "titleCard"
 * payload is kept so that its "value" feeds valueLive and its "onTapped" action can be sent later.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.StringIds
import app.common.core.claims.res.IdResources
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable

open class PartnerNameViewObservable(
  lifecycleOwner: LifecycleOwner,
  context: Context,
  claimsViewModel: ClaimsViewModel,
  onNextClicked: () -> Unit,
) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

  val nameLabel = DhsMarkDownTextViewObservable().apply { setTextIfNotNull(context.getString(StringIds.claims_partner_name_label)) }

  val titleField = TextObservable().apply { setText(context.getString(StringIds.claims_partner_title_label)) }
  val givenNameField = TextObservable().apply { setText(context.getString(StringIds.claims_partner_given_name_label)) }
  val middleNameField = TextObservable().apply { setText(context.getString(StringIds.claims_partner_middle_name_label)) }
  val lastNameField = TextObservable().apply { setText(context.getString(StringIds.claims_partner_last_name_label)) }

  val subHeading = TextObservable(IdResources.bt_sub_heading)

  /**
   * Written only through setData with postValue, so updates may come from any thread; observers
   * get them on the main thread, and only the latest pending value is delivered.
   */
  private val mutableValue = MutableLiveData<String>()
  val valueLive: LiveData<String> = mutableValue

  /**
   * Each lambda reads claimsViewModel.stateName when it is called, not once at construction.
   */
  val givenNameInput = FieldObservable(1) { claimsViewModel.stateName }
  val middleNameInput = FieldObservable(1) { claimsViewModel.stateName }
  val lastNameInput = FieldObservable(1) { claimsViewModel.stateName }

  private var data: Map<String, Any>? = null
  /**
   * Keeps the whole map for dispatchOnTapped. It posts "value" only when that entry is a String,
   * so a missing or non-string value leaves valueLive unchanged. A null map clears the stored
   * data.
   */
  private fun setData(data: Map<String, Any>?) {
    this.data = data
    val value = data?.get("value") as? String
    value?.let {
      mutableValue.postValue(value)
    }
  }

  override fun getObservableIds(): List<String> =
    listOf(
      viewObserve("titleCard", deepOption, ::setData),
      viewObserveTextFieldDispatchAction("givenNameInput", givenNameInput),
      viewObserveTextFieldDispatchAction("middleNameInput", middleNameInput),
      viewObserveTextFieldDispatchAction("lastNameInput", lastNameInput),
    )

  /**
   * Does nothing until setData has stored a map whose "onTapped" entry is a String.
   */
  fun dispatchOnTapped() {
    val onTapped = data?.get("onTapped") as? String
    onTapped?.let { viewModel.dispatchAction(it) }
  }

}
