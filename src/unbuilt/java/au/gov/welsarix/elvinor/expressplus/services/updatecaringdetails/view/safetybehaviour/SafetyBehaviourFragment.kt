/*
 * Shows the safety and behaviour question screen. onCreate builds a SafetyBehaviourViewObservable
 * from the view model and the keyboard-hiding callback. onCreateView then inflates the layout,
 * connects its text field to that observable, sets the title and binds the observable to the
 * layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.safetybehaviour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

class SafetyBehaviourFragment : BaseFragment() {
    /**
     * Assigned in onCreate. onCreateView reads this lateinit field, so it depends on onCreate
     * having run first, which the fragment lifecycle guarantees.
     */
    lateinit var viewObservable: SafetyBehaviourViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = SafetyBehaviourViewObservable(viewModel, ::hideKeyboard)
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_safety_behaviour, container, false)

        binding.root.findViewById<View>(R.id.tv_safety).apply {
            // Each callback from the attached edit text passes the field name and its current
            // value straight to dispatchAction on the observable.
            viewObservable.textFieldModel.attachEditText(this.findViewById(R.id.tiet_text_field_id)) { name, value ->
                viewObservable.dispatchAction(name, value)
            }
        }

        val tvTitle : TextView = binding.root.findViewById<TextView>(R.id.tv_title)
        setTitleView(tvTitle)

        binding.setVariable(307, viewObservable)
        return binding.root
    }
}
