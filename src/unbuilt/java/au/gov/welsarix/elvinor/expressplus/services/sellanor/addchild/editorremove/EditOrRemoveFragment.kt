/*
 * Builds one screen of the add-child flow. It inflates a data-binding layout, turns the next and
 * cancel button taps into Rx streams, and passes them with the view model to a new
 * EditOrRemoveViewObservable. The observable is registered with the view lifecycle before it is
 * set on the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.editorremove

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EditOrRemoveBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewclicks.RxViewClicks

class EditOrRemoveFragment : SellaNorAddChildAbstractFragment() {

    /**
     * This is assigned again on every onCreateView call, and reading it before the first call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: EditOrRemoveViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // The generic inflate result is cast to the generated binding type, so a layout whose
        // binding class differs makes this cast throw ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ccs_add_child_fragment_edit_or_remove, container, false) as EditOrRemoveBinding
        // The view lifecycle is used rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed even if the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        val root = binding.root

        val viewModel = this.viewModel()

        // Both button ids must exist in this layout, because they are looked up on the freshly
        // inflated root.
        val nextButtonClicks = RxViewClicks.clicks(root.findViewById(R.id.btn_next))
        val cancelButtonClicks = RxViewClicks.clicks(root.findViewById(R.id.btn_cancel))

        viewObservable = EditOrRemoveViewObservable(viewModel, nextButtonClicks, cancelButtonClicks)

        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.viewObservable = viewObservable

        return root
    }
}
