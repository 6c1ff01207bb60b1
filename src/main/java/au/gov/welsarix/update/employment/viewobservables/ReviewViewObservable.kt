/*
 * Holds review information for the employment status flow and exposes it as read-only LiveData. It
 * registers the submit button observer and a deep observer on reviewInformation, which
 * ReceiptViewObservable reuses.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ReviewViewObservable(
  application: Application,
  val context: Context,
  updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel
) :
  NextCancelViewObservable(updateEmploymentStatusViewModel) {

  private val mutableReviewInfo = MutableLiveData<Map<String, Any?>>()
  val reviewInfo: LiveData<Map<String, Any?>> = mutableReviewInfo

  override fun getObservableIds(): List<String> {
    return listOf(
      viewObserveButtonDispatchAction("submitButton", nextButton),
      observeReviewInformation()
    )
  }

  fun observeReviewInformation() = viewObserve("reviewInformation", deepOption) { info: Map<String, Any?>? ->
    updateInfo(info)
  }

  /**
   * Logs each update and ignores null. Non-null maps are posted to the LiveData from a coroutine
   * on the main dispatcher.
   */
  private fun updateInfo(info: Map<String, Any?>?) {
    Logger.tag(TAG).log("updateInfo:$info")
    if (info != null) {
      GlobalScope.launch(Dispatchers.Main) {
        mutableReviewInfo.postValue(info)
      }
    }
  }
}
