/*
 * Builds the adult-supervision step's view. It inflates a data-binding layout and turns the next
 * and cancel buttons into RxView click streams. It then hands those streams, with the shared
 * add-child view model, to an AdultSupversionViewObservable. That object is registered against the
 * view lifecycle and bound into the layout.
 */
package au.gov.welsarix.lib.sellanor.addchild.adultsupervision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.view.RxView
import au.gov.welsarix.lib.sellanor.LayoutIds
import au.gov.welsarix.lib.sellanor.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import common.app.core.lib.childcare.databinding.AdultSupervisionBinding

internal class AdultSupervisionFragment : AddChildFragment() {
	/**
	 * Assigned anew on every onCreateView, so a recreated view gets a fresh observable; reading it
	 * before the first onCreateView throws UninitializedPropertyAccessException.
	 */
	lateinit var viewObservable: AdultSupversionViewObservable
		private set

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = DataBindingUtil.inflate<AdultSupervisionBinding>(inflater, LayoutIds.fragment_adult_supervision, container, false)
		// The binding follows the view's lifecycle rather than the fragment's, so LiveData updates
		// stop once the view is destroyed.
		binding.lifecycleOwner = viewLifecycleOwner

		val view = binding.root
		val context = requireContext()
		val viewModel = addChildViewModel()

		// These click streams are only built here; they are subscribed later by the observable.
		val nextButtonObservable = RxView.clicks(view.findViewById(ViewIds.btn_next))
		val cancelButtonObservable = RxView.clicks(view.findViewById(ViewIds.btn_cancel))

		viewObservable = AdultSupversionViewObservable(context, viewModel, nextButtonObservable, cancelButtonObservable)
		viewObservable.addLifecycleObserver(viewLifecycleOwner)
		binding.viewObservable = viewObservable

		return view
	}
}
