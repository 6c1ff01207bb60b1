/*
 * Inflates the secondary start date step of the add-child flow and binds it to a
 * SecondaryStartDateViewObservable. The observable needs a Context for its date input model, so it
 * is created only when the fragment has one. It is then registered on the view lifecycle and
 * handed to the binding together with the next and cancel click streams.
 */
package au.gov.welsarix.lib.sellanor.addchild.secondarystartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.core.lib.childcare.addchild.R
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.lib.childcare.addchild.databinding.FragmentChildcaresubsidyAddchildSecondaryStartDateBinding
import com.jakewharton.rxbinding2.view.RxView

internal class SecondaryStartDateFragment : AddChildFragment() {
    /**
     * This is lateinit and assigned only inside the context check, so it must not be read unless
     * onCreateView ran with a context.
     */
    lateinit var viewObservable: SecondaryStartDateViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentChildcaresubsidyAddchildSecondaryStartDateBinding>(inflater, R.layout.fragment_sellanor_addchild_secondary_start_date, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        // With a null context the view is still returned, but no observable is created and none is
        // set on the binding.
        context?.let { ctx ->
            viewObservable = SecondaryStartDateViewObservable(ctx, viewModel, RxView.clicks(view.findViewById(R.id.btn_next)), RxView.clicks(view.findViewById(R.id.btn_cancel)))
                    .also { it.addLifecycleObserver(viewLifecycleOwner) }
            binding.viewObservable = viewObservable
        }
        return view
    }
}
