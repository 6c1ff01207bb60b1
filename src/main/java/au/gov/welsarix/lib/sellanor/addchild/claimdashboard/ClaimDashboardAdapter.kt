/*
 * Shows child cards as a list framed by one header row and one footer row. The adapter watches the
 * lifecycle owner. On create it subscribes to the view observable's child-card stream and replaces
 * its list through setData. On destroy it disposes that subscription. Positions are offset by one
 * for the header. Each child row gets a freshly built action tile whose tap dispatches the card's
 * action. The footer is bound to the view observable itself. A stream error is logged and leaves
 * the list empty.
 */
package au.gov.welsarix.lib.sellanor.addchild.claimdashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.lib.sellanor.addchild.model.ChildCard
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import common.app.core.lib.childcare.BindingIds
import common.app.core.lib.childcare.LayoutIds
import common.app.core.lib.childcare.StringIds
import common.app.core.lib.childcare.StyleIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import core.app.shared.ui.observables.tiles.TileAction
import shared.app.core.ui.tile.content.TileBuilder
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import bridge.observer.JsObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ClaimDashboardAdapter(
	context: Context,
	private val lifecycleOwner: LifecycleOwner,
	private val viewObservable: ClaimDashboardViewObservable
) : RecyclerView.Adapter<BindingViewHolder>(), JsObservable {

	/**
	 * Both labels are resolved once and prefixed to each card's value, as in "<dobLabel>
	 * <dateOfBirth>".
	 */
	private val dobLabel = context.getString(StringIds.child_claim_dashboard_dob)
	private val crnLabel = context.getString(StringIds.child_claim_dashboard_crn)

	/**
	 * After dispose, a CompositeDisposable disposes anything later added to it, so this adapter
	 * cannot resubscribe after destroy.
	 */
	private val disposables = CompositeDisposable()
	/**
	 * This list is mutated only inside the main-thread coroutine in setData, so binding and
	 * counting read it on the main thread.
	 */
	private val children = mutableListOf<ChildCard>()

	init {
		// When the owner is already past CREATED, the lifecycle replays ON_CREATE to this observer
		// at once, so the subscription starts immediately.
		lifecycleOwner.lifecycle.addObserver(this)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	private fun onCreate() {
		// Subscribing on the computation scheduler means emissions may arrive off the main thread;
		// setData handles the thread hop.
		disposables.add(viewObservable.childCardsSubject.subscribeOn(Schedulers.computation()).subscribe(
			{ childCards ->
				setData(childCards)
			},
			{ error ->
				Logger.tag("ClaimDashboardAdapter").error(error, "Failed to observe children")
				// An error ends the stream, so the list stays empty until a new adapter
				// subscribes.
				setData(listOf())
			}
		))
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun onDestroy() {
		disposables.dispose()
	}

	override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
		// Position 0 is the header, and it is left unbound.
		if (position < 1) return
		// With 3 children, positions 1–3 are child rows and position 4 is the footer, which takes
		// the view observable as its model.
		if (position > children.size) {
			holder.viewDataBinding.setVariable(BindingIds.model, viewObservable)
			return
		}
		// The header offset makes position 1 map to children[0].
		val childCard = children[position - 1]
		// A new tile model is built on every bind, with its lifecycle tied to the adapter's owner.
		val viewModel = DhsActionTileViewModel(lifecycleOwner)
		viewModel.addViews(
			TileAction(childCard.createStatusLabel()),
			TileBuilder.Builder().setText(childCard.name).setTextStyle(StyleIds.tile_text).build(),
			TileBuilder.Builder().setText("$dobLabel ${childCard.dateOfBirth}").setTextStyle(StyleIds.tile_text).build(),
			TileBuilder.Builder().setText("$crnLabel ${childCard.crn}").setTextStyle(StyleIds.tile_text).build()
		)
		viewModel.setClickListener { viewObservable.dispatchTap(childCard.onTapped) }
		// This is called after all the views are added, so the tile renders the full set.
		viewModel.notifyViewsChanged()
		holder.viewDataBinding.setVariable(BindingIds.model, viewModel)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
		// Type 2, the child row, falls through to the else branch.
		@LayoutRes val layoutId = when (viewType) {
			1 -> LayoutIds.item_claim_dashboard_header
			3 -> LayoutIds.item_claim_dashboard_footer
			else -> LayoutIds.item_claim_dashboard_child
		}
		val inflater = LayoutInflater.from(parent.context)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
		return BindingViewHolder(binding)
	}

	fun setData(children: Collection<ChildCard>?) {
		// The subscription callback may arrive off the main thread, so the change and the
		// RecyclerView notify are posted to Main together.
		val cards = children?.toList()
		GlobalScope.launch(Dispatchers.Main) {
			this@ClaimDashboardAdapter.children.run {
				clear()
				cards?.let { addAll(it) }
			}
			// Every row, including the header and footer, is rebound because the whole list is
			// replaced.
			notifyDataSetChanged()
		}
	}

	// One header row and one footer row around the child rows
	override fun getItemCount() = children.size + 2

	// 1 = header, 2 = child row, 3 = footer
	override fun getItemViewType(position: Int) = when {
		position == 0 -> 1
		// For example, with 2 children the count is 4, and only position 3 exceeds the size, so it
		// is the footer.
		position > children.size -> 3
		else -> 2
	}
}
