package app.shared.core.lib.enrolment.feature.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shared.core.lib.enrolment.feature.AppServices
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.lib.sellanor.enrolment.adapters.SessionAdapter
import au.gov.welsarix.lib.sellanor.enrolment.adapters.SessionGroupAdapter
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ChildSelectionViewModel
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ConfirmSessionsViewModel
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.EnrolmentSummaryViewModel
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ReasonViewModel
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ReceiptViewModel
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SummaryViewModel
import shared.app.core.lib.enrolment.services.adapters.SummaryAdapter
import shared.mobile.core.library.common.support.adapters.ChildSelectionAdapter

/**
 * A screen of the enrolment flow: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class EnrolmentLayout(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/**
 * A screen with its view model: while shown, the model follows the script's state view model and
 * each change of the model is shown by [show].
 */
@SuppressLint("ViewConstructor")
abstract class EnrolmentModelLayout<T : Observable>(context: Context, layoutId: Int, val model: T) :
    EnrolmentLayout(context, layoutId) {

    private val observed = ArrayList<String>()
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            post { show() }
        }
    }

    abstract fun show()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(changed)
        observed.addAll(JSSetup.processAnnotations(AppServices.jsEngine(), model))
        show()
    }

    override fun onDetachedFromWindow() {
        if (AppServices.isSetUp()) {
            AppServices.jsEngine().unObserve("dhs-ccs-enrolment", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(changed)
        super.onDetachedFromWindow()
    }

    protected fun list(id: Int, adapter: RecyclerView.Adapter<*>) {
        findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }
}

/** Shown while the script starts. */
class InitialisingLayout(context: Context) : EnrolmentLayout(context, R.layout.cen_initialising)

/** The children to pick from; a tap on one goes to the script. */
@SuppressLint("ViewConstructor")
class ChildSelectionLayout(context: Context) :
    EnrolmentModelLayout<ChildSelectionViewModel>(context, R.layout.cen_child_selection, ChildSelectionViewModel()) {

    init {
        val adapter = ChildSelectionAdapter()
        model.adapter = adapter
        list(R.id.cen_children, adapter)
    }

    override fun show() {}
}

/** The child's enrolments, or the script's message when there are none. */
@SuppressLint("ViewConstructor")
class SummaryLayout(context: Context) :
    EnrolmentModelLayout<SummaryViewModel>(context, R.layout.cen_summary, SummaryViewModel()) {

    private val heading: TextView = findViewById(R.id.cen_summary_heading)
    private val noEnrolments: TextView = findViewById(R.id.cen_no_enrolments)

    init {
        val adapter = SummaryAdapter()
        model.adapter = adapter
        list(R.id.rv_enrolments, adapter)
        // The heading and message models change in place, so their changes are shown too.
        model.headingLabel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
        })
        model.noEnrolmentText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
        })
    }

    override fun show() {
        heading.text = model.headingLabel.label
        noEnrolments.text = model.noEnrolmentText.label
        noEnrolments.visibility = if (model.hasChildren) View.GONE else View.VISIBLE
    }
}

/**
 * One enrolment: its details and sessions, the question whether they are correct and the button
 * that sends the answer.
 */
