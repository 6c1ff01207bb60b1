/*
 * Backs a payment-location form screen. Labels, a sub-heading and a coloured message are set from
 * resources when the object is built, and three bank-detail inputs are bound by id through
 * getObservableIds. It keeps no payload and exposes no LiveData.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.core.claims.res.Colors
import app.common.core.claims.res.StringIds
import app.common.core.claims.res.IdResources
import app.common.lib.observables.fields.FieldObservable
import app.core.base.observables.text.EmptyObservable
import shared.app.core.widget.text.TextObservable

open class PaymentLocationViewObservable(
  context: Context,
  claimsViewModel: ClaimsViewModel,
  onNextClicked: () -> Unit,
) : NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

  val locationLabel = DhsMarkDownTextViewObservable().apply { update(context, context.getString(StringIds.claims_payment_location_label)) }

  val accountNameField = TextObservable().apply { setText(context.getString(StringIds.claims_payment_location_account_name_label)) }
  val bsbNumberField = TextObservable().apply { setText(context.getString(StringIds.claims_payment_location_bsb_number_label)) }
  val accountNumberField = TextObservable().apply { setText(context.getString(StringIds.claims_payment_location_account_number_label)) }

  val subHeading = TextObservable(IdResources.bt_sub_heading)
  /**
   * The colour is resolved to an int once here, so the message keeps that colour until the object
   * is rebuilt.
   */
  val messageView = EmptyObservable().apply { setContent(context.getString(StringIds.claims_payment_location_msg), context, context.resources.getColor(Colors.bt_elvinor_blue)) }

  /**
   * Account name passes 1 and the two number fields pass 2 to FieldObservable; each lambda reads
   * claimsViewModel.stateName at call time.
   */
  val accountNameInput = FieldObservable(1) { claimsViewModel.stateName }
  val bsbNumberInput = FieldObservable(2) { claimsViewModel.stateName }
  val accountNumberInput = FieldObservable(2) { claimsViewModel.stateName }

  /**
   * Only the three inputs are registered; the labels and message are set once and are not
   * observed.
   */
  override fun getObservableIds(): List<String> =
    listOf(
      viewObserveTextFieldDispatchAction("accountNameInput", accountNameInput),
      viewObserveTextFieldDispatchAction("bsbNumberInput", bsbNumberInput),
      viewObserveTextFieldDispatchAction("accountNumberInput", accountNumberInput),
    )
}
