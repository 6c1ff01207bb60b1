/*
 * Backs the confirm screen with two buttons that dispatch didSelectNext and didSelectCancel to the
 * shared CcmViewModel, plus a details text built from the view model's date and time values.
 * Observing those values through observeMap feeds updateDetails, which formats them with bold
 * labels and posts the result to the details LiveData.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.confirm

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel

class ConfirmViewObservable(
  private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

  /**
   * Private and mutable so only updateDetails writes it; the layout reads the read-only details.
   */
  private val detailsText = MutableLiveData<Spannable>()
  val details: LiveData<Spannable> = detailsText

  private val confirmButtonParams: Map<String, Any>
    get() =
      mapOf("label" to "Confirm", "hidden" to false, "onTapped" to "didSelectNext")
  private val cancelButtonParams: Map<String, Any>
    get() =
      mapOf("label" to "Cancel", "hidden" to false, "onTapped" to "didSelectCancel")

  val confirmButton = ButtonModel()
  val cancelButton = ButtonModel()

  private val buttonVisibility = MutableLiveData(View.GONE)
  private val visibility: LiveData<Int> = buttonVisibility

  init {
    confirmButton.update(confirmButtonParams) { action -> viewModel.dispatchAction(action) }
    cancelButton.update(cancelButtonParams) { action -> viewModel.dispatchAction(action) }
  }

  override val propertiesToObserve: List<String>
        get() {
    return listOf(
        observeMap(
            hashMapOf<String, Any>("date" to this.convertToViewName("date"), "time" to this.convertToViewName("time"))
        ) { v ->
          updateDetails(v?.get("date")?.toString(), v?.get("time")?.toString())
        }
    )
  }

  private fun updateDetails(date: String?, time: String?) {
    // Both values are needed; if either is missing, nothing is posted and the previous text stays.
    if (date == null || time == null) return
    val appointmentDetails =
      SpannableStringBuilder().apply {
        // Appending with a span bolds just the label, so date D and time T produce "Date: D", a
        // newline, then "Time: T", with only the labels bold.
        append("Date: ", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        append("$date\n")
        append("Time: ", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        append(time)
      }
    // postValue delivers on the main thread, so this may run off it; several posts before delivery
    // keep only the last.
    detailsText.postValue(appointmentDetails)
  }
}
