/*
 * Builds the treatment screen: onCreate creates the TreatmentViewObservable from the shared view
 * model and ties it to this fragment's lifecycle. onCreateView then inflates the layout, connects
 * its edit text to the observable's text field, sets the title and binds the observable into the
 * layout. The observable must exist before onCreateView runs, because the view setup reads it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

class TreatmentFragment: BaseFragment() {

    private lateinit var viewObservable: TreatmentViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // hideKeyboard is passed as a callback so the observable can close the keyboard after
        // button actions without a fragment reference.
        viewObservable = TreatmentViewObservable(getUcdViewModel()) { hideKeyboard() }
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.ucd_fragment_treatment, container, false)
        binding.root.findViewById<View>(R.id.tv_treatment).apply {
            viewObservable.textField.attachEditText(findViewById(R.id.tiet_text_field_id)) { jsMethod, value ->
                viewObservable.dispatchTextInput(jsMethod, value)
            }
        }

        setUpTitle(binding.root.findViewById<View>(R.id.tv_title) as TextView)
        // Data binding variable id for the view observable
        binding.setVariable(307, viewObservable)
        return binding.root
    }

}
