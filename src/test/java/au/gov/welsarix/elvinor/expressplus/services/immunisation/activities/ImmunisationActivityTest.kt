package au.gov.welsarix.elvinor.expressplus.services.immunisation.activities

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.immunisation.State
import au.gov.welsarix.immunisation.events.TransitionEvent
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ImmunisationActivityTest {

    private var controller: ActivityController<ImmunisationActivity>? = null

    private fun launch(): ImmunisationActivity {
        val session = Session("123456789A", "gsk", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = ImmunisationActivity.createIntent(
            RuntimeEnvironment.getApplication(), session, "987654321B", "Sam Citizen", "2020-01-31", "[\"FTB\",\"CCS\"]"
        )
        val activity = Robolectric.buildActivity(ImmunisationActivity::class.java, intent).also { controller = it }.setup().get()
        // the flow's script starts on the child's card screen
        val end = System.currentTimeMillis() + 60_000
        while (activity.destination() != R.id.medicareCardFragment) {
            check(System.currentTimeMillis() < end) { "The script did not start" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun ImmunisationActivity.destination() = findNavController(R.id.immunisation_nav_host_fragment).currentDestination?.id

    private fun ImmunisationActivity.moveTo(state: State) {
        TransitionEvent(state).postSticky()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theScriptsStatesWalkTheFlowAndStartingAgainClearsTheCardDetails() {
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[ImmunisationViewModel::class.java]
        assertNotNull(activity.findViewById<Toolbar>(R.id.immunisation_toolbar))

        activity.moveTo(State.NO_MEDICARE_CARD)
        assertEquals(R.id.noMedicareCardFragment, activity.destination())
        activity.moveTo(State.REVIEW_AND_SUBMIT)
        assertEquals(R.id.reviewFragment, activity.destination())
        activity.moveTo(State.DECLARATION)
        assertEquals(R.id.declarationFragment, activity.destination())
        activity.moveTo(State.RECEIPT)
        assertEquals(R.id.receiptFragment, activity.destination())
        assertFalse(viewModel.isClearPending())

        // Starting again from the receipt goes back to the card screen, which clears its entries as it
        // comes back (the request is spent then).
        activity.moveTo(State.CHILD_MEDICARE_CARD_DETAILS)
        assertEquals(R.id.medicareCardFragment, activity.destination())
        assertFalse(viewModel.isClearPending())
    }

    @Test
    fun aBackwardStateGoesUpAndARepeatedStateIsIgnored() {
        val activity = launch()

        activity.moveTo(State.CHILD_MEDICARE_CARD_DETAILS)
        activity.moveTo(State.REVIEW_AND_SUBMIT)
        assertEquals(R.id.reviewFragment, activity.destination())

        // Back from the review to the card details goes up the back stack.
        activity.moveTo(State.CHILD_MEDICARE_CARD_DETAILS)
        assertEquals(R.id.medicareCardFragment, activity.destination())

        activity.moveTo(State.CHILD_MEDICARE_CARD_DETAILS)
        assertEquals(R.id.medicareCardFragment, activity.destination())
    }
}
