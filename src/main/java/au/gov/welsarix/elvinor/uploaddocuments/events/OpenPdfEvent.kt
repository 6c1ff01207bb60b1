/*
 * Wraps a PDF uri and an optional document id as an event that can be consumed at most once.
 */
package au.gov.welsarix.elvinor.uploaddocuments.events

import android.net.Uri

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.common.events.Event

import java.util.concurrent.atomic.AtomicBoolean

// A docId of -1 means no document id was given.
data class OpenPdfEvent(val uri: Uri, val docId: Int = -1): Event() {
    private val handled = AtomicBoolean(false)

    /**
     * The lifecycle check runs first, so a call while the owner is below RESUMED returns false
     * without consuming the event; compareAndSet then gives true to one caller only.
     */
    fun handle(lifecycleOwner: LifecycleOwner) = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && handled.compareAndSet(false, true)
}
