/*
 * Builds the shared carer name screen. onCreate creates a SharedCarerNameViewObservable on the
 * fragment's JsEngineViewModel and registers it with the lifecycle. onCreateView inflates the name
 * layout, attaches the EditText inside each of the first, middle and last name fields to the
 * observable's matching model, and binds the observable. Finished edits flow from each field
 * through one callback into the observable's editFinished. onDestroy clears the shared store after
 * the base teardown has run.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcarername

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.jscore.JsEngineViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class SharedCarerNameFragment: BaseBindingFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it.
     */
    private lateinit var viewObservable: SharedCarerNameViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel: JsEngineViewModel = this.viewModel
        val observable = SharedCarerNameViewObservable(viewModel)
        // Happens once per fragment instance, so a view rebuilt by a later onCreateView reuses the
        // same observable and its models.
        observable.listenToLifecycle(this)
        viewObservable = observable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_shared_carer_name,
            container,
            false
        )
        // If the fragment has no context, the three fields stay unattached, but the binding
        // variable is still set below.
        if (context != null) {
            // Each lookup returns the container for one name field, and the EditText is then found
            // inside it by the common tiet_text_field_id.
            val firstNameTextField: View = binding.root.findViewById<View>(ViewIds.tv_first_name)
            val middleNameTextField: View = binding.root.findViewById<View>(ViewIds.tv_middle_name)
            val lastNameTextField: View = binding.root.findViewById<View>(ViewIds.tv_last_name)

            val firstNameTextInput: AmountInputModel = viewObservable.firstNameTextInput
            // The lambda forwards the method name and text from the model unchanged, so all three
            // fields share one route into the observable.
            firstNameTextInput.attachEditText(
                firstNameTextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }
            
            val middleNameTextInput: AmountInputModel = viewObservable.middleNameTextInput
            middleNameTextInput.attachEditText(
                middleNameTextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }

            val lastNameTextInput: AmountInputModel = viewObservable.lastNameTextInput
            lastNameTextInput.attachEditText(
                lastNameTextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }
        }
        binding.setVariable(BR2.viewObservable, viewObservable)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so the base teardown still sees the store's contents.
        getSharedStore().clear()
    }
}
