/*
 * Event asking for the PDF at a URI to be opened, with an optional document id, database id and
 * title; the ids default to -1.
 */
package au.gov.welsarix.elvinor.common.events

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

data class OpenPdfEvent(
    val uri: Uri,
    val docId: Int = -1,
    val databaseId: Long = -1L,
    val title: String? = null) : Event() {
    private val handled = AtomicBoolean(false)

    /**
     * Returns true at most once, and only while the owner is resumed; a call made before resume
     * skips compareAndSet, so the event stays available for a later try.
     */
    fun handle(lifecycleOwner: LifecycleOwner): Boolean {
        return lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                && handled.compareAndSet(false, true)
    }
}
