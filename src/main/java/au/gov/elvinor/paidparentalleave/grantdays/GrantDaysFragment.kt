/*
 * Builds the grant-days screen. It inflates the bound layout, creates a GrantDaysViewObservable
 * whose next callback commits the text field, and binds that observable to the layout. It then
 * attaches the layout's textInput field to the observable's input model, so finished edits reach
 * editFinished.
 */
package au.gov.elvinor.paidparentalleave.grantdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.widget.ui.DhsTextInputEditText
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import shared.app.paidleave.ui.IdRes
import shared.app.paidleave.ui.LayoutRes

class GrantDaysFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so calling submitDays before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: GrantDaysViewObservable

    fun submitDays() {
        viewObservable.textInputHelper.commitEditText()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.grantDays, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        val root = binding.root

        // The next callback commits the field's current text first, so a value still being typed
        // is not lost when Next is pressed.
        viewObservable = GrantDaysViewObservable(requireViewModel(), { submitDays() }).also {
            it.observeLifecycle(viewLifecycleOwner)
            binding.setVariable(BindingIds.observable, it)
        }

        root.findViewById<DhsTextInputEditText>(IdRes.textInput).let { textField ->

            viewObservable.textInputHelper.attachEditText(textField) { jsMethodName, value ->
                viewObservable.editFinished(jsMethodName, value)
            }
        }
        return root
    }
}
