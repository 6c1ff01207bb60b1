/*
 * Shows a searchable list of portal services with settings and sign-out actions. The adapter is
 * built once in onCreate with an empty list and kept across view recreations. Each time the view
 * is created, and again on every resume, the service list is awaited from viewModel in the view's
 * lifecycle scope and pushed into the adapter through updateServicesToView, which re-applies the
 * current searchQuery. Picking a service or signing out posts sticky events and publishes
 * analytics notifications. The logout itself runs only if the host is a LandingPageActivity.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.Settings
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.base.views.portalservices.ServicesAdapter
import au.gov.welsarix.centrelinkexpressplus.events.PortalServiceSelectedEvent
import au.gov.welsarix.centrelinkexpressplus.library.common.model.BmHelpContext
import au.gov.welsarix.centrelinkexpressplus.library.events.BmHelpEvent
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import common.app.core.base.notification.NotificationBuilder
import common.app.core.base.notification.NotificationPublisher
import shared.app.core.ui.fragments.base.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class FragmentMoreMenu : BaseFragment() {
    /**
     * Created in onCreate and reused by every view this fragment inflates, so filtering and
     * service data outlive a single view.
     */
    private var adapter: ServicesAdapter? = null
    /**
     * Latest search text, kept so that a refreshed service list is filtered again by the same
     * query.
     */
    private var searchQuery: CharSequence = ""
    /**
     * Set only in setupViews; until then updateServicesToView's null-safe calls leave visibility
     * untouched.
     */
    private var progressBar: View? = null
    private var scrollView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.withTag(TAG).log("onCreate: " + hashCode())
        // Starts empty; the list is filled later by setServices once services arrive.
        adapter = ServicesAdapter(requireContext(), ArrayList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.withTag(TAG).log("onCreateView: " + hashCode())
        val v = inflater.inflate(
                R.layout.bm_fragment_more_menu, container, false)
        // Runs in the view lifecycle scope, so the wait is cancelled if the view is destroyed
        // before services arrive.
        val portalServicesDeferred = viewLifecycleOwner.lifecycleScope.async {
            viewModel.awaitServices()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val portalServices = portalServicesDeferred.await()
            // Views are wired only after services are available, so the list, buttons and search
            // box stay inactive until then.
            setupViews(v, portalServices)
        }
        return v
    }

    override fun onResume() {
        super.onResume()
        Logger.withTag(TAG).log("onResume: ${hashCode()} }")
        // A second fetch on resume refreshes the list. If it finishes before setupViews has run,
        // only the adapter is updated because progressBar and scrollView are still null.
        val servicesDeferred = viewLifecycleOwner.lifecycleScope.async { viewModel.awaitServices() }

        viewLifecycleOwner.lifecycleScope.launch {
            updateServicesToView(servicesDeferred.await())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.withTag(TAG).log("onViewCreated: " + hashCode())
    }

    private fun hideKeyboard() {
        // Does nothing when detached or when no view holds focus, since hideSoftInputFromWindow
        // needs that view's window token.
        activity?.let { activity ->
            activity.currentFocus?.let { view ->
                val imm: InputMethodManager? = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    private fun setupViews(view: View, portalServices: List<PortalService>) {
        val moreListView = view.findViewById<ListView>(R.id.moreListView)
        moreListView.emptyView = view.findViewById(R.id.moreNoResultsLabel)
        progressBar = view.findViewById(R.id.more_layout_progress_bar)
        scrollView = view.findViewById(R.id.sv_more)

        // Seeds searchQuery from whatever the search box holds at setup time, so the first
        // updateServicesToView call filters by it.
        searchQuery = view.findViewById<EditText>(R.id.search).text.toString()
        updateServicesToView(portalServices)

        view.findViewById<View>(R.id.ll_settings)?.setOnClickListener {
            activity?.startActivity(Intent(activity, Settings::class.java))
        }
        view.findViewById<View>(R.id.ll_sign_out)?.setOnClickListener {
            //analytics
            val analyticBuilder = NotificationBuilder()
            analyticBuilder.setCategory(resources.getString(R.string.GAC_UIAction))
            analyticBuilder.setAction(resources.getString(R.string.GAA_PressButton))
            analyticBuilder.setLabel(resources.getString(R.string.GAE_Logoff))
            NotificationPublisher.get().publish(analyticBuilder.build())

            // Logout waits for confirmation. The sticky ConfirmEvent carries yes and no labels,
            // and only the yes button has an action.
            ConfirmEvent(
                    resources.getString(R.string.alert),
                    resources.getString(R.string.areYouSureYouWantToLogout),
                    true,
                    false,
                    resources.getString(R.string.core_yes_button),
                    object : OnClickListener {
                        // When the host activity is not a LandingPageActivity, the safe cast
                        // yields null and pressing yes does nothing.
                        override fun onClick() {
                            (activity as? LandingPageActivity)?.logoutApp()
                        }
                    },
                    resources.getString(R.string.core_no_button),
                    null)
                    .postSticky()
        }

        setupSearchBox(view)
        view.findViewById<EditText>(R.id.search).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When user changed the Text
                this@FragmentMoreMenu.searchQuery = s
                // Filtering goes through the adapter's Filter, and searchQuery is stored first so
                // later list refreshes reuse it.
                adapter?.filter?.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }
        )
        val helpButton = view.findViewById<BmToolbar>(R.id.moreToolbar).helpButton
        helpButton?.setOnClickListener {
            val event = BmHelpEvent(
                    resources.getString(R.string.bm_more), BmHelpContext.MORE)
            // Uses the list captured at setup, not later refreshes. Null labels are dropped and
            // the rest are uppercased with the English locale, so "Payments" becomes "PAYMENTS".
            event.setEnabledItems(portalServices.mapNotNull { it.label?.toUpperCase(Locale.ENGLISH) })
            event.postSticky()
        }

        moreListView.onItemClickListener =
                OnItemClickListener { _, view1, _, _ ->
                    val service = view1.getTag(R.id.`object`) as PortalService

                    val application = DHSApplication.getInstance()

                    val analyticBuilder = NotificationBuilder()
                    analyticBuilder.setCategory(application.getString(R.string.GAC_UIAction))
                    analyticBuilder.setAction(application.getString(R.string.GAA_MenuService))
                    analyticBuilder.setLabel(service.label)
                    NotificationPublisher.get().publish(analyticBuilder.build())
                    // The selection is posted as a sticky event after the analytics notification,
                    // and the keyboard is then hidden.
                    PortalServiceSelectedEvent(service).postSticky()
                    hideKeyboard()
                }
        moreListView.adapter = adapter
    }

    private fun setupSearchBox(v: View) {
        val editText = v.findViewById<View>(R.id.search)

        v.findViewById<View>(R.id.searchContainer).setOnClickListener {
            // Focus is requested first so that the soft keyboard opens for the search field rather
            // than for another view.
            editText.requestFocus()
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun updateServicesToView(portalServices: List<PortalService>) {
        Logger.withTag(TAG).log("updateServicesToView: " + hashCode() + " services count: " + portalServices.size)
        // An empty list is treated as still loading: the progress bar shows and the list container
        // hides. An empty result therefore never shows the no-results label.
        if (portalServices.isNotEmpty()) {
            progressBar?.visibility = View.GONE
            scrollView?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.VISIBLE
            scrollView?.visibility = View.GONE
        }
        // Get a value from the EditText, and filter.
        adapter?.setServices(portalServices)
        // With an empty query no filter runs, so the adapter shows exactly what setServices gave
        // it.
        if (searchQuery.isNotEmpty()) {
            adapter?.filter?.filter(searchQuery)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its data from viewModel, not from a Bundle.
         */
        fun newInstance(): FragmentMoreMenu {
            return FragmentMoreMenu()
        }
    }
}
