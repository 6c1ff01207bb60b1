/*
 * Gives a search field a clear icon at its end edge that is shown only while the field holds text.
 * A tap released over that icon clears the bound date picker model.
 */
package app.mapping

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.centrelinkexpressplus.R

fun EditText.setupClearButtonWithAction(viewModel: DatePickerModel) {
    this.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Runs after every edit; passing 0 for a side removes that drawable, so emptying the text
        // hides the icon.
        override fun afterTextChanged(s: Editable?) {
            // Show clear text UI only if there is something worth clearing.
            this@setupClearButtonWithAction.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (s?.isNotEmpty() == true) R.drawable.ic_close_white_24dp else 0,
                0
            )
        }
    })
    this.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // A release at or past the right edge minus the compound padding, where the end
            // drawable sits, counts as a tap on the icon.
            if (event.rawX >= this.right - this.compoundPaddingRight) {
                viewModel.clear()
                // Returning true consumes the touch, so the release is not also handled as a
                // normal edit tap.
                return@setOnTouchListener true
            }
        }
        // Every other touch returns false so focus, cursor placement and selection work as usual.
        false
    }
}
