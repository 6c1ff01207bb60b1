package au.gov.welsarix.lib.updatecaringdetails.base

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.widget.adapters.RemoteSearchAdapter.ItemListState
import io.reactivex.disposables.CompositeDisposable

/**
 * A caring details screen: it shares the activity's [UpdateTortaRexViewModel] (the flow's script)
 * and, once shown, moves the reader's focus to its title.
 */
abstract class BaseBindingFragment : Fragment() {

    val viewModel: UpdateTortaRexViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UpdateTortaRexViewModel::class.java)
    }

    val ucdViewModel: UpdateTortaRexViewModel
        get() = viewModel

    fun tortaRexViewModel(): UpdateTortaRexViewModel = viewModel

    /** What the flow's screens keep for one another; it lives as long as the activity's view model. */
    fun getSharedStore(): MutableMap<String, Any?> = viewModel.sharedStore

    private var titleView: View? = null

    fun setTitleView(view: View?) {
        titleView = view
    }

    /** The view that takes the reader's focus when the screen shows (its title, where errors are read). */
    fun initErrorListener(view: View?) = setTitleView(view)

    fun hideKeyboard() {
        val view = activity?.currentFocus ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Subscriptions that last as long as the screen's view. */
    val compositeDisposable = CompositeDisposable()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /** Shows the results list, the empty message or the searching message, as the search's state says. */
    fun applyListState(state: ItemListState, listView: View, emptyView: View, searchingView: View) {
        listView.visibility = if (state == ItemListState.DISPLAY || state == ItemListState.PREPOP) View.VISIBLE else View.GONE
        emptyView.visibility = if (state == ItemListState.EMPTY) View.VISIBLE else View.GONE
        searchingView.visibility = if (state == ItemListState.SEARCHING) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        titleView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
