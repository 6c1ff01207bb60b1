/*
 * Hosts the mobility screen in the same way as the hours screen. onCreate builds a
 * MobilityViewObservable with hideKeyboard as its callback and ties it to the lifecycle.
 * onCreateView inflates ucd_fragment_mobility, attaches the EditText inside tv_mobility to the
 * observable's text field and routes its actions to dispatchAction3. It then binds the observable.
 * onCreate must come first, because onCreateView reads the lateinit observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.mobility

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

class MobilityFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        MobilityViewObservable(getJsViewModel()) { hideKeyboard() }.apply { listenToLifecycle(this@MobilityFragment) }.let { viewObservable = it }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_mobility, container, false).also {
            // The EditText is searched only inside the tv_mobility view, so the same field id can
            // repeat elsewhere in the layout.
            it.root.findViewById<View>(R.id.tv_mobility).also { view -> viewObservable.textField.attachEditText(view.findViewById<EditText>(R.id.tiet_text_field_id)) { jsMethod, value -> viewObservable.dispatchAction3(jsMethod, value) } }
            setupTitle(it.root.findViewById<TextView>(R.id.tv_title))
            it.setVariable(307, viewObservable)
        }.root

    /**
     * Set in onCreate. Any access before that throws.
     */
    private lateinit var viewObservable: MobilityViewObservable
}
