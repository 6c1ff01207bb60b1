/*
 * Builds the communication screen, where the user types text that is sent to the engine. onCreate
 * makes a CommunicationViewObservable with a callback that hides the keyboard and ties it to the
 * fragment lifecycle. onCreateView inflates the layout, attaches the text field model to the
 * EditText nested inside tv_communication, sets up the title and binds the observable. onCreate
 * must run first because onCreateView reads the lateinit field.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.communication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

/**
 * Fragment for Communication.
 */
internal class CommunicationFragment : BaseFragment() {
    private lateinit var viewObservable: CommunicationViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = CommunicationViewObservable(getUcdViewModel()) { hideKeyboard() }.apply { listenToLifecycle(this@CommunicationFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_communication, container, false)

        val communicationView: View = binding.root.findViewById(R.id.tv_communication)
        // Each edit reported by the text field model goes to the engine through
        // dispatchTextAction, along with the method name the model supplies.
        viewObservable.textField.attachEditText(
                communicationView.findViewById<View>(R.id.tiet_text_field_id) as EditText
        ) { jsMethod, value -> viewObservable.dispatchTextAction(jsMethod, value) }
        setupTitle(binding.root.findViewById<View>(R.id.tv_title) as TextView)
        binding.setVariable(307, viewObservable)

        return binding.root
    }
}
