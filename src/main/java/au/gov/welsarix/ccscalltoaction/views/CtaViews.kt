package au.gov.welsarix.ccscalltoaction.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.ccscalltoaction.adapters.CardsAdapter
import au.gov.welsarix.ccscalltoaction.adapters.CurrentActivitiesAdapter
import au.gov.welsarix.ccscalltoaction.adapters.DashboardAdapter
import au.gov.welsarix.ccscalltoaction.adapters.GrandchildAdapter
import au.gov.welsarix.ccscalltoaction.adapters.LabelValueAdapter
import au.gov.welsarix.ccscalltoaction.adapters.NextStepsAdapter
import au.gov.welsarix.ccscalltoaction.adapters.ReviewAdapter
import au.gov.welsarix.ccscalltoaction.viewmodels.ActActivityDetailsViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ActCurrentActivitiesViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ActOtherCircumstancesViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ActRemoveActivityViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ActSummaryViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.CcsCallToActionViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.CsdDetailsViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.CsdSummaryViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.DashboardViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.EnrEnrolmentViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.EnrSummaryViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.FieEditViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.FieInputViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.FieReasonViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.FieSummaryViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.GnpGrandchildViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.GnpSummaryViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.NextStepsViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ReceiptViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.ReviewViewModel
import au.gov.welsarix.ccscalltoaction.viewmodels.TfnViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.jscore.JSSetup
import shared.mobile.core.ui.inputs.SelectionState

private const val CONTEXT = "dhs-ccs-cta"

/**
 * A screen of the call-to-action flow, shown by the activity for the script's state: its views one
 * under the other; a screen with a view model registers it with the script while it is shown, so
 * the model follows the script's data.
 */
@SuppressLint("ViewConstructor")
open class CtaScreenView(context: Context, val model: Any? = null) : LinearLayout(context) {
    private val observed = mutableListOf<String>()

    init {
        orientation = VERTICAL
        setPadding(32, 32, 32, 32)
    }

    /** Starts following the script, once the screen's views are in place. */
    protected fun follow() {
        model?.let { observed.addAll(JSSetup.processAnnotations(JsEngineHolder.engine(), it)) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The engine is gone when the activity has closed; the screen's observers went with it.
        if (observed.isNotEmpty()) runCatching { JsEngineHolder.engine().unObserve(CONTEXT, *observed.toTypedArray()) }
        observed.clear()
    }

    protected fun text(value: String = ""): TextView = TextView(context).also {
        it.text = value
        addView(it)
    }

    protected fun <A : RecyclerView.Adapter<*>> list(adapter: A): A {
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        })
        return adapter
    }

    /** Runs [render] now and, on the main thread, each time [observable] changes (the script's thread tells of it). */
    protected fun onChange(observable: Observable, render: () -> Unit) {
        render()
        observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { post { render() } }
        })
    }

    /** A yes/no question: its label on a switch that hands each change back to the script. */
    protected fun question(state: SelectionState) {
        val switch = Switch(context)
        addView(switch)
        onChange(state) {
            switch.text = state.label
            switch.isChecked = state.checked
        }
        switch.setOnCheckedChangeListener { _, checked -> state.setChecked(checked) }
    }

    /** A text field: its label above the field; what is typed goes back to the script. */
    protected fun field(model: TextFieldModel) {
        val label = text()
        val edit = EditText(context)
        addView(edit)
        onChange(model) { label.text = model.getLabel() }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                model.value = s.toString()
            }
        })
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context, model: CcsCallToActionViewModel) : CtaScreenView(context)

class DashboardView(context: Context, model: DashboardViewModel) : CtaScreenView(context, model) {
    init {
        model.adapter = list(DashboardAdapter())
        follow()
    }
}

class TfnView(context: Context, model: TfnViewModel) : CtaScreenView(context, model) {
    init {
        follow()
        field(model.customerTfn)
        field(model.partnerTfn)
    }
}

class ReviewView(context: Context, model: ReviewViewModel) : CtaScreenView(context, model) {
    init {
        model.adapter = list(ReviewAdapter())
        follow()
    }
}

class NextStepsView(context: Context, model: NextStepsViewModel) : CtaScreenView(context, model) {
    init {
        model.adapter = list(NextStepsAdapter())
        val submit = Button(context)
        addView(submit)
        submit.setOnClickListener { model.submitBtn.onClick() }
        follow()
        onChange(model) { submit.text = model.submitBtn.getLabel() }
    }
}

class ReceiptView(context: Context, model: ReceiptViewModel) : CtaScreenView(context, model) {
    init {
        val heading = text()
        val claimId = text()
        val timestamp = text()
        follow()
        onChange(model) {
            heading.text = model.heading
            claimId.text = model.claimId
            timestamp.text = model.timestamp
        }
    }
}