@SuppressLint("ViewConstructor")
class EnrolmentSummaryLayout(context: Context) :
    EnrolmentModelLayout<EnrolmentSummaryViewModel>(context, R.layout.cen_enrolment_summary, EnrolmentSummaryViewModel()) {

    private val childName: TextView = findViewById(R.id.cen_child_name)
    private val status: TextView = findViewById(R.id.cen_enrolment_status_text)
    private val details: TextView = findViewById(R.id.cen_enrolment_details)
    private val sessions: View = findViewById(R.id.cen_sessions)
    private val casual: TextView = findViewById(R.id.cen_casual_session)
    private val correctLabel: TextView = findViewById(R.id.cen_correct_label)
    private val correct: RadioGroup = findViewById(R.id.cen_correct)
    private val button: Button = findViewById(R.id.cen_correct_button)
    private var showing = false

    init {
        val adapter = SessionGroupAdapter()
        model.adapter = adapter
        list(R.id.rv_session_groups, adapter)
        casual.setOnClickListener { model.casualOnClick() }
        correct.setOnCheckedChangeListener { _, checkedId ->
            if (!showing && checkedId != View.NO_ID) {
                model.correct.setValue((checkedId == R.id.cen_correct_yes).toString())
            }
        }
        button.setOnClickListener { model.correctIncorrectButton.onClick() }
        val refresh = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
        }
        model.correct.addOnPropertyChangedCallback(refresh)
        model.correctIncorrectButton.addOnPropertyChangedCallback(refresh)
    }

    override fun show() {
        showing = true
        childName.text = model.childName
        status.text = model.enrolmentStatus
        details.text = model.enrolmentDetails
        sessions.visibility = if (model.hasSessionData) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rv_session_groups).visibility = if (model.hasRegularSessions) View.VISIBLE else View.GONE
        casual.visibility = if (model.hasCasualSessions) View.VISIBLE else View.GONE
        casual.text = model.casualLabel
        correctLabel.text = model.correct.getLabel()
        correct.visibility = model.correct.getVisibility()
        correctLabel.visibility = model.correct.getVisibility()
        when (model.correct.getValue()) {
            "true" -> correct.check(R.id.cen_correct_yes)
            "false" -> correct.check(R.id.cen_correct_no)
            else -> correct.clearCheck()
        }
        button.text = model.correctIncorrectButton.getLabel()
        button.visibility = model.correctIncorrectButton.getVisibility()
        showing = false
    }
}

/** The sessions of the enrolment to confirm. */
@SuppressLint("ViewConstructor")
class ConfirmSessionsLayout(context: Context) :
    EnrolmentModelLayout<ConfirmSessionsViewModel>(context, R.layout.cen_confirm_sessions, ConfirmSessionsViewModel()) {

    private val label: TextView = findViewById(R.id.cen_sessions_label)

    init {
        val adapter = SessionAdapter()
        model.adapter = adapter
        list(R.id.rv_sessions, adapter)
    }

    override fun show() {
        label.text = model.label
    }
}

/** Why the enrolment is incorrect: the script's message and its reasons to pick from. */
@SuppressLint("ViewConstructor")
class ReasonLayout(context: Context) :
    EnrolmentModelLayout<ReasonViewModel>(context, R.layout.cen_reason, ReasonViewModel()) {

    private val messages: TextView = findViewById(R.id.cen_reason_messages)
    private val reasons: RadioGroup = findViewById(R.id.cen_reasons)
    private var showing = false

    init {
        model.reasons.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = show()
        })
        reasons.setOnCheckedChangeListener { group, checkedId ->
            if (!showing && checkedId != View.NO_ID) {
                val item = group.findViewById<View>(checkedId).tag as? app.selection.SelectableItem ?: return@setOnCheckedChangeListener
                model.reasons.onOptionChanged(item.copy(selected = true))
            }
        }
    }

    override fun show() {
        showing = true
        messages.text = model.messages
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

/** The outcome, with the provider's contact details when the update went through. */
@SuppressLint("ViewConstructor")
class ReceiptLayout(context: Context) :
    EnrolmentModelLayout<ReceiptViewModel>(context, R.layout.cen_receipt, ReceiptViewModel()) {

    private val heading: TextView = findViewById(R.id.cen_receipt_heading)
    private val message: TextView = findViewById(R.id.cen_receipt_message)
    private val number: TextView = findViewById(R.id.cen_receipt_number)
    private val timestamp: TextView = findViewById(R.id.cen_receipt_timestamp)
    private val email: Button = findViewById(R.id.cen_receipt_email)
    private val mobile: Button = findViewById(R.id.cen_receipt_mobile)
    private val phone: Button = findViewById(R.id.cen_receipt_phone)

    init {
        email.setOnClickListener { model.onClickEmail() }
        mobile.setOnClickListener { model.onClickMobile() }
        phone.setOnClickListener { model.onClickPhone() }
    }

    override fun show() {
        heading.text = model.heading
        message.text = model.message
        number.text = model.number
        timestamp.text = model.timestamp
        email.text = model.emailAddress
        email.visibility = if (model.isEmailAddressAvailable) View.VISIBLE else View.GONE
        mobile.text = model.mobileNumber
        mobile.visibility = if (model.isMobileNumberAvailable) View.VISIBLE else View.GONE
        phone.text = model.phoneNumber
        phone.visibility = if (model.isPhoneNumberAvailable) View.VISIBLE else View.GONE
    }
}
