/*
 * Lists previous claims in a vertical RecyclerView. Its PreviousClaimsAdapter shares the
 * fragment's view observable and view lifecycle owner. New claim lists arrive as
 * ClaimsChangedEvent while the fragment is on the event bus, which is only between onResume and
 * onPause. onEvent relies on the lateinit adapter, so it depends on onCreateView having run first,
 * which the Android lifecycle ensures before onResume.
 */
package au.gov.welsarix.elvinor.ccm.previousclsimssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.shared.lib.feature.ccm.CcmFragment
import app.shared.lib.feature.ccm.R
import app.shared.lib.feature.ccm.adapters.PreviousClaimsAdapter
import app.shared.lib.feature.ccm.databinding.PreviousClaimsSummaryFragmentBinding
import app.shared.lib.feature.common.events.EventUtils
import app.shared.lib.util.log.Logger
import au.gov.welsarix.elvinor.ccm.events.ClaimsChangedEvent

/**
 * Summary screen listing the previous claims.
 */
class PreviousClaimsSummaryFragment : CcmFragment() {

	/**
	 * Declared empty; it holds no members.
	 */
	companion object

	private lateinit var viewObservable: PreviousClaimsSummaryViewObservable
	private lateinit var previousClaimsAdapter: PreviousClaimsAdapter

	/**
	 * Create the view.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val binding = DataBindingUtil.inflate<PreviousClaimsSummaryFragmentBinding>(
			inflater, R.layout.ccm_fragment_previous_claims_summary, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		// Fails fast with a RuntimeException when the fragment has no host activity.
		val activity = activity ?: throw RuntimeException("Activity is null")
        viewObservable = PreviousClaimsSummaryViewObservable(activity, claimViewModel)
		viewObservable.bindLifecycle(viewLifecycleOwner)
		binding.setViewObservable(viewObservable)

		// The adapter gets the same observable as the layout, so rows and screen share one source
		// of state.
		previousClaimsAdapter = PreviousClaimsAdapter(viewLifecycleOwner, viewObservable)
		with(binding.recyclerView) {
			layoutManager = LinearLayoutManager(context)
			itemAnimator = DefaultItemAnimator()
			adapter = previousClaimsAdapter
		}

		return binding.root
	}

	/**
	 * Received when the viewmodel has updated the list of claims and we need to change our adapter
	 * accordingly.
	 *
	 * @param event ClaimsChangedEvent associated with the updated list of claims
	 */
	fun onEvent(event: ClaimsChangedEvent) {
		Logger.tag("PreviousClaimsSummFrag").log("onEvent(ClaimsChangedEvent(${event.claims.size}))")
		// Removes the sticky copy before using it, so the same list is not handed over again by a
		// later sticky delivery.
		event.removeSticky()
		previousClaimsAdapter.updateClaims(event.claims)
	}

	override fun onResume() {
		super.onResume()
		// Registration is limited to the resumed span, so claim updates are only applied while the
		// screen is in front.
		EventUtils.getInstance().eventBus.registerAndTrigger(this)
	}

	override fun onPause() {
		super.onPause()
		EventUtils.getInstance().eventBus.unregister(this)
	}
}
