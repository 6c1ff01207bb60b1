/*
 * Shows a searchable list of services alongside settings, sign-out and help controls. onCreateView
 * creates the adapter and inflates the layout. It then waits in the view's lifecycle scope for the
 * view model's services before setupViews wires every listener and attaches the adapter. onResume
 * fetches the services again and hands them to updateServicesView. The adapter, the progress and
 * scroll views and the current search text are fields shared by these paths, so updateServicesView
 * only changes visibility once setupViews has looked up those views.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure

import analytics.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.Settings
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.base.views.menuservices.ServicesAdapter
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.BmHelpEvent
import au.gov.welsarix.elvinor.expressplus.libs.events.ServiceSelectedEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.BmHelpContext
import au.gov.welsarix.elvinor.expressplus.libs.model.MenuService
import au.gov.welsarix.centrelinkexpressplus.R
import com.dynatrace.android.callback.Callback
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

/**
 * Reads services through the inherited viewModel and uses Callback enter/exit calls in try/finally
 * around every click handler, so the exit call runs even when the handler throws.
 */
class FragmentMoreMenu : FragmentMoreMenuBase() {

    /**
     * Created in onCreateView and shared by the search watcher, the list view and
     * updateServicesView; null until onCreateView runs.
     */
    var servicesAdapter: ServicesAdapter? = null

    /**
     * @since 3.0.17
     */
    var progressBarView: View? = null

    /**
     * Always given the opposite visibility to progressBarView by updateServicesView.
     */
    var moreScrollView: View? = null

    /**
     * For injecting main dispatcher
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * Searching on list view members
     */
    var searchText: CharSequence = ""

