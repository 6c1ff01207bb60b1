package app.shared.core.lib.ppe.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.lib.ppe.PpeViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the PPE screens: they share their activity's [PpeViewModel] (made by the activity's
 * factory before any screen is shown) and drop their subscriptions when destroyed.
 */
abstract class PpeBaseFragment : Fragment() {

    private val disposables = CompositeDisposable()

    fun getPpeViewModel(): PpeViewModel = ViewModelProvider(requireActivity()).get(PpeViewModel::class.java)

    fun getDisposables(): CompositeDisposable = disposables

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
