/*
 * Shows the add-child screen that asks whether details are incorrect, inflating it with data
 * binding and backing it with a TelreDorViewObservable. The observable takes the shared add-child
 * view model plus click streams from the next and cancel buttons. It is bound to the view
 * lifecycle and then handed to the layout, so bound widgets can read its options model.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.TelreDorBinding
import viewclicks.clicks

class TelreDorFragment : SellaNorAddChildAbstractFragment() {

    private lateinit var viewObservable: TelreDorViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<TelreDorBinding>(
                inflater,
                R.layout.ccs_add_child_fragment_incorrect_details,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        val viewI = binding.root

        val viewObservable = TelreDorViewObservable(
            viewModel = getAddChildViewModel(),
            nextButtonObservable = viewI.findViewById<View>(R.id.btn_next).clicks(),
            cancelButtonObservable = viewI.findViewById<View>(R.id.btn_cancel).clicks()
        ).also { it.bindLifecycle(viewLifecycleOwner) }

        // The local value shadows the field, so this line is what keeps the instance on the
        // fragment.
        this.viewObservable = viewObservable

        // Hands the observable, and so its optionsModel, to the layout's telreDor
        // variable.
        binding.telreDor = viewObservable

        return viewI
    }
}
