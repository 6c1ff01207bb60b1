package app.lib.common.ui.views

import android.view.ViewGroup
import androidx.core.view.ViewCompat

/** Readies content placed in a bottom sheet. */
object ViewGroupHelper {

    /** Lets the sheet's behaviour see the content's scrolls, so scrolling content does not drag the sheet. */
    @JvmStatic
    fun prepare(group: ViewGroup) {
        ViewCompat.setNestedScrollingEnabled(group, true)
    }
}
