/*
 * Builds the phone screen and keeps its view observable in a field, so the next-click callback can
 * reach it later. After inflation, the observable's otherPhoneInput is attached to the layout's
 * text field, and each edit action and its text are forwarded to editFinished. When next is
 * clicked, resetPhoneIfEmpty clears an empty field or commits the typed text.
 */
package au.gov.welsarix.appointments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.appointments.viewobservables.PhoneViewObservable
import shared.mobile.core.appointments.base.AppointmentsBaseFragment
import shared.mobile.core.modules.appointments.BindingIds
import shared.mobile.core.modules.appointments.LayoutIds
import shared.mobile.core.modules.appointments.ViewIds

class PhoneFragment : AppointmentsBaseFragment() {

    /**
     * Assigned in onCreateView; calling resetPhoneIfEmpty before then throws, because a lateinit
     * property is read before it is set.
     */
    private lateinit var viewObservable: PhoneViewObservable

    /**
     * Runs before DONE's action: an empty field is reset, any other text is sent as the number to check.
     */
    private fun resetPhoneIfEmpty() {
        if (viewObservable.otherPhoneInput.textLength() == 0) {
            viewObservable.otherPhoneInput.clear()
        } else {
            viewObservable.otherPhoneInput.commitEditText()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewObservable =
            PhoneViewObservable(
                requireContext(),
                appointmentsViewModel = appointmentsModel(),
                onNextClicked = { resetPhoneIfEmpty() }
            ).also { it.observeLifecycle(viewLifecycleOwner) }

        val view: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.phone, container, false)
        view.setVariable(BindingIds.variable, viewObservable)
        view.lifecycleOwner = viewLifecycleOwner

        // This must follow inflation, since the text field only exists once the layout's root is
        // built.
        viewObservable.otherPhoneInput.attachEditText(view.root.findViewById(ViewIds.tietTextField)) { action, text ->
            viewObservable.editFinished(action, text)
        }
        return view.root
    }
}
