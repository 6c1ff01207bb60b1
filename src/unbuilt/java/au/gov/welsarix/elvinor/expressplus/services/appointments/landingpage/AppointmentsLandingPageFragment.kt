/*
 * Shows the appointments landing page. onCreateView inflates a data-bound layout, hides the
 * unavailable text and subscribes to the view model's status stream, which is delivered on the
 * main thread. On INITIALIZED the view model builds its observable, ties it to the view lifecycle
 * and hands it to the binding. On DATA_RECEIVED the progress view is hidden and either the
 * unavailable text or one inflated row per appointment is shown. Subscriptions live in a
 * DisposableGroup that is disposed and replaced in onDestroyView, and two LiveData flags publish
 * loading and data arrival to observers.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import databinding.AppointmentsLandingBinding
import app.mapping.hide
import app.mapping.show
import app.model.AppointmentItemViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentErrorHandler
import au.gov.welsarix.centrelinkexpressplus.R
import schedulers.UiSchedulers
import rx.composite.DisposableGroup

class AppointmentsLandingPageFragment : BaseFragment() {
    private val viewModel: AppointmentsLandingPageViewModel by viewModels()

    /**
     * Held in a var so onDestroyView can swap in an empty group for the next view after disposing
     * the old one.
     */
    private var disposables: DisposableGroup = DisposableGroup()

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableDataReceived = MutableLiveData(false)
    val dataReceived: LiveData<Boolean> = mutableDataReceived

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.tag("AppointmentsLandingPageFragment").log("onCreateView")
        val binding: AppointmentsLandingBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.appointments_fragment_landing_page,
            container,
            false
        )

        // Lets LiveData used in the layout update the views only while this view's lifecycle is
        // active, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Starts hidden; the DATA_RECEIVED branch of handleStatus is the only place that shows it.
        val unavailable = binding.root.findViewById<TextView>(R.id.landing_page_appointments_unavailable)
            .apply { this.hide() }
        subscribeToStatus(binding, unavailable)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops status callbacks from touching the binding and views of a destroyed
        // view. A new group is needed so the next onCreateView has somewhere to add its
        // subscription.
        disposables.dispose()
        disposables = DisposableGroup()
    }

    private fun subscribeToStatus(binding: AppointmentsLandingBinding, unavailable: TextView) {
        // observeOn moves delivery to the main thread because both handlers change views.
        disposables.add(
            viewModel.statusObservable
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                    { handleStatus(binding, unavailable, it) },
                    { handleError(it) }
                )
        )
    }

    private fun handleStatus(
        binding: AppointmentsLandingBinding,
        unavailable: TextView,
        jsStatus: AppointmentsLandingPageViewModel.JsStatus
    ) {
        Logger.tag("AppointmentsLandingPageFragment")
            .log("Received global observable: ${jsStatus.name}")
        when (jsStatus) {
            AppointmentsLandingPageViewModel.JsStatus.INITIALIZED -> {
                // createObservable has to run before viewModel.observable is read on the next two
                // lines.
                viewModel.createObservable(requireActivity())
                viewModel.observable.observeLifecycle(viewLifecycleOwner)
                binding.landingObservable = viewModel.observable
            }
            AppointmentsLandingPageViewModel.JsStatus.DATA_RECEIVED -> {
                binding.root
                    .findViewById<View>(R.id.landing_page_appointment_progress)
                    .hide()
                if(viewModel.observable.appointmentsLoaded) unavailable.show()
                else {
                    // we know we want to show this data
                    showAppointments(
                        binding.landingPageAppointments,
                        binding.landingPageAppointmentView,
                        viewModel.observable.appointments
                    )
                }
                viewModel.onCleared()
                // postValue sets the flag asynchronously, so observers see true only after this
                // handler has returned.
                mutableDataReceived.postValue(true)
            }
            else -> {
                // Any other status is only logged; the views stay as they are.
                Logger.tag("AppointmentsLandingPageFragment")
                    .log("Unknown option for AppointmentsLandingPageViewModel.JsStatus.")
            }
        }
    }

    private fun handleError(error: Throwable) {
        AppointmentErrorHandler.handle(
            error,
            "AppointmentsLandingPageFragment"
        )
    }

    private fun showAppointments(
        appointmentsView: LinearLayout?,
        appointmentView: View,
        appointmentsData: List<AppointmentItemViewModel>?
    ) {
        Logger.tag("AppointmentsLandingPageFragment")
            .log("updateAppointmentView List: ${appointmentsData?.size ?: "null"}")
        // A null or empty list hides the appointment view and adds no rows. A list of three items
        // instead appends three rows to appointmentsView.
        if (appointmentsData.isNullOrEmpty()) {
            appointmentView.hide()
            return
        }

        mutableLoading.postValue(true)
        // Inflated with attachToParent false, so each row is added by hand below. If
        // appointmentsView is null, the rows are inflated and bound but never shown.
        appointmentsData.forEach { appointment ->
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.appointments_landing_page_appointment_item,
                appointmentsView,
                false
            ).let { viewDataBinding ->
                // 307 is the generated binding id of the item's view model variable
                viewDataBinding.setVariable(307, appointment)
                appointmentsView?.addView(viewDataBinding.root)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(session: Session) : AppointmentsLandingPageFragment {
            // The session is stored in the arguments Bundle under "session", which is kept when
            // the fragment is recreated. bundleOf throws if the Session type cannot be stored in a
            // Bundle.
            return AppointmentsLandingPageFragment().apply {
                arguments = bundleOf("session" to session)
            }
        }
    }
}
