/*
 * Shows a help screen with two lists built from the same help JSON file. The first list shows
 * topics for the current page and is filled only when the intent carries a help context. The
 * second lists all topics and is filtered by the search field. onCreate reads back the extras that
 * buildIntent writes, using the same keys. When a services list is passed, both adapters receive
 * it in a coroutine launched after the views are set up, and are then told to refresh.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.anonymous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.base.adapters.HelpItemAdapter
import au.gov.welsarix.elvinor.expressplus.libs.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.centrelinkexpressplus.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivityHelp : au.gov.welsarix.elvinor.expressplus.app.activities.anonymous.Hilt_ActivityHelp() {

    /**
     * Kept as a field so updateFilteredServices can reach it. It stays null when no help context
     * is given, and the safe calls there skip it.
     */
    private var thisPageTopicsAdapter: HelpItemAdapter? = null

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bm_activity_help_layout)

        val toolbar = findViewById<BmToolbar>(R.id.toolBar)

        toolbar.setUpNavClickListener { view ->
            finish()
        }

        val thisPageTopicsLl: View = findViewById(R.id.thisPageTopicsLl)
        // Hidden by default. It becomes visible only when the page-topics adapter has entries.
        thisPageTopicsLl.visibility = View.GONE

        // Stays null unless a help context is present, and the all-topics adapter then receives
        // null as well.
        var enabledItems : ArrayList<String>? = null

        val args = intent.extras
        if (null != args) {
            val backPageTitle = args.getString(BACK_PAGE_TITLE)
            val helpContext = args.getString(HELP_CONTEXT)

            toolbar.setUpNavigationLabel(backPageTitle)


            if (null != helpContext) {
                // A missing enabled-items extra becomes an empty list rather than null, and this
                // list is shared by both adapters.
                enabledItems =
                    args.getStringArrayList(ENABLED_ITEMS) ?: arrayListOf<String>()
                val thisPageTopicsListView =
                    findViewById<ListView>(R.id.thisPageTopicsListView)
                thisPageTopicsAdapter =
                    HelpItemAdapter.create(this, HELP_FILE, helpContext, enabledItems)
                if (null!=thisPageTopicsAdapter && !thisPageTopicsAdapter!!.isEmpty) {
                    thisPageTopicsLl.visibility = View.VISIBLE
                }
                thisPageTopicsListView.adapter = thisPageTopicsAdapter
            }
        }

        val allTopicsListView = findViewById<ListView>(R.id.topicsListView)
        val noResultsView: View = findViewById(R.id.noResultsLabel)
        // When filtering leaves no topics, the ListView shows noResultsLabel in place of the list.
        allTopicsListView.emptyView = noResultsView;

        // Passing null as the context asks for every topic in the same help file, not only those
        // for this page.
        val allTopicsAdapter =
            HelpItemAdapter.create(this, HELP_FILE, null, enabledItems)
        allTopicsListView.adapter = allTopicsAdapter

        val editText = findViewById<EditText>(R.id.topicSearch)
        editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Filtering starts at three characters. For "ab" the filter gets an empty string
                // instead, which restores the full list.
                if (s.isNotEmpty() && s.length > 2) {
                    allTopicsAdapter?.filter?.filter(s)
                } else {
                    // reset the filter
                    allTopicsAdapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        val searchContainer: View = findViewById(R.id.searchContainer)
        // A tap anywhere on the container focuses the field and asks for the soft keyboard. If the
        // cast fails, imm is null and the keyboard is simply not requested.
        searchContainer.setOnClickListener {
            editText.requestFocus()
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        val services =
            args?.getStringArrayList(SERVICES)
        if (null != services) {
            // Runs on the injected dispatcher, so the adapter update happens after onCreate has
            // returned. Nothing runs without a services extra.
            lifecycleScope.launch(mainDispatcher) {
                updateFilteredServices(services, allTopicsAdapter)
            }
        }

    }

    private fun updateFilteredServices(services: ArrayList<String>,
                                       allTopicsAdapter: HelpItemAdapter) {
        DhsLogger.tag(TAG).log("updateFilteredServices: $services")
        thisPageTopicsAdapter?.setServices(services)
        allTopicsAdapter.setServices(services)

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise. Either way, the refresh reaches the list views on the UI thread, whatever
        // dispatcher was injected.
        runOnUiThread {
            thisPageTopicsAdapter?.notifyDataSetChanged()
            allTopicsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val TAG = "ActivityHelp"
        const val HELP_FILE = "jssrc_core/dist/helpData.json"
        const val BACK_PAGE_TITLE = "backPageTitle"
        const val HELP_CONTEXT = "helpContext"
        const val ENABLED_ITEMS = "enabledItems"
        const val SERVICES = "services" // String array - a list of services where filtering is to be performed

        /**
         * Builds the intent that onCreate reads. A null enabledItems is read there as an empty
         * list, and a null services means no service filtering.
         */
        @JvmStatic
        fun buildIntent(
            context: Context,
            backPageTitle: String,
            helpContext: String,
            enabledItems : ArrayList<String>? = null,
            services: ArrayList<String>? = null,
        ): Intent {
            val intent = Intent(context, ActivityHelp::class.java)
            val extras = Bundle()
            extras.putString(BACK_PAGE_TITLE, backPageTitle)
            extras.putString(HELP_CONTEXT, helpContext)
            extras.putStringArrayList(ENABLED_ITEMS, enabledItems)
            extras.putStringArrayList(SERVICES, services)
            intent.putExtras(extras)
            return intent
        }
    }

}
