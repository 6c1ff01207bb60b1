/*
 * Gives appointment fragments a shared base that fetches the AppointmentsViewModel from the host
 * activity in onCreate, so every fragment of that activity using this class shares one instance.
 * It also logs lifecycle steps and hides the soft keyboard whenever the fragment pauses.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.fragments

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsViewModel

abstract class BaseAppointmentsFragment: Fragment() {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AppointmentsViewModel
    /**
     * Built from the runtime class, so each subclass logs under its own tag.
     */
    private val tag = "SD::${this.javaClass.simpleName}"

    private fun hideKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .apply {
                hideSoftInputFromWindow(view?.windowToken, 0)
            }
    }

    fun clearHomeAsUpIndicator() {
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DhsLogger.tag(tag).debug("onCreate:${this.hashCode()}")
        // The provider is keyed on the activity, so the same view model survives replacement of
        // this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(AppointmentsViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        DhsLogger.tag(tag).debug("onDestroy:${this.hashCode()}")
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any open soft keyboard as the fragment leaves the foreground.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        DhsLogger.tag(tag).debug("onResume: ${this.hashCode()}")
    }
}