    /**
     * Helper for hiding keyboard
     */
    fun hideKeyboard() {
        // Returns silently when the fragment is detached or no view has focus, since there is then
        // no window token to hide the keyboard from.
        val act = activity ?: return
        val view = act.currentFocus ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     *  Set up views.
     *
     *  @param view - view
     *  @param services - services list
     */
    fun setupViews(view: View, services: List<MenuService>) {
        // more menu
        val moreListView = view.findViewById<ListView>(R.id.moreListView)
        // The list view shows this label whenever the adapter has zero items, for example when a
        // search matches nothing.
        moreListView.emptyView = view.findViewById(R.id.moreNoResultsLabel)

        progressBarView = view.findViewById(R.id.more_layout_progress_bar)
        moreScrollView = view.findViewById(R.id.sv_more)

        // Runs before the adapter is attached to the list, but the adapter already exists from
        // onCreateView, so it still receives the list or filter.
        updateServicesView(services)

        // settings button
        val settingsBtn = view.findViewById<View>(R.id.ll_settings)
        // Does nothing if the fragment is no longer attached to an activity.
        settingsBtn?.setOnClickListener { clicked ->
            Callback.onClick_ENTER(clicked)
            try {
                activity?.startActivity(
                        Intent(activity, Settings::class.java)
                )
            } finally {
                Callback.onClick_EXIT()
            }
        }

        // sign out button
        val signOutBtn = view.findViewById<View>(R.id.ll_sign_out)
        // The tap only posts a confirmation; logout happens in the positive handler and only when
        // the host is a LandingPageActivity.
        signOutBtn?.setOnClickListener { clicked ->
            Callback.onClick_ENTER(clicked)
            try {
                Analytics.trackEvent("menu", mapOf("service" to "Logoff"))

                // show sign out confirmation dialog
                ConfirmEvent(
                        title = resources.getString(R.string.signOut),
                        message = resources.getString(R.string.areYouSureYouWantToLogout),
                        hasPositive = true,
                        hasNegative = true,
                        positiveText = resources.getString(R.string.core_yes_button),
                        positiveHandler = {
                            (activity as? LandingPageActivity)?.logoutApp()
                        },
                        negativeText = resources.getString(R.string.core_no_button),
                        negativeHandler = null,
                ).postSticky()
            } finally {
                Callback.onClick_EXIT()
            }
        }

        // --- search
        setupSearchClick(view)

        // filter the services list while typing in the search field
        val searchEditText = view.findViewById<EditText>(R.id.search)
        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and stay
        // empty.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Stored so updateServicesView can re-apply the same filter when services are
                // reloaded.
                searchText = s
                servicesAdapter?.filter?.filter(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // --- Setup Help button ---
        val moreToolbar = view.findViewById<BmToolbar>(R.id.moreToolbar)
        val helpButton = moreToolbar.helpButton
        helpButton?.setOnClickListener { clicked ->
            Callback.onClick_ENTER(clicked)
            try {
                // get the list of enabled items
                val enabledItems = services
                        .mapNotNull { it.label?.uppercase(Locale.ENGLISH) }.toList()

                // show help
                BmHelpEvent(
                        title = resources.getString(R.string.bm_more),
                        context = BmHelpContext.MORE,
                ).also { event ->
                    event.setEnabledItems(enabledItems)
                    // Posted sticky, like the other events here, so a subscriber registered later
                    // still receives it.
                    event.postSticky()
                }
            } finally {
                Callback.onClick_EXIT()
            }
        }

        // handle more menu item clicks / routing
        moreListView.onItemClickListener = AdapterView.OnItemClickListener { _, view1, position, _ ->
            Callback.onItemClick_ENTER(view1, position)
            try {
                // Each row view must carry its MenuService under this tag; otherwise the non-null
                // cast throws.
                val menuService = view1.getTag(R.id.`object`) as MenuService

                // A service without a label is tracked as "<null>" in both analytics calls.
                val functionName = menuService.label ?: "<null>"
                // page
                Analytics.trackState(functionName)

                // analytics
                Analytics.trackEvent("menu", mapOf("service" to functionName))

                // EVENT: User selectedService a secure service
                ServiceSelectedEvent(menuService).postSticky()

                // Hide the keyboard
                hideKeyboard()
            } finally {
                Callback.onItemClick_EXIT()
            }
        }

        // Attach more adapter
        moreListView.adapter = servicesAdapter
    }

    /**
     * Setup search click
     */
    fun setupSearchClick(view: View) {
        val searchEditText = view.findViewById<View>(R.id.search)
        // Tapping anywhere in the search container focuses the field and asks for the soft
        // keyboard with SHOW_IMPLICIT.
        view.findViewById<View>(R.id.searchContainer).setOnClickListener { clicked ->
            Callback.onClick_ENTER(clicked)
            try {
                searchEditText.requestFocus()
                val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    /**
     * Update services list
     */
    fun updateServicesView(services: List<MenuService>) {
        // The log records the instance hash so separate fragment instances can be told apart.
        DhsLogger.tag("ReiDashboardFragment").debug("updateServicesToView: ${this.hashCode()} services count: ${services.size}")
        // hide progress bar and show data
        if(services.isNotEmpty()) {
            progressBarView?.visibility = View.GONE
            moreScrollView?.visibility = View.VISIBLE
        } else {
            // else show
            progressBarView?.visibility = View.VISIBLE
            moreScrollView?.visibility = View.GONE
        }

        // For search
        if(searchText.isNotEmpty()) {
            servicesAdapter?.filter?.filter(searchText)
            servicesAdapter?.notifyDataSetChanged()
        } else {
            servicesAdapter?.updateServices(services)
        }
    }

    /**
     *  On create view
     *
     *  @param inflater - layout inflater
     *  @param container - view group
     *  @param savedInstanceState - for recreating state
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DhsLogger.tag("ReiDashboardFragment").debug("onCreateView: ${this.hashCode()}")

        // init views adapter
        servicesAdapter = ServicesAdapter(requireContext(), viewLifecycleOwner.lifecycleScope, ArrayList(), mainDispatcher)

        // inflate bm_fragment_more_menu.xml
        val view = inflater.inflate(R.layout.bm_fragment_more_menu, container, false)

        // Get services from the view model
        val deferredServices = viewLifecycleOwner.lifecycleScope.async {
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            return@async viewModel.awaitServices()
        }

        // Listeners and the adapter are only attached after the services arrive. Until then the
        // returned view has no click handling.
        viewLifecycleOwner.lifecycleScope.launch {
            val services = deferredServices.await()
            setupViews(view, services)
        }

        // Returned immediately, before the services have been fetched.
        return view
    }

    /**
     *  On resume
     */
    override fun onResume() {
        super.onResume()
        DhsLogger.tag("ReiDashboardFragment").debug("onResume: ${this.hashCode()} }")

        // Get services from the view model
        val deferredServices = viewLifecycleOwner.lifecycleScope.async {
            // Fetches the services again on every resume so a returning user sees the current
            // list.
            return@async viewModel.awaitServices()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val services = deferredServices.await()
            // Uses null-safe calls. If this runs before setupViews has looked up the progress and
            // scroll views, their visibility is left unchanged.
            updateServicesView(services)
        }
    }

    /**
     *  On created view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only logs; all view wiring happens in onCreateView and setupViews.
        DhsLogger.tag("ReiDashboardFragment").debug("onViewCreated: ${this.hashCode()}")
    }
}
