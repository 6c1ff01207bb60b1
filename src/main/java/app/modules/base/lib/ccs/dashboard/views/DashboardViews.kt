package app.modules.base.lib.ccs.dashboard.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import app.modules.base.lib.ccs.dashboard.EventBusHolder
import au.gov.welsarix.jscore.JSSetup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.lib.childcare.ui.support.adapters.ProviderAdapter
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildDetailsViewObservable
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.SummaryViewObservable
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.SubsidyBreakdownViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CovidViewObservable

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

/**
 * The dashboard's summary: the view observable's list (the activity test card, the
 * withholding and payment balancing cards and a card for each child). While shown, the view
 * observable follows the script's summary.
 */
@SuppressLint("ViewConstructor")
class SummaryView(context: Context) : DashboardScreenView(context, R.layout.cdb_summary) {

    val model = SummaryViewObservable(context as LifecycleOwner)
    private val observed = ArrayList<String>()

    init {
        findViewById<RecyclerView>(R.id.cdb_summary_items).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = model.adapter
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observed.addAll(JSSetup.processAnnotations(EventBusHolder.jsEngine(), model))
    }

    override fun onDetachedFromWindow() {
        if (EventBusHolder.isSetUp()) {
            EventBusHolder.jsEngine().unObserve("dhs-ccs-dashboard", *observed.toTypedArray())
        }
        observed.clear()
        super.onDetachedFromWindow()
    }
}

/**
 * A child's subsidy details: the child, the detail blocks the script sends, last week's subsidy and
 * the buttons to the child's enrolments, attendance, schooling details and exemptions. While shown,
 * the view observable follows the script's child details.
 */
@SuppressLint("ViewConstructor")
class ChildDetailsView(context: Context) : DashboardScreenView(context, R.layout.cdb_child_details) {

