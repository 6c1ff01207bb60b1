/*
 * Shows a help screen listing topics loaded from the bundled jssrc/dist/helpData.json. onCreate
 * reads the intent extras built by buildIntent and can fill two lists. The first is a "this page"
 * list for the given help context, which stays hidden unless its adapter has items. The second is
 * a list of all topics, searchable from an EditText. When a services list is supplied,
 * updateFilteredServices then applies it as a tag filter to both adapters and refreshes them on
 * the UI thread.
 */
package au.gov.welsarix.centrelinkexpressplus.activities.anonymous

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.adapters.HelpItemAdapter
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActivityHelp : AppCompatActivity() {
    private val TAG = "ActivityHelp"

    /**
     * Holds the context-specific adapter so that updateFilteredServices can tag-filter it later;
     * it stays null when no help context was passed.
     */
    private var thisPageTopicsAdapter: HelpItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.bm_activity_help_layout)
        val toolbar = findViewById<BmToolbar>(R.id.toolBar)
        toolbar.setUpNavClickListener(View.OnClickListener { v: View? -> finish() })

        val thisPageTopicsLl = findViewById<View>(R.id.thisPageTopicsLl)
        // The panel starts hidden and is shown only once the context adapter proves to have at
        // least one item.
        thisPageTopicsLl.visibility = View.GONE

        var serviceListStr: ArrayList<String>? = null
        val serviceList = intent.extras

        var enabledItems: ArrayList<String>? = null

        if (serviceList != null) {
            val backPageTitle = serviceList.getString(BACK_PAGE_TITLE)
            val helpContext = serviceList.getString(HELP_CONTEXT)
            serviceListStr = serviceList.getStringArrayList(SERVECIES)
            toolbar.setUpNavigationLabel(backPageTitle)


            if (helpContext != null) {
               // With a help context, a missing enabled-items extra becomes an empty list; without
               // one, enabledItems stays null for the full list below.
               enabledItems = serviceList.getStringArrayList(ENABLED_ITEMS ) ?: ArrayList()

                val listView = findViewById<ListView>(R.id.thisPageTopicsListView)
                val adapter = HelpItemAdapter.loadAdapter(this, "jssrc/dist/helpData.json", helpContext, enabledItems)
                thisPageTopicsAdapter = adapter
                // A null adapter and an empty adapter both leave the panel hidden.
                if (adapter != null && !adapter.isEmpty){
                    thisPageTopicsLl.visibility = View.VISIBLE
                }
                listView.setAdapter(thisPageTopicsAdapter)

            }
        }

        val listView = findViewById<ListView>(R.id.topicsListView)

        listView.setEmptyView(findViewById(R.id.noResultsLabel))

        // Passing null as the context loads every topic rather than one page's topics, with the
        // same enabledItems as above.
        val adapter = HelpItemAdapter.loadAdapter(this, "jssrc/dist/helpData.json", null, enabledItems)

        listView.setAdapter(adapter)

        val et = findViewById<EditText>(R.id.topicSearch)
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int,
                                       count: Int) {
                // Searching starts at three characters: "ab" passes "" to the filter and shows
                // everything, while "abc" filters on "abc". Deleting back below three characters
                // also resets the list.
                if (s.length > 2) {
                    adapter?.filter?.filter(s)
                } else {
                    adapter?.filter?.filter("")
                }
            }
        })

        val searchContainer = findViewById<View>(R.id.searchContainer)
        // Tapping anywhere in the search container focuses the field and asks the input method to
        // show the keyboard, so the tap does not have to land on the EditText itself.
        searchContainer.setOnClickListener {
            et.requestFocus()
            val img = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            img?.showSoftInput(et, 1)
        }


        if (serviceList != null) {
            serviceListStr = serviceList.getStringArrayList(SERVECIES)
            if (serviceListStr != null) {
                // The tag filter runs after both adapters are attached to their ListViews, as a
                // coroutine posted to the main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    updateFilteredServices( serviceListStr, adapter)
                }
            }

        }

    }

    /**
     * Filters both adapters by the service tags and then calls notifyDataSetChanged so the lists
     * redraw. A null service list does nothing.
     */
    private fun updateFilteredServices(serviceListStr: ArrayList<String>?, adapter: HelpItemAdapter){
        Logger.forTag(TAG).log("updateFilteredServices: $serviceListStr")
        serviceListStr?.let{
            thisPageTopicsAdapter?.applyTagFilter(serviceListStr)
            adapter?.applyTagFilter     (serviceListStr)

            runOnUiThread {
                thisPageTopicsAdapter?.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }

        }
    }




    companion object{
        const val HELP_CONTEXT = "helpContext"
        const val ENABLED_ITEMS = "enabledItems"
        const val BACK_PAGE_TITLE = "backPageTitle"
        const val SERVECIES= "services"

        /**
         * A Java caller can use this as a static method. The list arguments are stored as-is, so
         * null lists arrive as missing extras. Because helpContext is a non-null String here,
         * onCreate always tries to build the context list for intents made this way.
         */
        @JvmStatic
        fun buildIntent(context: Context, backPageTitle: String, helpContext: String, enabledItems: ArrayList<String>? = null, services: ArrayList<String>? = null): Intent {

            val intent = Intent(context, ActivityHelp::class.java)

            val bundle = Bundle()
            bundle.putString(BACK_PAGE_TITLE, backPageTitle)
            bundle.putString(HELP_CONTEXT, helpContext)
            bundle.putStringArrayList(ENABLED_ITEMS, enabledItems)
            bundle.putStringArrayList(SERVECIES, services)

            intent.putExtras(bundle)
            return intent
        }
    }
}
