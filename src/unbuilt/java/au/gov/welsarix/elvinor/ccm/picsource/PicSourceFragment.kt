/*
 * Presents the screen for picking an attachment source, binding a PicSourceViewObservable built
 * from the claim view model's import settings and import state. The fragment stays on the shared
 * event bus from onCreate to onDestroy. On ImportTypeSelectedEvent it stores the follow-up event
 * and posts a sticky BackPressedEvent to close itself. The stored event is posted only in
 * onDetach, which runs after onDestroy, so the fragment is already off the bus by then.
 */
package au.gov.welsarix.elvinor.ccm.picsource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.shared.lib.feature.ccm.CcmFragment
import app.shared.lib.feature.ccm.R
import app.shared.lib.feature.ccm.databinding.PicSourceFragmentBinding
import app.shared.lib.feature.ccm.picsource.PicSourceViewObservable
import app.shared.lib.feature.common.events.EventUtils
import app.shared.lib.feature.support.logging.LogTags
import app.shared.lib.util.log.Logger
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.dls.events.ImportTypeSelectedEvent

/**
 * Screen for choosing where an attachment comes from. The event tied to the chosen import type
 * is posted once the fragment detaches.
 */
class PicSourceFragment : CcmFragment() {
	private lateinit var viewObservable: PicSourceViewObservable

	/**
	 * Stays null until an import type is chosen, so detaching without a choice posts nothing; a
	 * later selection replaces an earlier one.
	 */
	private var pendingEvent: Event? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		EventUtils.getInstance().eventBus.register(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = DataBindingUtil.inflate<PicSourceFragmentBinding>(
			inflater,
			R.layout.ccm_fragment_pic_source,
			container,
			false
		)
		// Ties binding updates to the view's lifecycle, which a fragment can outlive.
		binding.lifecycleOwner = viewLifecycleOwner

		viewObservable = PicSourceViewObservable(
			claimViewModel.importSettings(),
			claimViewModel.importState()
		)

		binding.setViewObservable(viewObservable)

		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		EventUtils.getInstance().eventBus.unregister(this)
	}

	override fun onDetach() {
		super.onDetach()
		pendingEvent?.let { event -> EventUtils.getInstance().eventBus.post(event) }
	}

	fun onEvent(event: ImportTypeSelectedEvent) {
		Logger.tag(LogTags.TAG).log("onEvent(ImportTypeSelectedEvent)")
		// Only stores the event here; it is sent from onDetach once the back navigation has
		// removed this screen.
		pendingEvent = event.eventToFire
		BackPressedEvent().postSticky()
	}
}
