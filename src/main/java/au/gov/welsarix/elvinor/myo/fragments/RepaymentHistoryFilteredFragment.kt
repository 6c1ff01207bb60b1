/*
 * Builds the filtered repayment history screen: a RecyclerView of history entries plus an options
 * menu that shows only a done action. The view observable is held in a lateinit field because
 * onOptionsItemSelected needs it after onCreateView has run. The done action forwards to the
 * observable's close button. onCreate enables the options menu callbacks.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.myo.viewobservables.RepaymentHistoryFilteredViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoViewIds as MyoIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class RepaymentHistoryFilteredFragment : MyoBaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then, for example from setUpList or a menu
     * callback, throws UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: RepaymentHistoryFilteredViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive onPrepareOptionsMenu or
        // onOptionsItemSelected, so the done item would neither show nor respond.
        setHasOptionsMenu(true)
    }

    /**
     * Must run after viewObservable is assigned, since the adapter is read from it. Each call adds
     * another item decoration, so calling it twice on the same RecyclerView would stack
     * decorations.
     */
    fun setUpList(adapterView: RecyclerView) {
        adapterView.addItemDecoration(createItemDecoration(activity))
        adapterView.itemAnimator = DefaultItemAnimator()
        adapterView.adapter = viewObservable.historyList
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewObservable = RepaymentHistoryFilteredViewObservable(viewModel).also {
            it.listenToLifecycle(viewLifecycleOwner)
        }

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.repayment_history_filtered, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val adapterView = binding.root.findViewById<RecyclerView>(MyoIds.rv_history_cards)
        setUpList(adapterView)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Tapping done is treated as a tap on the observable's close button. Returning true marks
        // the event as consumed so other handlers do not see it.
        if (item.itemId == MyoIds.myo_done) {
            viewObservable.closeButton.onClick()
            return true
        }

        // Any other item, such as help or share, falls through to the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The menu items are not inflated here; this screen only sets their visibility, showing
        // done and hiding help and share.
        menu.findItem(MyoIds.myo_done).run {
            isVisible = true
        }
        menu.findItem(MyoIds.myo_help).run {
            isVisible = false
        }
        menu.findItem(MyoIds.myo_share).run {
            isVisible = false
        }
    }

}
