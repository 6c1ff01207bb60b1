/*
 * Shows the mobility screen in the same way as the hours screen. onCreate creates a
 * MobilityViewObservable bound to the shared view model. onCreateView inflates the layout, routes
 * finished edits from the nested EditText to editFinished, registers the title TextView for
 * errors, and binds the observable.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.mobility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class MobilityFragment : BaseBindingFragment() {
    private lateinit var viewObservable: MobilityViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is created in onCreate so the lateinit field already exists when onCreateView runs.
        // The lambda gives the observable a way to hide the keyboard.
        viewObservable = MobilityViewObservable(viewModel) { hideKeyboard() }.apply {
            listenToLifecycle(this@MobilityFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dhs_mobility_info, container, false)

        val view = binding.root.findViewById<View>(R.id.tv_mobility)
        // The callback forwards the script method name and the entered value to editFinished for
        // dispatch to the JS engine.
        viewObservable.mobilityTextInput.attachEditText(view.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }

        val errorListener = binding.root.findViewById<TextView>(R.id.tv_title)
        initErrorListener(errorListener)

        // The observable is bound only after the text field and error view are wired.
        binding.setVariable(BR.observable, viewObservable)

        return binding.root
    }
}
