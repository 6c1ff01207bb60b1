/*
 * Builds the treatment entry screen around a TreatmentViewObservable. onCreate creates the
 * observable before any view exists. onCreateView then inflates the layout, connects the inner
 * text box and the title to it, and binds the observable to the layout.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class TreatmentFragment : BaseBindingFragment() {

    private lateinit var viewObservable: TreatmentViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created in onCreate because onCreateView reads treatmentField from it, and
        // reading the lateinit before it is set would throw.
        viewObservable = TreatmentViewObservable(viewModel) { hideKeyboard() }
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_treatment, container, false)

        val treatmentView: View = viewBinding.root.findViewById(ViewIds.tv_treatment)
        // The text box is looked up inside the tv_treatment view. When an edit finishes, the model
        // hands back a JS method name and the entered text, and editFinished forwards both to the
        // JS engine.
        viewObservable.treatmentField.attachEditText(treatmentView.findViewById<View>(ViewIds.tiet_text_field_id) as EditText) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }
        val titleView: View = viewBinding.root.findViewById(ViewIds.tv_title)
        initErrorListener(titleView as TextView)

        // Setting the binding's viewObservable variable lets the layout read the Bindable
        // properties and refresh when their BR2 ids are notified.
        viewBinding.setVariable(BR2.viewObservable, viewObservable)

        return viewBinding.root
    }

}
