package shared.app.base.lib.attendance.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.childcare.subsidy.BR
import app.common.core.childcare.subsidy.attendance.adapters.SummaryAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.jscore.processAnnotations
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.ChildPageViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.ReasonViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.ReceiptViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SessionPageViewModel
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SummaryPageViewModel
import app.shared.core.ccs.attendance.support.adapters.ChildListAdapter
import shared.app.core.childcare.attendance.support.adapters.SessionAdapter
import shared.app.base.lib.attendance.core.AttendanceJs

/**
 * A screen of the attendance flow: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class AttendanceScreenView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : AttendanceScreenView(context, R.layout.att_initialising)

/**
 * A screen with its view model: while shown, the model follows the script's values and each change
 * of the model is shown by [show].
 */
@SuppressLint("ViewConstructor")
abstract class AttendanceModelView<T : Observable>(context: Context, layoutId: Int, val model: T) :
    AttendanceScreenView(context, layoutId) {

    private val observed = ArrayList<String>()
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { show() }
        }
    }

    open fun show() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(changed)
        observed.addAll(AttendanceJs.engine().processAnnotations(model))
        show()
    }

    override fun onDetachedFromWindow() {
        if (AttendanceJs.isSetUp()) {
            AttendanceJs.engine().unObserve("dhs-ccs-attendance", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(changed)
        super.onDetachedFromWindow()
    }
}

/** The children to pick from; a tap on one goes to the script. */
@SuppressLint("ViewConstructor")
class ChildSelectionView(context: Context) :
    AttendanceModelView<ChildPageViewModel>(context, R.layout.att_child_selection, ChildPageViewModel()) {

    init {
        val adapter = ChildListAdapter()
        model.adapter = adapter
        findViewById<RecyclerView>(R.id.att_children).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}

/** A week of the child's attendance: the provider, the sessions of each day and the dispute button. */
@SuppressLint("ViewConstructor")
class AttendanceDetailsView(context: Context) :
    AttendanceModelView<SessionPageViewModel>(context, R.layout.att_attendance_details, SessionPageViewModel(context)) {

    private val child: TextView = findViewById(R.id.att_details_child)
    private val week: TextView = findViewById(R.id.att_details_week)
    private val provider: TextView = findViewById(R.id.att_details_provider)

    init {
        val adapter = SessionAdapter()
        model.adapter = adapter
        findViewById<RecyclerView>(R.id.att_sessions).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The dispute button changes in place; the list's last row shows it.
        model.dispute.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                post { adapter.notifyItemChanged(adapter.itemCount - 1) }
            }
        })
    }

    override fun show() {
        child.text = model.childName
        week.text = model.week
        provider.text = listOf(model.childCareName, model.childCareType, model.childCareAddress)
            .filter { it.isNotEmpty() }.joinToString("\n")
    }
}

/** Why the attendance is incorrect: the script's reasons to pick from. */
@SuppressLint("ViewConstructor")
class ReasonView(context: Context) :
    AttendanceModelView<ReasonViewModel>(context, R.layout.att_reason, ReasonViewModel(context)) {

    private val reasons: ViewGroup = findViewById(R.id.att_reasons)

    init {
        model.reasons.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // The script's thread tells of the change; the list is rebuilt on the main thread.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { post { show() } }
        })
    }

    /** Several reasons can be chosen: each shows its own state, and a tap chooses or unchooses it. */
    override fun show() {
        reasons.removeAllViews()
        model.reasons.getItems().forEach { item ->
            reasons.addView(CheckBox(context).apply {
                text = item.label
                isChecked = item.selected
                setOnClickListener { model.reasons.onOptionChanged(item.copy(selected = isChecked)) }
            })
        }
    }
}

/**
 * The outcome of the dispute: the heading, the child, the reasons given, the receipt number and
 * time, what happens next (the provider is told when a dispute went through) and the button back to
 * the summary.
 */
@SuppressLint("ViewConstructor")
class ReceiptView(context: Context) :
    AttendanceModelView<ReceiptViewModel>(context, R.layout.att_receipt, ReceiptViewModel()) {

    private val heading: TextView = findViewById(R.id.att_receipt_heading)
    private val child: TextView = findViewById(R.id.att_receipt_child)
    private val reasons: TextView = findViewById(R.id.att_receipt_reasons)
    private val number: TextView = findViewById(R.id.att_receipt_number)
    private val timestamp: TextView = findViewById(R.id.att_receipt_timestamp)
    private val provider: TextView = findViewById(R.id.att_receipt_provider)
    private val nextSteps: TextView = findViewById(R.id.att_receipt_next_steps)
    private val button: Button = findViewById(R.id.att_receipt_return)

    init {
        button.setOnClickListener { model.onButtonClick() }
    }

    override fun show() {
        heading.text = model.heading
        child.text = listOf(model.fullName, model.crn).filter { it.isNotEmpty() }.joinToString("\n")
        reasons.text = model.reasons
        reasons.visibility = if (model.reasons.isEmpty()) View.GONE else View.VISIBLE
        number.text = model.number
        timestamp.text = model.timestamp
        provider.text = model.providerNotificationMessage()
        provider.visibility = if (model.isSuccessful && !model.isRaise) View.VISIBLE else View.GONE
        nextSteps.text = model.nextSteps
        button.text = model.buttonLabel
    }
}

/**
 * The weekly summaries of the selected child. While shown, the page's view model follows the
 * script's summaries, which fill the list; without any, the empty message shows.
 */
@SuppressLint("ViewConstructor")
internal class AttendanceSummaryView(context: Context, private val model: SummaryPageViewModel) :
    AttendanceScreenView(context, R.layout.att_attendance_summary) {

    private val observed = ArrayList<String>()
    private val empty: View = findViewById(R.id.att_summary_empty)
    private val haveSummariesCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (propertyId == BR.haveSummaries) {
                post { showEmpty() }
            }
        }
    }

    init {
        val adapter = SummaryAdapter()
        model.adapter = adapter
        findViewById<RecyclerView>(R.id.att_summary_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        showEmpty()
    }

    private fun showEmpty() {
        empty.visibility = if (model.haveSummaries) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(haveSummariesCallback)
        observed.addAll(AttendanceJs.engine().processAnnotations(model))
    }

    override fun onDetachedFromWindow() {
        if (AttendanceJs.isSetUp()) {
            AttendanceJs.engine().unObserve("dhs-ccs-attendance", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(haveSummariesCallback)
        super.onDetachedFromWindow()
    }
}
