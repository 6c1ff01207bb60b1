package app.base.core.ui.helpers

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Sets up the views of a form screen. */
object ViewUtils {

    /** A date field takes a typed date, which the keyboard's done key hands on. */
    fun setUpView(view: View?) {
        (view as? EditText)?.apply {
            inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }
}
