package au.gov.welsarix.appointments

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.appointments.events.TransitionToViewEvent
import au.gov.welsarix.centrelinkexpressplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppointmentsStateTest {

    @Test
    fun leavingAStepSendsTheActivityToTheNewStepsScreen() {
        val received = mutableListOf<TransitionToViewEvent>()
        val subscriber = object {
            @Suppress("unused")
            fun onEvent(event: TransitionToViewEvent) {
                received.add(event)
            }
        }
        JsEngineHolder.eventBus().register(subscriber)
        try {
            State.TIME_SLOT.appointmentsState.onStateChanged(State.PHONE)
        } finally {
            JsEngineHolder.eventBus().unregister(subscriber)
        }

        assertEquals(1, received.size)
        assertEquals("TIME_SLOT", received[0].fromState)
        assertSame(State.PHONE, received[0].toState)
        assertEquals(R.id.appointments_phone, received[0].actionId)
    }

    @Test
    fun everyStepHasAScreenInTheFlowsGraph() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigators = NavigatorProvider()
        navigators.addNavigator(NavGraphNavigator(navigators))
        navigators.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        val graph = NavInflater(activity, navigators).inflate(R.xml.appointments_nav_graph)

        assertEquals(State.INITIALISING.appointmentsState.destinationId, graph.startDestinationId)
        for (state in State.values()) {
            assertNotNull(state.name, graph.findNode(state.appointmentsState.destinationId))
        }
    }
}
