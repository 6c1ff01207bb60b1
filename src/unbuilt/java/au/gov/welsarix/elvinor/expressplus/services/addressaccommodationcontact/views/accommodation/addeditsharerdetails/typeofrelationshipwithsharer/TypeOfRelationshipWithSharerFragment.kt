/*
 * Builds the screen for the type of relationship with a sharer, which pairs an option selection
 * with a free-text details field. It creates the observable on the shared view model and binds it
 * into the layout. It then attaches the edit text inside aac_provide_further_details to the
 * observable's textFieldOne, so completed edits reach editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfRelationshipWithSharerFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {

        val observable = TypeOfRelationshipWithSharerViewObservable(viewModel)
        observable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_type_of_relationship_with_sharer_details, container, false)
            .apply {
                setVariable(307, observable)
                lifecycleOwner = viewLifecycleOwner
            }

        binding.root.findViewById<View>(R.id.aac_provide_further_details).also {
            // textFieldOne is inherited from AbstractTextFieldViewObservable, and it can only be
            // attached after inflation, once the edit text exists.
            observable.textFieldOne.attachEditText(it.findViewById(R.id.tiet_text_field_id)) { jsMethod: String, value: String ->
                observable.editFinished(jsMethod, value)
            }
        }

        return binding.root
    }
}
