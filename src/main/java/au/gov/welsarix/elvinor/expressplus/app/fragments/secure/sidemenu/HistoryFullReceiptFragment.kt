/*
 * Inflates the full receipt layout, binds it to a receipt observable set from outside, and, when
 * that observable has details, hands them to the layout's review information view to build its
 * content.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ReviewInformationBinding2

class HistoryFullReceiptFragment : Fragment() {
	/**
	 * Must be assigned before the view is created, because onCreateView reads it without any
	 * check.
	 */
	lateinit var viewObservable: ReceiptViewObservable2

	companion object {
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding: ReviewInformationBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_history_full_receipt, container, false)
		binding.apply {
			lifecycleOwner = viewLifecycleOwner
			setViewObservable(viewObservable)

			if (viewObservable.hasDetails) {
				val reviewInformation = binding.reviewInformation
				// The details are cast unchecked to a nullable string-keyed map.
				@Suppress("UNCHECKED_CAST")
				reviewInformation.generateView(viewObservable.details as Map<String, Any>?)
			}
		}
		return binding.root
	}
}
