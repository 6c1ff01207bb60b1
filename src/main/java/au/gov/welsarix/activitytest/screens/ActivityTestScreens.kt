package au.gov.welsarix.activitytest.screens

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A screen of the activity test: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class ActivityTestScreenView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : ActivityTestScreenView(context, R.layout.at_initialising)

class SummaryView2(context: Context) : ActivityTestScreenView(context, R.layout.at_summary)

class CurrentActivitiesView(context: Context) : ActivityTestScreenView(context, R.layout.at_current_activities)

class RemoveView(context: Context) : ActivityTestScreenView(context, R.layout.at_remove)

class CircumstancesView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstances)

class CircumstanceDetailsView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstance_details)

class ReviewAndSubmitView(context: Context) : ActivityTestScreenView(context, R.layout.at_review_and_submit)
