package au.gov.welsarix.activitytest.screens

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.databinding.Observable
import app.shared.common.core.list.ItemListAdapter
import app.shared.core.base.adapters.ActivitiesAdapter
import au.gov.welsarix.activitytest.viewmodels.SummaryViewModel
import au.gov.welsarix.activitytest.viewmodels.CurrentActivitiesViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import common.app.lib.main.view.ModelView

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

/** The summary: the customer's activities; a tap on the customer opens their current activities. */
class SummaryView2(context: Context) : ModelView<SummaryViewModel>(context, SummaryViewModel()) {
    init {
        LayoutInflater.from(context).inflate(R.layout.at_summary, this, true)
        val you = findViewById<TextView>(R.id.at_summary_you)
        you.setOnClickListener { model.customer.onClick() }
        model.customer.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                you.text = model.customer.label
            }
        })
        findViewById<RecyclerView>(R.id.at_summary_you_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = ItemListAdapter().also { adapter -> model.customerAdapter = adapter }
        }
    }
}

/** The current activities: their list follows the script's, and its activity list asks for a type. */
class CurrentActivitiesView(context: Context) : ModelView<CurrentActivitiesViewModel>(context, CurrentActivitiesViewModel()) {
    init {
        LayoutInflater.from(context).inflate(R.layout.at_current_activities, this, true)
        findViewById<RecyclerView>(R.id.at_current_activities_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = ActivitiesAdapter().also { adapter -> model.adapter = adapter }
        }
    }
}

class RemoveView(context: Context) : ActivityTestScreenView(context, R.layout.at_remove)

class CircumstancesView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstances)

class CircumstanceDetailsView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstance_details)

class ReviewAndSubmitView(context: Context) : ActivityTestScreenView(context, R.layout.at_review_and_submit)