    val model = ChildDetailsViewObservable(context)
    private val observed = ArrayList<String>()
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { show() }
        }
    }
    private val name: TextView = findViewById(R.id.cdb_child_name)
    private val blocks: LinearLayout = findViewById(R.id.cdb_child_blocks)
    private val lastWeek: Button = findViewById(R.id.cdb_child_last_week)
    private val enrolments: Button = findViewById(R.id.cdb_child_enrolments)
    private val attendance: Button = findViewById(R.id.cdb_child_attendance)
    private val schooling: Button = findViewById(R.id.cdb_child_schooling)
    private val exemptions: Button = findViewById(R.id.cdb_child_exemptions)

    init {
        lastWeek.setOnClickListener { model.subsidyButtonClick() }
        enrolments.setOnClickListener { model.enrolmentsButtonClicked() }
        attendance.setOnClickListener { model.attendanceButtonClick() }
        schooling.setOnClickListener { model.schoolingDetailsClick() }
        exemptions.setOnClickListener { model.exemptionsButtonClick() }
    }

    private fun show() {
        name.text = model.name
        blocks.removeAllViews()
        listOf(model.crnBlock, model.ageBlock, model.subsidyType, model.subsidyCap, model.absences, model.subsidyRate,
            model.subsidisedHours, model.immunisationStatus)
            .filter { !it.hidden && it.label.isNotEmpty() }
            .forEach { block ->
                blocks.addView(TextView(context).apply { text = "${block.label}: ${block.sublabel}" })
            }
        lastWeek.text = listOf(model.subsidyLabel, model.subsidyAmount, model.subsidyWeek).joinToString("\n")
        lastWeek.visibility = if (model.subsidyLabel.toString().isEmpty()) View.GONE else View.VISIBLE
        enrolments.text = listOf(model.enrolmentLabel, model.enrolmentSubLabel).filter { it.isNotEmpty() }.joinToString("\n")
        enrolments.visibility = if (model.enrolmentHidden || model.enrolmentLabel.isEmpty()) View.GONE else View.VISIBLE
        attendance.text = model.attendanceLabel
        attendance.visibility = if (model.attendanceHidden || model.attendanceLabel.isEmpty()) View.GONE else View.VISIBLE
        schooling.text = listOf(model.getSchoolingDetailsLabel(), model.schoolingDetailsSubLabel).filter { it.isNotEmpty() }.joinToString("\n")
        schooling.visibility = if (model.schoolingDetailsHidden || model.getSchoolingDetailsLabel().isEmpty()) View.GONE else View.VISIBLE
        exemptions.visibility = if (model.exemptionsHidden) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(changed)
        observed.addAll(JSSetup.processAnnotations(EventBusHolder.jsEngine(), model))
        show()
    }

    override fun onDetachedFromWindow() {
        if (EventBusHolder.isSetUp()) {
            EventBusHolder.jsEngine().unObserve("dhs-ccs-dashboard", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(changed)
        super.onDetachedFromWindow()
    }
}

/**
 * Last week's subsidy: the week, the subsidy type, the total and each provider's fee and subsidy
 * (hidden when the script says so), and the button back to the dashboard. While shown, the view
 * observable follows the script's breakdown.
 */
@SuppressLint("ViewConstructor")
class SubsidyBreakdownView(context: Context) : DashboardScreenView(context, R.layout.cdb_subsidy_breakdown) {

    val model = SubsidyBreakdownViewObservable()
    private val observed = ArrayList<String>()
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { show() }
        }
    }
    private val week: TextView = findViewById(R.id.cdb_breakdown_week)
    private val type: TextView = findViewById(R.id.cdb_breakdown_type)
    private val total: TextView = findViewById(R.id.cdb_breakdown_total)
    private val providers: RecyclerView = findViewById(R.id.cdb_breakdown_providers)

    init {
        model.adapter = ProviderAdapter()
        providers.layoutManager = LinearLayoutManager(context)
        providers.adapter = model.adapter
        findViewById<Button>(R.id.cdb_breakdown_return_home).setOnClickListener { model.onCancelClick() }
    }

    private fun show() {
        week.text = model.dates
        type.text = model.subsidyType
        total.text = model.totalSubsidy
        providers.visibility = if (model.hideBreakdown) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(changed)
        observed.addAll(JSSetup.processAnnotations(EventBusHolder.jsEngine(), model))
        show()
    }

    override fun onDetachedFromWindow() {
        if (EventBusHolder.isSetUp()) {
            EventBusHolder.jsEngine().unObserve("dhs-ccs-dashboard", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(changed)
        super.onDetachedFromWindow()
    }
}

/**
 * A screen of the extra hours (COVID-19) application: it hosts the
 * CovidViewObservable, which follows the script's covid properties while shown; the screen's
 * buttons (those its layout has) dispatch the observable's actions.
 */
@SuppressLint("ViewConstructor")
open class CovidScreenView(context: Context, layoutId: Int) : DashboardScreenView(context, layoutId) {

    val model = CovidViewObservable(context)
    private val observed = ArrayList<String>()
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { show() }
        }
    }

    init {
        mapOf<Int, () -> Unit>(R.id.cdb_covid_next to model::didSelectNext, R.id.cdb_covid_cancel to model::didSelectCancel,
            R.id.cdb_covid_close to model::didSelectClose, R.id.cdb_covid_accept to model::didSelectAcceptDeclaration,
            R.id.cdb_covid_finish to model::didSelectFinish)
            .forEach { (id, action) -> findViewById<View>(id)?.setOnClickListener { action() } }
        model.reviewInformationView = findViewById(R.id.cdb_covid_review)
    }

    /** The screen's question, where it has one. */
    open fun question(): SelectionListModel? = null

    private fun show() {
        findViewById<TextView>(R.id.cdb_covid_paragraph)?.text = model.extraHoursParagraphText
        question()?.let { question ->
            findViewById<IndexOptionsListView>(R.id.cdb_covid_options)?.apply {
                changeListener = question
                setValues(question.getOptionItems())
            }
            findViewById<TextView>(R.id.cdb_covid_error)?.apply {
                text = question.error
                visibility = if (question.isErrorVisible()) View.VISIBLE else View.GONE
            }
        }
        findViewById<TextView>(R.id.cdb_covid_receipt_message)?.text = model.successMessage.label
        mapOf(R.id.cdb_covid_receipt_number to (model.receiptNumberVisible to model.receiptNumber),
            R.id.cdb_covid_receipt_timestamp to (model.timestampVisible to model.timestamp),
            R.id.cdb_covid_receipt_crn to (model.crnVisible to model.crn))
            .forEach { (id, shown) ->
                findViewById<TextView>(id)?.apply {
                    text = shown.second
                    visibility = if (shown.first) View.VISIBLE else View.GONE
                }
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        question()?.addOnPropertyChangedCallback(changed)
        model.successMessage.addOnPropertyChangedCallback(changed)
        observed.addAll(JSSetup.processAnnotations(EventBusHolder.jsEngine(), model))
        model.tryAndGenerateReviewInformation()
        show()
    }

    override fun onDetachedFromWindow() {
        if (EventBusHolder.isSetUp()) {
            EventBusHolder.jsEngine().unObserve("dhs-ccs-dashboard", *observed.toTypedArray())
        }
        observed.clear()
        question()?.removeOnPropertyChangedCallback(changed)
        model.successMessage.removeOnPropertyChangedCallback(changed)
        super.onDetachedFromWindow()
    }
}

class CovidExtraHoursView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_extra_hours)

class CovidCareHoursGoneDownView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_question_1) {
    override fun question() = model.question1
}

class CovidActivityHoursView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_question_2) {
    override fun question() = model.question2
}

class CovidNotEligibleView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_not_eligible)

class CovidReviewAndSubmitView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_review)

class CovidDeclarationView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_declaration)

class CovidReceiptView(context: Context) : CovidScreenView(context, R.layout.cdb_covid_receipt)
