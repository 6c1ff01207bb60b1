/*
 * Shows a financial details list in a data-bound layout, with the fragment itself bound into the
 * layout so the layout can read its visibility LiveData. onCreateView sets up the RecyclerView and
 * FinancialAdapter in a view-lifecycle coroutine, then calls loadFinancialData. That method shows
 * progress, requests services and finances at the same time, and hands both results to
 * populateFinancialData, which switches to content and fills the adapter. The refreshPending flag
 * links the refresh calls, onResume and the finance request: markRefreshNeeded and forceRefresh
 * set it, and the finance request clears it and passes its value on as the force flag.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.widget.DhsDialog
import app.shared.common.features.secure.profile.BaseProfileFragment
import app.core.common.ui.DialogButton
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class FragmentProfileFinancialDetails : BaseProfileFragment() {

    /**
     * Assigned inside the coroutine launched in onCreateView, so populateFinancialData only works
     * once that assignment has run; onCreateView calls loadFinancialData in that same coroutine
     * after assigning it.
     */
    private lateinit var adapter: FinancialAdapter

    /*
     Financial Details UI variables and LiveData
      */
    private val progressVisibility: MutableLiveData<Int> =
        MutableLiveData(View.GONE)
    /**
     * Read-only views for the bound layout; the mutable backing fields are changed only through
     * showProgress and showContent.
     */
    val progressVisibilityLiveData: LiveData<Int> = progressVisibility

    private val contentVisibility: MutableLiveData<Int> =
        MutableLiveData(View.VISIBLE)

    /**
     * Cleared only when the finance request reads it with getAndSet, so each refresh request
     * forces at most one forced fetch.
     */
    private val refreshPending = AtomicBoolean(false)

    val contentVisibilityLiveData: LiveData<Int> = contentVisibility

    private var viewCache: java.util.HashMap<*, *>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bm_fragment_profile_financial_details_layout,
            container,
            false
        )
        // 366 is the generated binding id of the layout's fragment variable
        binding.setVariable(366, this)
        binding.lifecycleOwner = viewLifecycleOwner

        /*
          Initialise recyclerView
         */
        val root = binding.root
        val recyclerView: RecyclerView = root.findViewById(R.id.rv_financial_details)
        // Runs in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            val session = landingPageViewModel.session

            adapter = FinancialAdapter(session, viewLifecycleOwner)

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.adapter = adapter

            // Called after the adapter is attached, because populateFinancialData hands the
            // fetched data straight to the adapter.
            loadFinancialData()
        }

        return root
    }

    override fun onResume() {

        super.onResume()

        // The flag stays set here; loadFinancialData clears it only when the finance request
        // starts.
        if (refreshPending.get()) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadFinancialData()
            }
        }
    }

    fun showUnavailableDialog() {

        requireActivity().let {

            DhsDialog
                .createDefault()
                .apply {
                    setMessageStyle(R.string.update_using_onlines)
                    setCancelable(false)
                    setButtons(
                        DialogButton(
                            R.string.onlines_button,
                            DialogButton.primaryStyle()
                        ) {
                            // Here it is the activity from requireActivity().let, so the profile
                            // opens from that activity.
                            landingPageViewModel.openMyProfile(it)
                        },
                        DialogButton(R.string.close, DialogButton.secondaryStyle())
                    )
                    build(it)
                }
        }

    }


    fun populateFinancialData(
        portalServices: Collection<PortalService>,
        profileFinances: Finances?
    ) {

        showContent()

        // showUnavailableDialog is passed as the callback, so the dialog appears only when the
        // adapter calls it.
        adapter.setProfileData(requireContext(), portalServices, profileFinances) {
            showUnavailableDialog()
        }
    }

    fun markRefreshNeeded() {

        refreshPending.set(true)
    }

    fun forceRefresh() {

        refreshPending.set(true)
        // When the fragment is not resumed, the flag stays set and onResume runs the reload later.
        if (isResumed) {
            viewLifecycleOwner.lifecycleScope.launch {
                loadFinancialData()
            }
        }
    }

    fun showContent() {

        // postValue lets these be called from any thread; the layout sees both values after the
        // main thread handles them.
        progressVisibility.postValue(View.GONE)
        contentVisibility.postValue(View.VISIBLE)
    }

    fun showProgress() {

        progressVisibility.postValue(View.VISIBLE)
        contentVisibility.postValue(View.GONE)
    }

    override fun onDestroyView() {

        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    suspend fun loadFinancialData() {

        showProgress()

        /*
        Launch Coroutines to Retrieve Financial Data
         */
        val portalServicesAsync = viewLifecycleOwner.lifecycleScope.async {
            landingPageViewModel.awaitServices()

        }

        val bankingAsync = viewLifecycleOwner.lifecycleScope.async {
            // Reading and clearing happen together, so a refresh requested after this point forces
            // the next load rather than being lost.
            val forceRefresh = refreshPending.getAndSet(false)

            landingPageViewModel.getFinances(forceRefresh)
        }


        // The services are awaited first, then the finances; the finances may be null and are
        // passed on unchanged.
        populateFinancialData(
            portalServicesAsync.await(),
            bankingAsync.await()
        )
    }

}
