/*
 * Builds the edit-or-remove screen the same way as the other add-child steps. It binds the layout
 * and wraps the next and cancel buttons as click streams. It passes these with the shared view
 * model to an EditOrRemoveViewObservable that observes the view lifecycle, and that observable
 * becomes the layout's binding variable.
 */
package au.gov.welsarix.lib.sellanor.addchild.editorremove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.lib.childcare.LayoutIds
import app.common.core.lib.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.common.core.lib.childcare.databinding.EditOrRemoveBinding
import com.jakewharton.rxbinding2.view.RxView

class EditOrRemoveFragment : AddChildFragment() {

    /**
     * Assigned again on each onCreateView, so it refers to the observable of the current view.
     */
    lateinit var viewObservable: EditOrRemoveViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fails with ClassCastException if the generated binding class differs.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.edit_or_remove, container, false) as EditOrRemoveBinding
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        val viewModel = this.viewModel
        val nextButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_next))
        val cancelButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_cancel))
        viewObservable = EditOrRemoveViewObservable(viewModel, nextButtonObservable, cancelButtonObservable).also {
            it.addLifecycleObserver(viewLifecycleOwner)
        }
        binding.viewObservable = viewObservable
        return view
    }
}