class FieSummaryView(context: Context, model: FieSummaryViewModel) : CtaScreenView(context, model) {
    init {
        val year = text()
        val incomes = text()
        val total = text()
        onChange(model.summaryModel) {
            year.text = model.summaryModel.financialYear
            incomes.text = model.summaryModel.incomes.joinToString("\n") { "${it.label}: ${it.amount}" }
            total.text = model.summaryModel.combinedIncome
        }
        follow()
    }
}

class FieEditView(context: Context, model: FieEditViewModel) : CtaScreenView(context, model) {
    init {
        val incomes = text()
        onChange(model.summaryModel) {
            incomes.text = model.summaryModel.incomes.joinToString("\n") { "${it.label}: ${it.amount}" }
        }
        follow()
    }
}

class FieInputView(context: Context, model: FieInputViewModel) : CtaScreenView(context, model) {
    init {
        val income = text()
        onChange(model.inputModel) { income.text = model.inputModel.income?.let { "${it.label}: ${it.amount}" } ?: "" }
        follow()
    }
}

class FieReasonView(context: Context, model: FieReasonViewModel) : CtaScreenView(context, model) {
    init {
        val reasons = text()
        onChange(model.reasonModel) {
            reasons.text = model.reasonModel.reasons.joinToString("\n") { (if (it.selected) "* " else "") + it.reason }
        }
        follow()
    }
}

class GnpSummaryView(context: Context, model: GnpSummaryViewModel) : CtaScreenView(context, model) {
    init {
        model.adapter = list(GrandchildAdapter())
        follow()
    }
}

class GnpGrandchildView(context: Context, model: GnpGrandchildViewModel) : CtaScreenView(context, model) {
    init {
        follow()
        question(model.wantsAssessment)
        question(model.caringOver65Percent)
        question(model.responsibleForDecisions)
    }
}

class CsdSummaryView(context: Context, model: CsdSummaryViewModel) : CtaScreenView(context, model) {
    init {
        model.adapter = list(CardsAdapter())
        follow()
    }
}

class CsdDetailsView(context: Context, model: CsdDetailsViewModel) : CtaScreenView(context, model) {
    init {
        val name = text()
        follow()
        onChange(model) { name.text = model.childName }
        question(model.disabled)
        question(model.suitableCare)
        question(model.leftAlone)
    }
}

class EnrSummaryView(context: Context, model: EnrSummaryViewModel) : CtaScreenView(context, model) {
    init {
        follow()
        model.parentView = this
    }

    /** One block per enrolment: the provider and child, the sessions, and "is this correct?"; built on the main thread (the script's thread hands the enrolments over). */
    fun showEnrolments(enrolments: List<EnrEnrolmentViewModel>) = post {
        removeAllViews()
        enrolments.forEach {
            text(it.title.toString())
            text(it.detail.toString())
            question(it.correct)
        }
    }
}

class ActSummaryView(context: Context, model: ActSummaryViewModel) : CtaScreenView(context, model) {
    init {
        val customer = text()
        model.customerAdapter = list(LabelValueAdapter())
        val partner = text()
        model.partnerAdapter = list(LabelValueAdapter())
        follow()
        onChange(model) {
            customer.text = listOf(model.customer.label, model.customer.total?.value ?: "").joinToString(" ")
            partner.text = if (model.partner.isHidden) "" else listOf(model.partner.label, model.partner.total?.value ?: "").joinToString(" ")
        }
        customer.setOnClickListener { model.customer.onClick() }
        partner.setOnClickListener { model.partner.onClick() }
    }
}

class ActCurrentActivitiesView(context: Context, model: ActCurrentActivitiesViewModel) : CtaScreenView(context, model) {
    init {
        val subHeading = text()
        model.adapter = list(CurrentActivitiesAdapter())
        follow()
        onChange(model) { subHeading.text = model.subHeading }
    }
}

class ActActivityDetailsView(context: Context, model: ActActivityDetailsViewModel) : CtaScreenView(context, model) {
    init {
        val heading = text()
        follow()
        onChange(model) { heading.text = model.heading }
        question(model.casual)
        field(model.hoursWorked)
    }
}

class ActRemoveActivityView(context: Context, model: ActRemoveActivityViewModel) : CtaScreenView(context, model) {
    init {
        val heading = text()
        follow()
        onChange(model) { heading.text = model.heading }
    }
}

class ActOtherCircumstancesView(context: Context, model: ActOtherCircumstancesViewModel) : CtaScreenView(context, model) {
    init {
        val heading = text()
        follow()
        onChange(model) { heading.text = model.heading }
    }
}
