/*
 * Base for appointment view observables that ties JS property observation to an Android lifecycle.
 * It also offers two view helpers: opening the calendar editor for an appointment and showing
 * observed strings in a message box. Subclasses supply the property names. Once observeLifecycle
 * registers the object, ON_CREATE records those names and ON_DESTROY unobserves them on the view
 * model.
 */
package au.gov.welsarix.appointments.viewobservables

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.appointments.AppointmentsViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.widget.models.TextMessageViewModel
import bridge.observer.JsObservable
import app.core.common.analytics.actions.NotificationPublisher
import java.util.ArrayList

abstract class AbstractAppointmentsViewObservable(appointmentsViewModel: AppointmentsViewModel): AbstractJsEngineObservable(appointmentsViewModel), JsObservable {
    /**
     * Filled at ON_CREATE and emptied at ON_DESTROY, so it holds names only while the owner is
     * alive.
     */
    private val observedProperties = ArrayList<String>()

    val viewModel: AppointmentsViewModel = appointmentsViewModel

    abstract fun getPropertiesToObserve(): List<String>

    fun addToCalendar(source: String, title: String, location: String?, descriptionString: String,
                      startDateInMilliseconds: Number, endDateInMilliseconds: Number, context: Context) {

        val intent = Intent(Intent.ACTION_EDIT).apply {
            // NEW_TASK lets startActivity work when the given context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.Events.TITLE, title)
            if (descriptionString.isNotBlank()) {
                putExtra(CalendarContract.Events.DESCRIPTION, descriptionString)
            }
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
            val start = startDateInMilliseconds.toLong()
            // A non-positive end falls back to one hour after start: a start of 1,000,000 with an
            // end of 0 gives 1,000,000 + 3,600,000 = 4,600,000.
            val end = if (endDateInMilliseconds.toLong() > 0) endDateInMilliseconds.toLong() else (start + 60 * 60 * 1000)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
        }

        // If no app handles the intent, this throws and the analytics event below is not reported.
        context.startActivity(intent)

        val action = NotificationPublisher.getInstance().enterAction("AppointmentsAddToCalendar")
        action.reportValue("Source", source)
        action.leaveAction()
    }

    /**
     * Registers this observable with the owner's lifecycle so that the observed
     * properties are released when the owner is destroyed.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
        // addObserver brings the observer up to the owner's current state, so onCreate still runs
        // when the owner is already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        observedProperties.addAll(getPropertiesToObserve())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        if (observedProperties.isNotEmpty()) {
            viewModel.unobserve(*observedProperties.toTypedArray())
            // Clearing makes a repeated destroy a no-op instead of unobserving the same names
            // twice.
            observedProperties.clear()
        }
    }

    fun viewObserveMessageBoxForString(jsPropertyToObserve: String, msgBox: TextMessageViewModel, colour: Int): String {
        // Null values leave the message box unchanged, and the String returned is whatever
        // viewObserve gives back for the property.
        return viewObserve<String?>(jsPropertyToObserve) {
            it?.let { msgBox.setLabelAndColour(it, colour) }
        }
    }
}
