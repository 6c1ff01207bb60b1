package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.claims.ClaimsViewModel

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Review screens expose the observed review information as LiveData.
 */
abstract class AbstractReviewViewObservable(context: Context,
                                            claimsViewModel: ClaimsViewModel
) : NextCancelViewObservable(context, claimsViewModel) {

    private val infoLiveData = MutableLiveData<Map<String, Any>>()
    /**
     * This is a read-only view of infoLiveData, so consumers cannot post values.
     */
    private val publicInfo: LiveData<Map<String, Any>> = infoLiveData

    /**
     * Logs the info and, when it is not null, posts it to [infoLiveData] from the main dispatcher.
     * @param info
     */
    fun updateInfo(info: Map<String, Any>?) {
        Logger.tag(TAG)
                .debug("updateInfo:$info")

        // Null info is only logged, so the previously posted value stays in place.
        info?.let {
            GlobalScope.launch(Dispatchers.Main) {
                infoLiveData.postValue(it)
            }
        }
    }

    /**
     * Deeply observes the given js property and forwards each value to [updateInfo].
     *
     * @param jsPropertyToObserve
     * @return
     */
    fun observeReviewInformation(jsPropertyToObserve: String): String {
        return viewObserve<Map<String, Any>?>(
                jsPropertyToObserve,
                deepOption,
                { updateInfo(it) }
        )
    }

    /**
     * This return the liveData of info with publicInfo object
     * The consumers which are implementing this, then observe that property as normal
     *
     * @return
     */
    val info: LiveData<Map<String, Any>> get() = publicInfo
}
