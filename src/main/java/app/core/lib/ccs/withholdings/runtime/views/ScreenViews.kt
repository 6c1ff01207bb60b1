package app.core.lib.ccs.withholdings.runtime.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A screen of the withholdings flow: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class ScreenView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : ScreenView(context, R.layout.ccw_initialising)

class SummaryView(context: Context) : ScreenView(context, R.layout.ccw_summary)

class UpdateReasonView(context: Context) : ScreenView(context, R.layout.ccw_update_reason)

class DisclaimerView(context: Context) : ScreenView(context, R.layout.ccw_disclaimer)

class ReceiptView(context: Context) : ScreenView(context, R.layout.ccw_receipt)
