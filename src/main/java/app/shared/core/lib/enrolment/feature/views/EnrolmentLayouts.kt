package app.shared.core.lib.enrolment.feature.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A screen of the enrolment flow: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class EnrolmentLayout(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_initialising)

class ChildSelectionLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_child_selection)

class SummaryLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_summary)

class EnrolmentSummaryLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_enrolment_summary)

class ConfirmSessionsLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_confirm_sessions)

class ReasonLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_reason)

class ReceiptLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_receipt)
