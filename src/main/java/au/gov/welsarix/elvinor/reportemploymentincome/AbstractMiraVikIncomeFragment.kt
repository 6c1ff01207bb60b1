package au.gov.welsarix.elvinor.reportemploymentincome

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.base.common.ui.components.AmountInputModel
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel

/**
 * Base of the income report's screens (written for this build; the screens name it but it stands
 * nowhere): a screen works on its activity's view model, the one the flow's script runs in.
 */
abstract class AbstractMiraVikIncomeFragment : Fragment() {

    /**
     * The activity's view model; screens are only shown once it has been made (a state change of
     * its script navigates to them).
     */
    val viewModel: MiraVikIncomeViewModel
        get() = (requireActivity() as MiraVikIncomeActivity).viewModel

    /**
     * Null restores the theme's default up indicator.
     */
    fun clearHomeAsUpIndicator() {
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    /** Hides the activity's toolbar (a screen with a heading of its own). */
    fun hideActionBar() {
        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    /**
     * Shows [title] in the activity's toolbar.
     */
    fun setActionBarTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    /**
     * Screens that keep views of their own drop them here.
     */
    /** The name the screen logs under. */
    val className: String get() = javaClass.simpleName

    /** Closes the soft keyboard over this screen. */
    fun hideKeyboard() {
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun clearCachedViews() {
    }

    /**
     * Shows [field] in [editText]; a finished entry goes to the script's action for the field, as
     * [removeFormatting] leaves it.
     */
    fun setEditTextListeners(editText: View, field: AmountInputModel, removeFormatting: (String) -> String = { it }) {
        field.attachEditText(editText as EditText) { action, value -> viewModel.editFinished(action, removeFormatting(value)) }
    }
}
