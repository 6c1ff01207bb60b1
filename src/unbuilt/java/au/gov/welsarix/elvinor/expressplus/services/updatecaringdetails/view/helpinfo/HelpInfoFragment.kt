/*
 * Builds a help screen with two lists of help items, both made from the observable's helpText: one
 * made with an empty title and one made with the previous screen's title. It also adds a search
 * box that filters only the first list. onCreateView creates HelpInfoViewObservable, binds it to
 * the layout and then reads helpText once to build both adapters, so the lists reflect the text
 * held at that moment. Toggle state and list visibility live in the observable, and the fragment
 * only seeds the toggle.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.helpinfo

import adapters.HelpItemAdapter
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
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.states.State
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment
import app.mapping.hide
import app.mapping.show

class HelpInfoFragment : BaseFragment() {

	///////////////////////////////////////////////////////////////////////////
	// Searching
	///////////////////////////////////////////////////////////////////////////

	private class TopicQueryListener(val recyclerView: RecyclerView) : SearchView.OnQueryTextListener {

		/**
		 * Every keystroke is passed to the adapter's filter, and returning true marks the change
		 * as handled; the cast fails if the list holds any other adapter type.
		 */
		override fun onQueryTextChange(query: String): Boolean {
			(recyclerView.adapter as HelpItemAdapter).createFilter().filter(query)
			return true
		}

		/**
		 * Filtering already happens as text changes, so submit returns false and leaves it to the
		 * SearchView's default handling.
		 */
		override fun onQueryTextSubmit(query: String?): Boolean {
			return false
		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this the menu callbacks below are not called for this fragment.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		menu.clear()
	}

	override fun onPrepareOptionsMenu(menu: Menu) {
		super.onPrepareOptionsMenu(menu)
		// The ?. skips the step when the menu has no help_menu item, so the hide only applies
		// where that item exists.
		menu.findItem(R.id.help_menu)?.isVisible = false
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Listening is tied to the view lifecycle, not the fragment's, so it stops when the view
		// is destroyed.
		val viewObservable = HelpInfoViewObservable(updateTortaRexViewModel()).apply {
			listenToLifecycle(this@HelpInfoFragment.viewLifecycleOwner)
		}
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_help_info, container, false).apply {
			setVariable(307, viewObservable)
			// The binding needs a lifecycle owner to react to lifecycle-aware values while the
			// view is alive.
			lifecycleOwner = viewLifecycleOwner
		}
		val view = binding.root

		// A missing argument becomes an empty string, which skips the whole page-specific section
		// below.
		val previousTitle = arguments?.getString("previousTitle") ?: ""
		//************* HELP ITEMS **************

		// ALL TOPICS
		val allHelpItemsRecyclerView = view.findViewById<RecyclerView>(R.id.rv_all_help_items)
		// The all-topics list is built with an empty title, whereas the page list passes
		// previousTitle.
		val helpItemAdapter = HelpItemAdapter.createFromJson(viewObservable.helpText, "")
		helpItemAdapter.setResultListener { value: Boolean -> viewObservable.showAll = value }
		allHelpItemsRecyclerView.adapter = helpItemAdapter
		allHelpItemsRecyclerView.setHasFixedSize(false) // allow to resize
		allHelpItemsRecyclerView.setNestedScrollingEnabled(false)
		val tvNoAllTopics = view.findViewById<TextView>(R.id.tv_no_all_items)
		// The count is read once right after creation, so later filtering does not change this
		// label.
		tvNoAllTopics.visibility = if (allHelpItemsRecyclerView.adapter?.getItemCount() == 0) View.VISIBLE else View.GONE

		// PAGE SPECIFIC TOPICS
		val pageHelpItemsRecyclerView = view.findViewById<RecyclerView>(R.id.rv_this_page_help_items)
		if (!TextUtils.isEmpty(previousTitle)) {
			val pageHelpItemAdapter = HelpItemAdapter.createFromJson(viewObservable.helpText, previousTitle)
			pageHelpItemsRecyclerView.adapter = pageHelpItemAdapter
			pageHelpItemsRecyclerView.setHasFixedSize(false)
			pageHelpItemsRecyclerView.setNestedScrollingEnabled(false)
			// True when the page adapter holds at least one item, despite its name.
			val noPageTopics = pageHelpItemAdapter.getItemCount() > 0
			val tvNoPageItems = view.findViewById<TextView>(R.id.tv_no_page_items)
			// The label depends only on the title, not on the item count: "DASHBOARD" shows it,
			// and any title outside the nine listed names hides it.
			if((previousTitle == State.DASHBOARD.name || previousTitle == State.SHARED_CARER_NAME.name || previousTitle == State.KNOW_ADDRESS.name
							|| previousTitle == State.SHARED_CARER_ADDRESS.name || previousTitle == State.DAYS_PER_WEEK.name || previousTitle == State.CATEGORIES_OF_CARE.name
							|| previousTitle == State.REVIEW_AND_SUBMIT.name || previousTitle == State.DECLARATION.name
							|| previousTitle == State.RAPID_ADDRESS_ENTRY.name) &&
					!(previousTitle == State.HOURS_DASHBOARD.name)) {
				tvNoPageItems.show()
			} else {
				tvNoPageItems.hide()
			}
			// With page items the toggle is selected, so page topics show and all topics hide;
			// with none, all topics show.
			viewObservable.topicToggle.setSelected(noPageTopics) // if no results show all
		}

		// SEARCH
		val topicSearch = view.findViewById<SearchView>(R.id.sv_topicSearch)
		topicSearch.setOnQueryTextListener(TopicQueryListener(allHelpItemsRecyclerView))
		topicSearch.setOnClickListener { v -> expandSearch(topicSearch, v) }

		return view
	}

	private fun expandSearch(topicSearch: SearchView, v: View?) {
		topicSearch.onActionViewExpanded()
	}

	companion object
}
