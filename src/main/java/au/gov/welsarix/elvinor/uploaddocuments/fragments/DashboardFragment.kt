/*
 * Shows a list from a DashboardViewObservable, sets its adapter on the inflated layout's
 * RecyclerView, and listens on the event bus from onCreate to onDestroy. When an
 * ImportTypeSelectedEvent arrives, it removes that sticky event, stores the event it carries and
 * posts a sticky BackPressedEvent. The stored event is posted only in onDetach, so it fires after
 * the fragment has left its host.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import app.shared.common.feature.uploaddocuments.fragments.BaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.uploaddocuments.events.ImportTypeSelectedEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.DashboardViewObservable
import de.greenrobot.event.EventBus

class DashboardFragment : BaseFragment() {

    private lateinit var viewObservable: DashboardViewObservable
    var eventBus : EventBus = EventUtils.getInstance().eventBus
    var pendingEvent: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewObservable = DashboardViewObservable(getViewModel())
        viewObservable.listenToLifecycle(this)

        // Listen to event bus
        EventUtils.getInstance().eventBus.register(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.documentselection, container, false)

        val recyclerView: RecyclerView? = view.findViewById(NavDestinationIds.documentselection_recyclerview)
        // The adapter comes from the observable built in onCreate, which always runs before
        // onCreateView; the safe call leaves the list without an adapter if the layout lacks this
        // id.
        recyclerView?.adapter = viewObservable.adapter

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtils.getInstance().eventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        if (pendingEvent != null) {
            EventUtils.getInstance().eventBus.post(pendingEvent!!)
        }
    }

    fun onEvent(event: ImportTypeSelectedEvent) {
        // Removing the sticky copy stops the same selection being delivered again when a
        // subscriber registers later.
        eventBus.removeStickyEvent(event)
        Logger.tag("DashboardFragment").log("onEvent(ImportTypeSelectedEvent)")

        pendingEvent = event.eventToFire
        BackPressedEvent().postSticky()

    }
}
