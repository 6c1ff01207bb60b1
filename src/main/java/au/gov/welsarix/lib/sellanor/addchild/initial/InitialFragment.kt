/*
 * Shows a data-bound screen whose layout reads from an InitialViewObservable. The observable is
 * made in onCreate and handed to the binding in onCreateView, so onCreate must run first or the
 * lateinit field is still unset when the binding needs it.
 */
package au.gov.welsarix.lib.sellanor.addchild.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.lib.sellanor.LayoutIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import au.gov.welsarix.lib.sellanor.databinding.FragmentInitialBinding

class InitialFragment : AddChildFragment() {
    /**
     * Set once per fragment instance in onCreate, so the same object is reused each time the view
     * is re-created.
     */
    lateinit var viewObservable: InitialViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = InitialViewObservable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentInitialBinding>(inflater, LayoutIds.fragment_initial, container, false)

        binding.setViewObservable(viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
