/*
 * Shows a recycler-view screen whose adapter and title text come from a
 * ManageEmployersViewObservable built over the shared view model in onCreateView. onResume then
 * binds the observable's title text to the screen title, so it relies on onCreateView having run
 * first.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.manageemployers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The fragment for Manage Employers in the CAM flow.
 */
internal class ManageEmployersFragment : AbstractMiraVikIncomeFragment() {

    private lateinit var viewObservable: ManageEmployersViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val viewModel = getViewModel()
        val viewObservable = ManageEmployersViewObservable(viewModel, this, requireContext())

        // This is called with the view lifecycle owner before the observable is stored and its
        // adapter is attached.
        viewObservable.observeDispose(viewLifecycleOwner)
        this.viewObservable = viewObservable

        val v = inflater.inflate(R.layout.dhs_recycler_view, container, false)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = viewObservable.adapter

        return v
    }

    override fun onResume() {
        super.onResume()

        // The guard skips title binding if onResume runs before onCreateView has set the lateinit
        // field.
        if (::viewObservable.isInitialized) {
            // Each resume passes a new lambda, so old observers are removed first; otherwise every
            // resume would add one more title observer.
            viewObservable.textLiveData().removeObservers(viewLifecycleOwner)
            viewObservable.textLiveData().observe(viewLifecycleOwner) { value ->
                if (value != null) {
                    // The text starts as an empty string, so the first title set may be empty
                    // until the mapping posts a real heading.
                    setTitle(value)
                }
            }
        }

    }
}
