/*
 * Carries an upload outcome. Both constructors are private, so the event can only be built and
 * posted through the two static postSticky factories.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.events

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.dls.model.UploadResult

/**
 * Sticky event carrying the outcome of a document upload.
 */
@Keep
class DlsUploadResultEvent private constructor(successful: Boolean?,
                                               @get:JvmName("result") val result: UploadResult?
) : Event() {

    val isSuccessful : Boolean

    /**
     * Used when there is no UploadResult to pass; result stays null.
     */
    private constructor(successful: Boolean) : this(successful, null)

    init {
        // A null flag counts as failure, e.g. postSticky(null, result) gives isSuccessful false.
        isSuccessful = successful ?: false
    }

    companion object {
        @JvmStatic fun postSticky(successful: Boolean?, result: UploadResult?) {
            DlsUploadResultEvent(successful, result).postSticky()
        }

        @JvmStatic fun postSticky(successful: Boolean) {
            DlsUploadResultEvent(successful).postSticky()
        }
    }
}
