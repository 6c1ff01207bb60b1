package au.gov.welsarix.addressaccommodationcontact.views

import android.os.Bundle
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.widget.ReviewInformationView

/**
 * Base of the address, accommodation and contact details screens: each screen works on the flow's
 * view model, which belongs to the hosting activity.
 */
abstract class AbstractAddressAccommodationContactFragment : Fragment() {

    open val className: String = javaClass.simpleName

    lateinit var viewModel: AddressAccommodationContactViewModel

    val aacViewModel: AddressAccommodationContactViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AddressAccommodationContactViewModel::class.java)
    }

    /**
     * Shows the [viewObservable]'s edited information in the binding's review information view
     * while the view lives; a tapped edit action goes to the flow.
     */
    fun observeReviewInfo(binding: ViewDataBinding, viewObservable: ReviewAndSubmitBaseViewObservable) {
        val reviewInformationView =
            binding.root.findViewById<ReviewInformationView>(R.id.aac_fragment_review_information_view)
        viewObservable.editedInformation.observe(viewLifecycleOwner) { displayMap ->
            reviewInformationView.generateView(displayMap, onTappedListener = { onTapped ->
                viewModel.dispatchAction(onTapped)
            })
        }
    }

    /**
     * Attaches [textFieldViewModel] to [editText]; each finished edit goes to the flow through the
     * [viewObservable]'s [AbstractAacViewObservable.editFinished].
     */
    fun setEditTextListeners(textFieldViewModel: TextFieldModel, editText: EditText, viewObservable: AbstractAacViewObservable) {
        textFieldViewModel.attachEditText(editText) { jsNameString, textString ->
            viewObservable.editFinished(jsNameString, textString)
        }
    }
}
