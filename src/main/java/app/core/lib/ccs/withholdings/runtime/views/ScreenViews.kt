package app.core.lib.ccs.withholdings.runtime.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.selection.SelectableItem
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.DisclaimerViewModel
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.ReceiptViewModel
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.UpdateReasonViewModel
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.Observable
import app.core.shared.lib.withholdings.base.views.BaseView
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.SummaryViewModel
import common.app.core.module.base.bridge.events.Events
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

/**
 * The current withholding (its rate and dates), the changes left, the button that updates it and
 * the withholdings to come.
 */
@SuppressLint("ViewConstructor")
class SummaryView(context: Context) : BaseView<SummaryViewModel>(context, SummaryViewModel()) {

    private val current: TextView
    private val changes: TextView
    private val upcoming: TextView
    private val update: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.ccw_summary, this, true)
        current = findViewById(R.id.ccw_summary_current)
        changes = findViewById(R.id.ccw_summary_changes)
        upcoming = findViewById(R.id.ccw_summary_upcoming)
        update = findViewById(R.id.ccw_summary_update)
        update.setOnClickListener { model.updateButton.onClick() }
        val refresh = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                post { show() }
            }
        }
        model.addOnPropertyChangedCallback(refresh)
        model.updateButton.addOnPropertyChangedCallback(refresh)
        model.addListener(object : Events.Listener {
            override fun onUpdate(data: Map<String, Any?>) {
                val cards = data["upcoming"] as? List<*> ?: return
                upcoming.text = cards.joinToString("\n") { card ->
                    (card as? Map<*, *>)?.values?.joinToString("  ") ?: ""
                }
            }
        })
        show()
    }

    private fun show() {
        current.text = listOf(model.currentPercent, model.currentStartDate, model.currentEndDate)
            .filter { it.isNotEmpty() }.joinToString("\n")
        changes.text = HtmlCompat.fromHtml(model.changesRemaining, HtmlCompat.FROM_HTML_MODE_LEGACY)
        changes.visibility = if (model.numberOfChangesRemaining.isEmpty()) View.GONE else View.VISIBLE
        upcoming.visibility = if (model.upcomingCards) View.VISIBLE else View.GONE
        update.text = model.updateButton.getLabel()
        update.visibility = model.updateButton.getVisibility()
    }
}

/** Why the withholding changes: the script's reasons to pick from; a pick goes to the script. */
@SuppressLint("ViewConstructor")
class UpdateReasonView(context: Context) : BaseView<UpdateReasonViewModel>(context, UpdateReasonViewModel()) {

    private val reasons: RadioGroup
    private var showing = false

    init {
        LayoutInflater.from(context).inflate(R.layout.ccw_update_reason, this, true)
        reasons = findViewById(R.id.ccw_reasons)
        model.reasons.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
        })
        reasons.setOnCheckedChangeListener { group, checkedId ->
            if (!showing && checkedId != View.NO_ID) {
                val item = group.findViewById<View>(checkedId).tag as? SelectableItem ?: return@setOnCheckedChangeListener
                model.reasons.onOptionChanged(item.copy(selected = true))
            }
        }
    }

    private fun show() {
        showing = true
        reasons.removeAllViews()
        model.reasons.getItems().forEach { item ->
            reasons.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = item.label
                tag = item
                isChecked = item.selected
            })
        }
        showing = false
    }
}

/**
 * The disclaimer: the script's text and the switch saying it is understood; a change of the switch
 * goes to the script.
 */
@SuppressLint("ViewConstructor")
class DisclaimerView(context: Context) : BaseView<DisclaimerViewModel>(context, DisclaimerViewModel()) {

    private val content: TextView
    private val understand: CompoundButton
    private var showing = false

    init {
        LayoutInflater.from(context).inflate(R.layout.ccw_disclaimer, this, true)
        content = findViewById(R.id.ccw_disclaimer_content)
        understand = findViewById(R.id.ccw_disclaimer_understand)
        model.addListener { values -> content.text = values["content"]?.toString() ?: "" }
        model.understanding.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                showing = true
                understand.text = model.understanding.label
                understand.isChecked = model.understanding.checked
                showing = false
            }
        })
        understand.setOnCheckedChangeListener { _, isChecked ->
            if (!showing) {
                model.understanding.setChecked(isChecked)
            }
        }
    }
}

/** The outcome of the update: its heading, receipt number and time. */
@SuppressLint("ViewConstructor")
class ReceiptView(context: Context) : BaseView<ReceiptViewModel>(context, ReceiptViewModel()) {

    private val heading: TextView
    private val number: TextView
    private val timestamp: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.ccw_receipt, this, true)
        heading = findViewById(R.id.ccw_receipt_heading)
        number = findViewById(R.id.ccw_receipt_number)
        timestamp = findViewById(R.id.ccw_receipt_timestamp)
        model.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                heading.text = model.heading
                number.text = model.number
                timestamp.text = model.timestamp
            }
        })
    }
}
