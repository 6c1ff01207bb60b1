/*
 * Inflates the initialising layout into this frame at construction and attaches it as the frame's
 * child.
 */
package app.ui.injected

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

class InitialisingView(context: Context) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.csd_initialising, this, true)
    }
}
