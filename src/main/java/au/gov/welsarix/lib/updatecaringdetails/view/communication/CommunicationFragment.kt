/*
 * Shows the communication screen, where the user types a value into a text field. onCreate builds
 * the CommunicationViewObservable with a keyboard-hiding callback and ties it to the lifecycle.
 * onCreateView inflates the layout and links the EditText inside tv_communication to the
 * observable's text field model. It then hooks the error listener to the title and only after that
 * sets the binding variable.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class CommunicationFragment : BaseBindingFragment() {
    private lateinit var viewObservable: CommunicationViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = CommunicationViewObservable(viewModel) { hideKeyboard() }
            .apply { listenToLifecycle(this@CommunicationFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.communication, container, false).apply {
            // Connect the text field model to the EditText inside the communication input view
            val view = this.root.findViewById<View>(ViewIds.tv_communication)
            // Each finished edit reports a JavaScript method name and the entered value, and both
            // go unchanged to editFinished for dispatch.
            viewObservable.textField.attachEditText(view.findViewById<EditText>(ViewIds.tiet_text_field_id)) { jsMethod, value ->
                viewObservable.editFinished(jsMethod, value)
            }
            // tv_title must be a TextView in this layout, or this cast throws.
            initErrorListener(this.root.findViewById<View>(ViewIds.tv_title) as TextView)

            setVariable(BR.viewObservable, viewObservable)
        }
        return binding.root
    }

}
