package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import analytics.Analytics
import analytics.ServiceMenuHelper
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import app.databinding.IncomeReportBinding
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.ReiDashboardViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReiDashboardFragment : ReiDashboardFragmentBase() {
    /**
     * Scoped to the host activity, so this fragment shares the view model and its viewObservables
     * with any other fragment in the same activity.
     */
    private val viewModel: ReiDashboardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        DhsLogger.tag("ReiDashboardFragment").v("onCreateView")
        Analytics.trackEvent("ReportDashboard")
        // Arguments are required, so the fragment must be created through newInstance; a bare
        // constructor call fails here.
        val args = arguments ?: throw RuntimeException("Failed to get arguments")

        // A missing key reads as false, which gives the Home label.
        val moreVisible: Boolean = args.getBoolean("more_visible")
        val bindingObservables = viewModel.viewObservables
        val binding = DataBindingUtil.inflate<IncomeReportBinding>(inflater, R.layout.fragment_rei_dashboard,
                container, false)

        binding.setViewObservable(bindingObservables)
        // Binds to the view's lifecycle, not the fragment's, so observers stop when the view is
        // destroyed while the fragment is on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        bindButtons(binding)
        bindToolbar(binding, moreVisible)

        return binding.root
    }

    private fun bindToolbar(binding: IncomeReportBinding, moreVisible: Boolean) {
        binding.toolbar.run {
            if (moreVisible) {
                setUpNavigationLabel(getString(R.string.bm_more))
            } else {
                setUpNavigationLabel(getString(R.string.home))
            }
            setUpNavClickListener {
                // Handle up navigation click
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onResume() {
        DhsLogger.tag("ReiDashboardFragment").v("onResume")
        super.onResume()
        // Clears the fields before resubscribing on every resume, so values from the previous
        // visit are not shown while fresh data loads.
        viewModel.viewObservables.clearFields()
        viewModel.subscribeReiDashboardData()
    }

    private fun bindButtons(binding: IncomeReportBinding) {

        val navigation = landingPageViewModel.remoteConfig
        val demographics = landingPageViewModel.demographics

        // Throws ClassCastException if this fragment is hosted by any other activity.
        val activity = requireActivity() as LandingPageActivity

        binding.thirdButton.run {
            visibility = if (ServiceMenuHelper.isNewReiInMenu(navigation, demographics))
                View.VISIBLE
            else
                View.GONE

            setOnClickListener {
                Analytics.trackEvent("ReportIncome")
                // The flag picks redirectNewRei over launchNewRei; both paths are tracked as
                // "ReportIncome".
                if (viewModel.viewObservables.reportingPeriodFlag) {
                    activity.portalMenuHandler.redirectToOnlineRei()
                } else {
                    activity.portalMenuHandler.launchRei()
                }
            }
        }

        binding.btnPreviousReports.run {
            setOnClickListener { activity.portalMenuHandler.launchRei(true) }
        }

        binding.btnFutureReportingPeriod.run {
            setOnClickListener {
                Analytics.trackEvent("ReportingPeriods")
                activity.portalMenuHandler.launchFutureReportingDates()
            }
        }
    }

    companion object ReiDashboardFragmentFactory {

        @JvmStatic
        fun newInstance(moreVisible: Boolean, defaultLanguage: String, session: Session) =
                ReiDashboardFragment().apply {
                    // These keys must match what onCreateView reads; only "more_visible" is read
                    // in this file.
                    arguments = Bundle().apply {
                        putBoolean("more_visible", moreVisible)
                        putString("default_language", defaultLanguage)
                        putParcelable("session", session)
                    }
                }

    }
}
