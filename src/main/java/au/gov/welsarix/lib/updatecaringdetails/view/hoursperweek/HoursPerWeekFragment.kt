/*
 * Shows the hours-per-week screen. onCreate builds a HoursViewObservable on the shared view model.
 * onCreateView inflates the layout, wires the nested EditText so that finished edits go back
 * through the observable's editFinished, and hands the title TextView to initErrorListener. It
 * then binds the observable as the layout's observable variable.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.hoursperweek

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

class HoursPerWeekFragment : BaseBindingFragment() {

    private lateinit var viewObservable: HoursViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is built in onCreate, which the fragment lifecycle runs before onCreateView, so the
        // lateinit field is set by the time the view is inflated. The lambda lets the observable
        // hide the keyboard through the fragment.
        viewObservable = HoursViewObservable(viewModel) { hideKeyboard() }.apply {
            listenToLifecycle(this@HoursPerWeekFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dhs_hours_per_week_info, container, false)

        val hoursPerWeek = binding.root.findViewById<View>(R.id.tv_hours_per_week)
        // Each finished edit passes the script method name and the entered text to editFinished,
        // which dispatches them to the JS engine.
        viewObservable.hoursPerWeekTextInput.attachEditText(hoursPerWeek.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }

        val errorListener = binding.root.findViewById<TextView>(R.id.tv_title)
        initErrorListener(errorListener)

        // Binding happens last, after the text field and error view are wired, so the layout sees
        // a fully set-up observable.
        binding.setVariable(BR.observable, viewObservable)

        return binding.root
    }

}
