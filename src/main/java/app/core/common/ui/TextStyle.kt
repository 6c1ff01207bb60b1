package app.core.common.ui

import android.widget.TextView

/** A text of the app ([textId]) that a screen puts in one of its text views. */
class TextStyle(private val textId: Int) {

    fun applyTo(view: TextView) {
        view.setText(textId)
    }
}
