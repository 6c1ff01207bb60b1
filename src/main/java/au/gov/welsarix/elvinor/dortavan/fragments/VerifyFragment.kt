/*
 * Shows the payment destination for confirmation and decides where the flow goes next. The verify
 * data from the flow's presentation model, if present, is bound into a VerifyViewObservable used
 * as the layout's viewModel.
 */
package au.gov.welsarix.elvinor.dortavan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.dortavan.events.NavigateUpEvent
import au.gov.welsarix.elvinor.dortavan.events.UpdateDortaVanTaskIsComplete
import au.gov.welsarix.elvinor.dortavan.viewobservables.VerifyViewObservable

import app.shared.core.feature.dortavan.BR
import au.gov.welsarix.elvinor.dortavan.Layouts
import au.gov.welsarix.elvinor.dortavan.DortaVanIds
import au.gov.welsarix.elvinor.dortavan.base.BaseFragment

/**
 * Fragment to capture confirmation of Payment Destination.
 */
class VerifyFragment : BaseFragment() {
    lateinit var viewObservable: VerifyViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            Layouts.verify_view,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        viewObservable = VerifyViewObservable(requireContext(), viewLifecycleOwner)

        flowState().presentationModel().custpaymentdestidata_verify?.let {
            viewObservable.bindModel(it)
        }

        binding.setVariable(BR.viewModel, viewObservable)

        val view = binding.root

        view.findViewById<Button>(DortaVanIds.btn_confirm).setOnClickListener {
            // When confirmed, the task is marked complete and navigateUp is passed as the event's
            // callback instead of being called here. Otherwise, confirm behaves like next.
            if (viewObservable.isConfirmed()) {
                UpdateDortaVanTaskIsComplete { navigateUp() }.postSticky()
            } else {
                navigateForward()

            }
        }

        // Next always moves forward, whatever the confirmation state.
        view.findViewById<Button>(DortaVanIds.btn_next).setOnClickListener {
            navigateForward()
        }

        return view
    }

    fun navigateUp() {
        // Carries the current state name as the state to navigate up from.
        NavigateUpEvent(currentStateName()).post()
    }

    fun navigateForward() {
        flowState().apply {
            // Uses the flow state's nav controller and passes the args_id argument from the flow
            // state along with the forward action.
            navController().navigate(
                DortaVanIds.action_verify_forward,
                argument(DortaVanIds.args_id)
            )
        }
    }
}
