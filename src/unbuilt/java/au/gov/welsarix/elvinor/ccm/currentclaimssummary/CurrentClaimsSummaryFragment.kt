/*
 * Builds the current-claims summary screen: it inflates a data-bound layout and creates a
 * CurrentClaimsSummaryViewObservable from the make-a-claim and show-history click streams. It then
 * wires that observable's message LiveData into the message box and gives it to the claims list
 * adapter. While resumed, the fragment listens on the shared event bus: ClaimsChangedEvent pushes
 * new claims into both the adapter and the observable, and ShowHistoryEvent toggles the history
 * button. onCreateView must run before any event arrives, because both handlers use lateinit
 * fields set there.
 */
package au.gov.welsarix.elvinor.ccm.currentclaimssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.mobile.shared.features.ccm.CcmFragment
import app.mobile.shared.features.ccm.R
import app.mobile.shared.features.ccm.adapter.CurrentClaimsAdapter
import app.mobile.shared.features.ccm.databinding.CurrentClaimsSummaryBinding
import app.mobile.shared.features.util.events.EventUtils
import app.mobile.shared.logging.core.Logger
import au.gov.welsarix.elvinor.ccm.events.ClaimsChangedEvent
import au.gov.welsarix.elvinor.ccm.events.ShowHistoryEvent
import com.jakewharton.rxbinding2.view.RxView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CurrentClaimsSummaryFragment : CcmFragment() {

  lateinit var currentClaimsAdapter: CurrentClaimsAdapter

  lateinit var viewObservable: CurrentClaimsSummaryViewObservable

  private lateinit var showHistoryBtn: View

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = DataBindingUtil.inflate<CurrentClaimsSummaryBinding>(
        inflater, R.layout.ccm_fragment_current_claims_summary, container, false)

    // Scoping the binding's LiveData to the view lifecycle stops layout updates once the view is
    // destroyed, even if the fragment lives on.
    view.lifecycleOwner = viewLifecycleOwner

    showHistoryBtn = view.btnShowHistory

    // The view observable cannot be built without an activity context, so view creation fails fast
    // here.
    val activityContext = activity ?: throw RuntimeException("Activity context is null.")

    viewObservable = CurrentClaimsSummaryViewObservable(
        activityContext, claimViewModel(), RxView.clicks(view.btnMakeAClaim), RxView.clicks(showHistoryBtn))

    viewObservable.bindLifecycle(viewLifecycleOwner)
    view.viewObservable = viewObservable

    val ccmClaimsMb = view.mbCcmClaims

    // Each observer forwards one message property to the message box. The observable posts the
    // first values from remote config in its constructor.
    viewObservable.messageVisibilityLive.observe(viewLifecycleOwner, Observer { ccmClaimsMb.visibility = it })
    viewObservable.messageTextLive.observe(viewLifecycleOwner, Observer { ccmClaimsMb.setMessageBoxText(it) })
    viewObservable.stripeColourLive.observe(viewLifecycleOwner, Observer { ccmClaimsMb.setStripeColour(it) })

    currentClaimsAdapter = CurrentClaimsAdapter(viewLifecycleOwner, viewObservable)

    view.claimsList.apply {
      layoutManager = LinearLayoutManager(context)
      itemAnimator = DefaultItemAnimator()
      adapter = currentClaimsAdapter
    }

    return view.root
  }

  @SuppressWarnings("unused")
  fun onEvent(event: ClaimsChangedEvent) {
    Logger.forTag("CurrentClaimsSummFrag")
        .log("onEvent(ClaimsChangedEvent(${event.claims.size}))")
    event.removeSticky()

    // Both the adapter and the observable get the same collection, so the list rows and the button
    // visibilities follow the same claims.
    currentClaimsAdapter.updateClaims(event.claims)
    viewObservable.updateClaims(event.claims)
  }

  @SuppressWarnings("unused")
  fun onEvent(event: ShowHistoryEvent) {
    Logger.forTag("CurrentClaimsSummFrag").log("onEvent(ShowHistoryEvent(${event.show}))")
    // The visibility change is posted to the main dispatcher because views may only be touched on
    // the UI thread, and the bus may deliver this event on another thread.
    GlobalScope.launch(Dispatchers.Main) {
      showHistoryBtn.visibility = if (event.show) View.VISIBLE else View.GONE
    }
  }

  override fun onPause() {
    super.onPause()
    // Registration spans only onResume to onPause, so events posted while paused are not handled
    // by this fragment.
    EventUtils.getInstance().eventBus.unregister(this)
  }

  override fun onResume() {
    super.onResume()
    EventUtils.getInstance().eventBus.register(this)
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
