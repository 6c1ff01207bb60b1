package shared.lib.core.ui.workflow.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel

/**
 * Base of the update employment status screens: each works on the flow's view model, which
 * belongs to the hosting activity.
 */
abstract class BaseFragment : Fragment() {

    val logTag: String = javaClass.simpleName

    lateinit var viewModel: UpdateEmploymentStatusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity()).get(UpdateEmploymentStatusViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * The screens take their events from the flow's view model; there is nothing else to register.
     */
    open fun registerForEvents() {
    }
}
