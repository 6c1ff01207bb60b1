/*
 * Builds the shared carer name screen. onCreate makes a SharedCarerNameViewObservable tied to the
 * fragment lifecycle. onCreateView inflates the bound layout, attaches the first, middle and last
 * name text fields to it and binds it as a layout variable. Edits are routed to the observable's
 * onFieldEdited, and destroying the fragment also releases jsEngineLifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarername

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment

class SharedCarerNameFragment : BaseFragment() {

	private lateinit var viewObservable: SharedCarerNameViewObservable

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewObservable = SharedCarerNameViewObservable(jsViewModel).apply { listenToLifecycle(this@SharedCarerNameFragment) }
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		DataBindingUtil.inflate<ViewDataBinding>(
			inflater, R.layout.ucd_fragment_shared_carer_name, container,
			false
		).apply {
			// With no context, the three name fields are left unattached, while the binding is
			// still returned.
			context?.apply {

				val firstNameView = root.findViewById<View>(R.id.tv_first_name)
				val middleNameView = root.findViewById<View>(R.id.tv_middle_name)
				val lastNameView = root.findViewById<View>(R.id.tv_last_name)

				viewObservable.apply {
					// Every row reuses tiet_text_field_id for its text field, so the search starts
					// from the row view to pick that row's own field.
					firstName.attachEditText(firstNameView.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> onFieldEdited(jsMethod, inputValue) }
					middleName.attachEditText(middleNameView.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> onFieldEdited(jsMethod, inputValue) }
					lastName.attachEditText(lastNameView.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> onFieldEdited(jsMethod, inputValue) }
				}
			}

			setVariable(307, viewObservable)
			return root

		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Runs after the base teardown, so the JS engine lifecycle is let go only once the
		// fragment itself is destroyed.
		jsEngineLifecycle.release()
	}
}
