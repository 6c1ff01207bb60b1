/*
 * Holds a label with an optional tap value. The tap area shows only when a non-empty tap value
 * exists, and onTap passes that value to the listener, ignoring null or empty values.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.text.TextUtils
import android.view.View

class TappableLabelModel(val label: String, private val tapValue: String?, private val tapListener: ((String) -> Unit)?) {
    fun getTapVisibility() = if (tapValue.isNullOrEmpty()) View.GONE else View.VISIBLE
    fun getLabelVisibility() = if (label.isNotEmpty()) View.VISIBLE else View.GONE

    fun onTap() {
        if (!TextUtils.isEmpty(tapValue)) {
            tapValue?.let { tapListener?.invoke(it) }
        }
    }
}
