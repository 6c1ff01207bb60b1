/*
 * Builds the help screen from the shared view model's help text. It binds a HelpInfoViewObservable
 * to the layout and fills an all-topics list. When a previous title argument is present, it also
 * fills a list of topics for that page. The toggle's starting position depends on whether that
 * page list has items. The search box filters only the all-topics list, and the adapter reports
 * each filter result back into the observable's showingAll. The fragment clears the options menu
 * and hides any search menu item.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.helpinfo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.lib.updatecaringdetails.BR
import au.gov.welsarix.centrelinkexpressplus.R
import ucd.adapters.HelpItemAdapter2
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment
import app.mapping.hide
import app.mapping.show

/**
 * Display the help information
 */
class HelpInfoFragment : BaseBindingFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this the framework never calls onCreateOptionsMenu or onPrepareOptionsMenu for this
    // fragment, so the menu could not be cleared or the search item hidden.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Clearing drops every item already added by the host, so the help screen shows no other menu
    // actions.
    menu.clear()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // The observable wraps the fragment's view model and is tied to this fragment's lifecycle
    // before anything reads its help text.
    val observable = HelpInfoViewObservable(viewModel)
    observable.listenToLifecycle(this)

    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_help_info, container, false)
        .apply {
          // Layout expressions read showingAll and the two visibility properties through this
          // variable. The view lifecycle owner lets the binding update only while the view exists.
          setVariable(BR.observable, observable)
          lifecycleOwner = viewLifecycleOwner
        }

    val view = binding.root

    // String that identifies the destination it was last used from...
    val previousDestinationString = arguments?.getString("previousTitle") ?: ""

    val helpAllRecyclerView = view.findViewById<RecyclerView>(R.id.rv_all_help_items)
    // helpText is read once here, so a later change to it does not rebuild either adapter.
    val helpAllAdapter = HelpItemAdapter2.createFromJson(observable.helpText, "")
    // Each filter result is stored in showingAll, whose setter notifies the binding.
    helpAllAdapter.setOnFilterResultListener { observable.showingAll = it }  // indicates show all/this page mode change back to fragment
    helpAllRecyclerView.adapter = helpAllAdapter
    helpAllRecyclerView.setHasFixedSize(false)
    helpAllRecyclerView.isNestedScrollingEnabled = false

    // If there are no help items at all
    val noAllTopics = view.findViewById<TextView>(R.id.tv_no_all_items)
    // The count is checked only once, straight after creation, so later filtering does not change
    // this label.
    noAllTopics.visibility = if (helpAllRecyclerView.adapter?.itemCount == 0) View.VISIBLE else View.GONE

    val helpPageRecyclerView = view.findViewById<RecyclerView>(R.id.rv_this_page_help_items)

    // A missing or empty previous title leaves the page list without an adapter and starts the
    // toggle on all topics.
    if (!TextUtils.isEmpty(previousDestinationString)) {

      val helpPageAdapter = HelpItemAdapter2.createFromJson(observable.helpText, previousDestinationString)
      helpPageRecyclerView.adapter = helpPageAdapter
      helpPageRecyclerView.setHasFixedSize(false)
      helpPageRecyclerView.isNestedScrollingEnabled = false

      // someHelp decides both whether the "no page items" label hides and where the toggle starts.
      val someHelp = helpPageAdapter.itemCount > 0

      val pageTopics = view.findViewById<TextView>(R.id.tv_no_page_items)

      // Only the states listed here suppress the label when the page has no topics.
      val resetSelector =
        when (previousDestinationString) {
          State.DASHBOARD.name,
          State.SHARED_CARER_NAME.name,
          State.KNOW_ADDRESS.name,            // We only show labels on some steps.
          State.SHARED_CARER_ADDRESS.name,
          State.DAYS_PER_WEEK.name,
          State.CATEGORIES_OF_CARE.name,
          State.REVIEW_AND_SUBMIT.name,
          State.DECLARATION.name,
          State.RAPID_ADDRESS_ENTRY.name,  // no labels here either.
          State.HOURS_DASHBOARD.name ->
            true

          else -> false
        }

      // Keep the toggle, just hide the label for these screens
      if (resetSelector || someHelp) {
        // For example, DASHBOARD with zero page items hides the label, and so does any state with
        // at least one item. A state that is not listed, with zero items, shows the label.
        pageTopics.hide()
      } else {
        pageTopics.show()
      }

      // allHelpVisibility and pageHelpVisibility derive from isSelected, so this picks which list
      // appears first.
      observable.selector.isSelected = someHelp
    } else {
      observable.selector.isSelected = false
    }

    val helpSearchView = view.findViewById<SearchView>(R.id.sv_topicSearch)
    // Only the all-topics list is filtered, because the listener holds that RecyclerView.
    helpSearchView.setOnQueryTextListener(QueryListener(helpAllRecyclerView))
    helpSearchView.setOnClickListener(ExpandOnClickListener(helpSearchView))

    return view
  }

  // Filters the all topics list as the search text changes
  private class QueryListener(private val recyclerView: RecyclerView) : SearchView.OnQueryTextListener {
    /**
     * Returning false leaves submit to the SearchView's default handling. Filtering already
     * happens on every text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
      return false
    }

    override fun onQueryTextChange(query: String): Boolean {
      val help = recyclerView.adapter
      // The cast relies on the adapter set above always being a HelpItemAdapter2.
      val adapter = help as HelpItemAdapter2

      // The adapter's filter result listener then updates showingAll.
      adapter.createFilter().filter(query)
      return true
    }
  }

  // Expands the search view when it is tapped
  private class ExpandOnClickListener(private val searchView: SearchView) : View.OnClickListener {
    override fun onClick(view: View?) {
      searchView.onActionViewExpanded()
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)

    val searchMenu = menu.findItem(R.id.action_search)
    // The safe call covers a menu that has no search item.
    searchMenu?.isVisible = false
  }
}
