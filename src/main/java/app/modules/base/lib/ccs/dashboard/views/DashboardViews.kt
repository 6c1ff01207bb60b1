package app.modules.base.lib.ccs.dashboard.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A screen of the child care subsidy dashboard: its layout, shown by the activity for the script's
 * state.
 */
@SuppressLint("ViewConstructor")
open class DashboardScreenView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : DashboardScreenView(context, R.layout.cdb_initialising)

class SummaryView(context: Context) : DashboardScreenView(context, R.layout.cdb_summary)

class ChildDetailsView(context: Context) : DashboardScreenView(context, R.layout.cdb_child_details)

class SubsidyBreakdownView(context: Context) : DashboardScreenView(context, R.layout.cdb_subsidy_breakdown)

class CovidExtraHoursView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_extra_hours)

class CovidCareHoursGoneDownView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_question_1)

class CovidActivityHoursView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_question_2)

class CovidNotEligibleView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_not_eligible)

class CovidReviewAndSubmitView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_review)

class CovidDeclarationView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_declaration)

class CovidReceiptView(context: Context) : DashboardScreenView(context, R.layout.cdb_covid_receipt)
