package au.gov.welsarix.activitytest.screens

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.databinding.Observable
import app.shared.common.core.list.ItemListAdapter
import app.shared.core.base.adapters.ActivitiesAdapter
import au.gov.welsarix.activitytest.viewmodels.SummaryViewModel
import au.gov.welsarix.activitytest.viewmodels.ReviewAndSubmitViewModel
import au.gov.welsarix.activitytest.adapters.ActivityAdapter
import au.gov.welsarix.activitytest.events.ReceiptReceivedEvent
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.activitytest.viewmodels.CurrentActivitiesViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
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

/** Shows the script's button (its label, hidden or not), as it stands and as it changes; a tap runs [onClick]. */
private fun Button.bindButton(button: ButtonModel, onClick: () -> Unit) {
    setOnClickListener { onClick() }
    val show = { text = button.getLabel(); visibility = button.getVisibility() }
    show()
    button.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
    })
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
        findViewById<Button>(R.id.at_summary_add).bindButton(model.customerAddButton) { model.customerAddButton.onClick() }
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
        findViewById<Button>(R.id.at_current_activities_add).bindButton(model.addActivityButton) { model.onAddActivity() }
        val subHeading = findViewById<TextView>(R.id.at_current_activities_subheading)
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                subHeading.text = model.subHeading
            }
        })
    }
}

class RemoveView(context: Context) : ActivityTestScreenView(context, R.layout.at_remove)

class CircumstancesView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstances)

class CircumstanceDetailsView(context: Context) : ActivityTestScreenView(context, R.layout.at_circumstance_details)

/**
 * The review: each person's total hours and activities (the partner's when there is one), and the
 * receipt once the script gives it (its state has no screen of its own, so it shows here).
 */
class ReviewAndSubmitView(context: Context) : ModelView<ReviewAndSubmitViewModel>(context, ReviewAndSubmitViewModel()) {
    init {
        LayoutInflater.from(context).inflate(R.layout.at_review_and_submit, this, true)
        findViewById<RecyclerView>(R.id.at_review_you_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = ActivityAdapter().also { adapter -> model.customerAdapter = adapter }
        }
        findViewById<RecyclerView>(R.id.at_review_partner_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = ActivityAdapter().also { adapter -> model.partnerAdapter = adapter }
        }
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                post { show() }
            }
        })
    }

    private fun show() {
        findViewById<TextView>(R.id.at_review_you_total).text = model.customerTotalHours?.labelValue
        findViewById<View>(R.id.at_review_you_list).visibility = if (model.isCustomerActivityDataAvailable()) VISIBLE else GONE
        findViewById<TextView>(R.id.at_review_partner_total).apply {
            text = model.partnerTotalHours?.labelValue
            visibility = if (model.hasPartner == true) VISIBLE else GONE
        }
        findViewById<View>(R.id.at_review_partner_list).visibility = if (model.isPartnerActivityDataAvailable()) VISIBLE else GONE
        val receipt = model.receipt
        findViewById<View>(R.id.at_review_receipt).visibility = if (model.isReceiptAvailable) VISIBLE else GONE
        findViewById<TextView>(R.id.at_review_receipt_heading).text = receipt?.heading
        findViewById<TextView>(R.id.at_review_receipt_number).text = receipt?.receiptNumber
        findViewById<TextView>(R.id.at_review_receipt_timestamp).text = receipt?.timestamp
        findViewById<TextView>(R.id.at_review_receipt_text).text = receipt?.receiptText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        JsEngineHolder.eventBus().register(this)
    }

    override fun onDetachedFromWindow() {
        JsEngineHolder.eventBus().unregister(this)
        super.onDetachedFromWindow()
    }

    fun onEventMainThread(event: ReceiptReceivedEvent) {
        model.receipt = event.receipt
    }
}
