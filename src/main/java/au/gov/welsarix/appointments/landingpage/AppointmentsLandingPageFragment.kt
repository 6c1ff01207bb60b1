/*
 * Shows a landing page of appointments. The fragment inflates a data-bound layout, reads a Session
 * from its arguments, builds the view model through a factory and subscribes to its status stream.
 * On INITIALIZED it creates the view observable, ties it to the view lifecycle and binds it to the
 * layout. On DATA_RECEIVED it hides the progress view and shows either the connection-error text
 * or one inflated item per appointment. Arguments must come from buildArguments, because
 * observeStatus throws when the "session" parcelable is absent.
 */
package au.gov.welsarix.appointments.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.jscore.model.Session

import shared.app.core.appointments.ErrorReporter
import shared.app.core.appointments.data.LandingPageViewModelFactory
import shared.app.core.appointments.model.AppointmentData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.ui.resources.BindingIds
import shared.app.core.ui.resources.LayoutIds
import shared.app.core.ui.resources.ViewIds
import app.mapping.hide
import app.mapping.show

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.launch

class AppointmentsLandingPageFragment : Fragment() {

    companion object {
        @JvmStatic
        fun buildArguments(session: Session): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("session", session)
            return bundle
        }
    }

    /**
     * Assigned in observeStatus, which runs from the coroutine launched in onCreateView, so
     * reading it earlier throws.
     */
    lateinit var viewModel: AppointmentsLandingPageViewModel
    private val disposables = CompositeDisposable()
    /**
     * Starts false and is posted true only when at least one appointment item is added. Nothing
     * here sets it back to false.
     */
    private val contentVisibleState = MutableLiveData<Boolean>(false)
    val contentVisible: LiveData<Boolean> = contentVisibleState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.tag("AppointmentsLandingPageFragment").log("onCreateView")
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.landingPage, container, false)
        // The view lifecycle is used so bindings stop with the view rather than with the fragment.
        binding.lifecycleOwner = this.viewLifecycleOwner

        val connectionError: TextView = binding.root.findViewById(ViewIds.unavailable)
        // Stays hidden unless the RFC error flag is set when DATA_RECEIVED arrives.
        connectionError.hide()

        // The subscription made here is not tied to this coroutine and is released in
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            observeStatus(binding, connectionError)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so a recreated view can add a new
        // subscription.
        disposables.clear()
    }

    private fun observeStatus(binding: ViewDataBinding, connectionError: TextView) {
        val args = arguments
            ?: throw RuntimeException("This activity must be created using the build() factory method.")
        val session: Session = args.getParcelable("session")
            ?: throw RuntimeException("Failed to find session arguments")

        val viewModelFactory = LandingPageViewModelFactory(requireActivity(), session, session.remoteConfig)
        // Scoped to the fragment, so the same view model is returned when the view is recreated;
        // the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AppointmentsLandingPageViewModel::class.java)

        // Results are moved to the main thread because both branches touch views.
        disposables.add(viewModel.getStatusObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            Logger.tag("AppointmentsLandingPageFragment").log("Received global observable: " + it.name)
                            when (it) {
                                AppointmentsLandingPageViewModel.JsStatus.INITIALIZED -> {
                                    // Must run before the next two lines, which read
                                    // viewObservable.
                                    viewModel.initViewObservable(requireActivity())
                                    viewModel.viewObservable.observeLifecycle(viewLifecycleOwner)
                                    binding.setVariable(BindingIds.data, viewModel.viewObservable)
                                }
                                AppointmentsLandingPageViewModel.JsStatus.DATA_RECEIVED -> {
                                    binding.root.findViewById<View>(ViewIds.appointmentProgress).hide()
                                    // The error flag wins: when it is set, no appointments are
                                    // populated even if some were received.
                                    if (viewModel.viewObservable.receivedRfcError) {
                                        connectionError.show()
                                    } else {
                                        populateAppointments(binding.root.findViewById(ViewIds.appointmentsContainer),
                                                binding.root.findViewById(ViewIds.appointmentView),
                                                viewModel.viewObservable.getCurrentAppointments())
                                    }
                                    viewModel.onCleared()
                                }
                                else -> {
                                    Logger.tag("AppointmentsLandingPageFragment").log("Unknown option for AppointmentsLandingPageViewModel.JsStatus.")
                                }
                            }
                        },
                        { ErrorReporter.report(it, "AppointmentsLandingPageFragment") }
                ))
    }

    /**
     * With 3 appointments, 3 item views are appended in list order. A null or empty list hides
     * appointmentView and leaves contentVisible false. If appointmentsView is null, items are
     * inflated but never attached.
     */
    private fun populateAppointments(appointmentsView: LinearLayout?, appointmentView: View, appointmentsData: List<AppointmentData>?) {
        Logger.tag("AppointmentsLandingPageFragment").log("updateAppointmentView List: " + (appointmentsData?.size ?: "null"))
        if (appointmentsData?.isNotEmpty() == true) {
            contentVisibleState.postValue(true)
            for (appointment in appointmentsData) {
                // The parent is passed with attachToRoot false so the item gets the container's
                // layout params; it is attached explicitly below.
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.appointmentItem, appointmentsView, false)
                binding.setVariable(BindingIds.data, appointment)
                appointmentsView?.addView(binding.root)
            }
        } else {
            appointmentView.hide()
        }
    }
}
