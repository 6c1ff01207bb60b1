package au.gov.welsarix.update.employment.income.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.update.employment.income.viewobservables.AbstractUpdateEmploymentIncomeViewObservable

/**
 * Base of the update employment income screens: each works on the flow's view model, which
 * belongs to the hosting activity.
 */
abstract class AbstractUpdateEmploymentIncomeFragment : Fragment() {

    val logTag: String = javaClass.simpleName

    lateinit var viewModel: UpdateEmploymentIncomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(UpdateEmploymentIncomeViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /** The screen offers no way up (the flow's end). */
    fun clearHomeAsUpIndicator() {
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /** Attaches [field] to the screen's edit text [view]; each finished edit goes to the flow. */
    fun bindTextField(view: View, field: TextFieldModel, viewObservable: AbstractUpdateEmploymentIncomeViewObservable) {
        field.attachEditText(view as EditText) { jsName, text -> viewObservable.editFinished(jsName, text) }
    }

    /** An empty field is sent again (as empty), so the flow checks it on Next. */
    fun resetIfEmpty(field: TextFieldModel) {
        if (field.textLength() == 0) {
            field.resetCommittedValue()
            field.commitEditText()
        }
    }
}
