/*
 * Inflates the Medicare details layout through data binding and, when a context is available,
 * builds a MedicareDetailsViewObservable. The observable is built from the shared add-child view
 * model, the second paragraph text view, the two edit texts nested in their frame layouts, and
 * click streams from the next and cancel buttons. The observable is tied to the view lifecycle,
 * kept in viewObservable and set on the binding so the layout can read its LiveData. Without a
 * context, the bare inflated view is returned with no observable attached.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.medicaredetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.MedicareDetailsBinding
import rxview.clicks

class MedicareDetailsFragment : SellaNorAddChildAbstractFragment() {

    var viewObservable: MedicareDetailsViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<MedicareDetailsBinding>(inflater, R.layout.ccs_add_child_fragment_medicare_details, container, false)
        // Data binding only refreshes LiveData bound in the layout when a lifecycle owner is set,
        // so the view lifecycle is used here.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        context?.let { context ->
            val viewModel = addChildViewModel()
            val medicareDetailsViewObservable = MedicareDetailsViewObservable(
                context = context,
                viewModel = viewModel,
                paragraph2TextView = view.findViewById(R.id.tv_paragraph_2),
                medicareCardNumberEditText = view.findViewById<FrameLayout>(R.id.fl_card_number).findEditText(),
                individualReferenceNumberEditText = view.findViewById<FrameLayout>(R.id.fl_reference_number).findEditText(),

                nextButtonObservable = view.findViewById<Button>(R.id.btn_next).clicks(),
                cancelButtonObservable = view.findViewById<Button>(R.id.btn_cancel).clicks()
            )
            medicareDetailsViewObservable.applyLifcycle(viewLifecycleOwner)
            viewObservable = medicareDetailsViewObservable

            binding.medicareDetails = medicareDetailsViewObservable
        }
        return view
    }

    /**
     * Each text field frame holds an edit text with the same id, so the lookup is scoped to one
     * frame to tell the card number field from the reference number field.
     */
    fun FrameLayout.findEditText(): EditText {
        return findViewById(R.id.tiet_text_field_id)
    }
}
