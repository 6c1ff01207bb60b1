/*
 * Shows the receipt screen by binding a ReceiptViewObservable into the inflated layout; onCreate
 * builds it from the host activity, its application and the base fragment's viewModel. After
 * inflation each new reviewInfo value is fed into the ReviewInformationView, whose callbacks
 * dispatch actions back to the viewModel, so the observable's data and the user's taps travel one
 * loop. Unlike the other fragments here, it also calls registerForEvents on every resume.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.update.employment.viewobservables.ReceiptViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.modules.employment.res.ViewIds
import shared.lib.core.ui.workflow.fragments.BaseFragment

class ReceiptFragment : BaseFragment() {
    private lateinit var viewObservable: ReceiptViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewObservable = ReceiptViewObservable(
                application = it.application,
                context = it,
                updateEmploymentStatusViewModel = viewModel
            )
            viewObservable.attachToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, Layouts.update_employment_fragment_receipt, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val reviewInformationView =
            binding.root.findViewById<ReviewInformationView>(ViewIds.ues_fragment_receipt_review_information_view)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get a second observer; each emission regenerates the whole
        // review view.
        viewObservable.reviewInfo.observe(viewLifecycleOwner, Observer {
            Logger.tag(logTag).v("Update for editableReviewInformation:${it?.entries}")
            @Suppress("UNCHECKED_CAST")
            reviewInformationView.generateView(it as Map<String, Any>?, {
                viewModel.dispatchAction(it)
            }, null)
        })
        return binding.root
    }

    // Re-registers the base fragment's event handling whenever this fragment resumes
    override fun onResume() {
        super.onResume()
        registerForEvents()
    }
}
