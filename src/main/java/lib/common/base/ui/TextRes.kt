package lib.common.base.ui

import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Text given either as a string resource or as an already resolved string; the resolved string wins
 * when both are set.
 */
data class TextRes(@StringRes val id: Int, val text: String = "") {

    val isEmpty: Boolean
        get() = id == 0 && text.isEmpty()

    fun bindTo(view: TextView?) {
        if (view == null) return
        if (text.isNotEmpty() || id == 0) view.text = text else view.setText(id)
    }
}
