/*
 * Hosts the hours-per-week screen. onCreate builds a HoursViewObservable on the fragment's JS view
 * model, passes it hideKeyboard as its callback and ties it to the fragment lifecycle.
 * onCreateView then inflates the layout and attaches the EditText to the observable's text field.
 * Text actions go through dispatchAction2, and the observable becomes the binding variable.
 * onCreate must run before onCreateView, because the view step reads the lateinit observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment

class HoursPerWeekFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        HoursViewObservable(getJsViewModel()) { hideKeyboard() }.apply { listenToLifecycle(this@HoursPerWeekFragment) }.let { viewObservable = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DataBindingUtil
        .inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_hours_per_week, container, false).also {
            // The EditText is looked up inside the tv_hours_per_week view rather than the root, so
            // the id resolves within that field's own subtree.
            it.root.findViewById<View>(R.id.tv_hours_per_week).also { hoursPerWeek -> viewObservable.textField.attachEditText(hoursPerWeek.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.dispatchAction2(jsMethod, value) } }
            setupTitle(it.root.findViewById<TextView>(R.id.tv_title))
            it.setVariable(307, viewObservable)
        }.root

    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: HoursViewObservable
}
