package app.mobile.shared.childschooling.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.Observable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.childschoolingdetails.viewmodels.DetailsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.ReceiptViewModel
import au.gov.welsarix.childschoolingdetails.viewmodels.StudyLevelViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BooleanRadioModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.widget.OptionsListView
import app.common.core.main.JsEngineHolder
import common.app.lib.ui.binding.bindText

/**
 * A screen of the child schooling flow: its layout, shown by the activity for the script's state;
 * a screen with a view model registers it with the script so the model follows the script's data.
 */
@SuppressLint("ViewConstructor")
open class ChildSchoolingScreenView(context: Context, layoutId: Int, val model: Any? = null) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        model?.let { JSSetup.processAnnotations(JsEngineHolder.engine(), it) }
    }

    /** Runs [render] now and, on the main thread, each time one of [observables] changes (the script's thread sets them). */
    protected fun onChange(vararg observables: Observable, render: () -> Unit) {
        render()
        val main = Handler(Looper.getMainLooper())
        observables.forEach {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    main.post(render)
                }
            })
        }
    }

    /** Shows a yes/no question's label and answer; a pick goes back to the script. */
    protected fun question(labelId: Int, groupId: Int, question: BooleanRadioModel) {
        val group = findViewById<RadioGroup>(groupId)
        onChange(question) {
            findViewById<TextView>(labelId).text = question.getLabel()
            (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.forEach { it.isChecked = it.tag == question.getValue() }
        }
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.forEach { button ->
            button.setOnClickListener { question.setValue(button.tag as String) }
        }
    }

    /** Shows a date field's label and value; a tap picks a date for the script. */
    protected fun date(labelId: Int, valueId: Int, field: DatePickerModel) {
        onChange(field) { findViewById<TextView>(labelId).text = field.getLabel() }
        findViewById<EditText>(valueId).bindText(field)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : ChildSchoolingScreenView(context, R.layout.csd_initialising)

class StudyLevelView(context: Context, model: StudyLevelViewModel) : ChildSchoolingScreenView(context, R.layout.csd_study_level, model) {
    init {
        val levels = model.levelOptions
        val list = findViewById<OptionsListView>(R.id.csd_study_level_options)
        list.changeListener = levels
        onChange(levels) {
            findViewById<TextView>(R.id.csd_study_level_title).text = levels.getLabel()
            list.multiple = levels.isMultiple()
            list.setValues(levels.getLabels())
            list.setSelectedValues(levels.getSelectedLabels())
            findViewById<TextView>(R.id.csd_study_level_error).apply {
                text = levels.error
                visibility = if (levels.isErrorVisible()) VISIBLE else GONE
            }
        }
    }
}

class CourseDetailsView(context: Context, model: DetailsViewModel) : ChildSchoolingScreenView(context, R.layout.csd_course_details, model) {
    init {
        onChange(model.startDate) { findViewById<TextView>(R.id.csd_details_child_name).text = model.childName }
        date(R.id.csd_details_start_date_label, R.id.csd_details_start_date, model.startDate)
        question(R.id.csd_details_disabled_label, R.id.csd_details_disabled, model.disabled)
        question(R.id.csd_details_left_alone_label, R.id.csd_details_left_alone, model.leftAlone)
        question(R.id.csd_details_suitable_care_label, R.id.csd_details_suitable_care, model.suitableCare)
    }
}

class ReceiptView(context: Context, model: ReceiptViewModel) : ChildSchoolingScreenView(context, R.layout.csd_receipt, model) {
    init {
        val nextSteps = findViewById<Button>(R.id.csd_receipt_next_steps)
        nextSteps.setOnClickListener { model.nextStepsButton.onClick() }
        onChange(model, model.nextStepsButton) {
            findViewById<TextView>(R.id.csd_receipt_heading).apply {
                text = model.heading
                setTextColor(model.headingColour)
            }
            findViewById<TextView>(R.id.csd_receipt_description).apply {
                text = model.description
                visibility = if (model.isDescriptionVisible) VISIBLE else GONE
            }
            findViewById<TextView>(R.id.csd_receipt_number).text = model.id
            findViewById<TextView>(R.id.csd_receipt_timestamp).text = model.timestamp
            nextSteps.text = model.nextStepsButton.getLabel()
            nextSteps.visibility = model.nextStepsButton.getVisibility()
        }
    }
}

class NextStepsView(context: Context, model: NextStepsViewModel) : ChildSchoolingScreenView(context, R.layout.csd_next_steps, model) {
    init {
        mapOf(R.id.csd_next_steps_card0 to model.card0, R.id.csd_next_steps_card1 to model.card1).forEach { (id, card) ->
            val view = findViewById<TextView>(id)
            view.setOnClickListener { card.onClick() }
            onChange(card) {
                findViewById<TextView>(R.id.csd_next_steps_heading).text = model.subHeading
                view.text = "${card.icon}  ${card.title}\n${card.description}"
                view.visibility = if (card.visible) VISIBLE else GONE
            }
        }
    }
}
