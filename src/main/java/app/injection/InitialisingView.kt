/*
 * A frame layout that, as soon as it is constructed, inflates the cen_initialising layout and
 * attaches it to itself.
 */
package app.injection

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

class InitialisingView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.cen_initialising, this, true)
    }
}
