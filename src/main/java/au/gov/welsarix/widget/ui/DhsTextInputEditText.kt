/*
 * An edit text that records each text watcher added to it, so clearWatchers can detach all of them
 * in one call. It also drops focus when the back key is released before the input method handles
 * it. The overridden add and remove keep that record in step with the listeners registered on the
 * superclass.
 */
package au.gov.welsarix.widget.ui

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent

import com.google.android.material.textfield.TextInputEditText

import com.google.android.material.R

import java.util.ArrayList

class DhsTextInputEditText(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): TextInputEditText(context, attrs, defStyleAttr) {

    // Convenience constructor using the default style attribute
    constructor(context: Context, attrs: AttributeSet): this(context, attrs, R.attr.editTextStyle)

    /**
     * Null until the first watcher is added, and set back to null by clearWatchers.
     */
    private var watchers: ArrayList<TextWatcher>? = null

    override fun addTextChangedListener(watcher: TextWatcher) {
        if (watchers == null) {
            watchers = ArrayList()
        }
        watchers!!.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        if (watchers != null) {
            // Only the first matching entry is removed, so a watcher added twice needs two
            // removals; super is called even when it is not recorded.
            val idx = watchers!!.indexOf(watcher)
            if (idx >= 0) {
                watchers!!.removeAt(idx)
            }
        }
        super.removeTextChangedListener(watcher)
    }

    fun clearWatchers() {
        if (watchers != null) {
            // Calls super so the list is not modified while iterating
            for (watcher: TextWatcher in watchers!!) {
                super.removeTextChangedListener(watcher)
            }
            watchers!!.clear()
            watchers = null
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            // The key is still passed to super, so the result is unchanged.
            clearFocus() // remove cursor
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
