/*
 * Collects review information from two keys. "editCourseDetail" maps update the reviewInformation
 * model directly. "reviewInformation" maps are posted to a private MutableLiveData, and outside
 * code observes them through reviewInformationData.
 */
package au.gov.welsarix.tortaren.viewobservables.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.review.forms.ReviewInformationModel
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewInformationProvidedViewObservable(tortaRenViewModel: TortaRenViewModel) :
  AbstractTortaRenViewObservable(tortaRenViewModel) {

    var reviewInformation = ReviewInformationModel()


    private val reviewInformationLiveData = MutableLiveData<Map<String, Any>>()
    val reviewInformationData: LiveData<Map<String, Any>> = reviewInformationLiveData

    /**
     * Returns the String from viewObserve so it can go into the list built by
     * getInitialObservables; deepOption is passed along with the key.
     */
    fun observeEditableReviewInformation(): String =
            viewObserve("reviewInformation", deepOption) { information: Map<String, Any>? ->
                updateInfo(information)
            }

    /**
     * Null input is dropped. Otherwise the map is posted from a coroutine launched on the main
     * dispatcher, so observers of reviewInformationData receive it on a later main-thread pass
     * rather than during this call.
     */
    private fun updateInfo(information: Map<String, Any>?) {
        information?.let {
            GlobalScope.launch(Dispatchers.Main) {
                reviewInformationLiveData.postValue(it)
            }
        }
    }

    override fun getInitialObservables(): List<String> {
        // A null detail is ignored here, as on the edit review screen; a non-null map updates
        // reviewInformation in place.
        return listOf(
                viewObserve("editCourseDetail") { detail: Map<String, Any>? -> detail?.let { reviewInformation.update(it) } },
                observeEditableReviewInformation()
        )
    }
}
