package au.gov.welsarix.elvinor.inm

import android.os.Looper
import android.view.View
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.inm.model.OrgSearchErrorCodes
import au.gov.welsarix.elvinor.inm.model.State
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChoreographerTest {

    private lateinit var model: INMPresentationModel
    private lateinit var choreographer: Choreographer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        model = INMPresentationModel(app)
        // the engine without the feature scripts (absent); the test gives the view model they build
        model.inmJs = InmJs().apply { init() }
        model.inmJs.vm = script(
            "({ isBasicsCardActive: function() { return false; }," +
                " didChangeAccountHistoryFilterText: function(text) { this.filter = text; } })"
        )
        choreographer = Choreographer(app, model)
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun script(source: String): NativeObject {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            return cx.evaluateString(model.inmJs.sharedJsScope, source, "test", 1, null) as NativeObject
        } finally {
            Context.exit()
        }
    }

    private fun <T> sticky(type: Class<T>): T? = EventBusHolder.getInstance().eventBus.getStickyEvent(type)

    @Test
    fun historyStatesHandTheirCardsToTheHistoryListAndReturnNone() {
        model.setSearchVisible(true)

        assertTrue(choreographer.choreographState(State.INM_HISTORY).isEmpty())
        idle()

        val history = model.liveHistoryChangeSet.value!!.single()
        assertEquals("historyCard", history.tag)
        assertEquals(
            listOf("Pre${R.layout.inm_card_history_header}", "Pre${R.layout.inm_card_history_list}"),
            history.cards.map(Card::tag)
        )
        assertEquals(R.xml.inm_history_navigation, model.liveNavigationXml.value)
        assertEquals(View.VISIBLE, model.liveHistoryCardsVisible.value)
        assertEquals(View.GONE, model.liveSearchVisible.value)
        // the history opens unfiltered: the script is told to clear its filter
        assertEquals("", model.inmJs.vm.get("filter", model.inmJs.vm))
    }

    @Test
    fun theKeyboardHidesNavigationOnceAndGivesBackWhatWasThere() {
        model.setNavigationVisible(true)
        val shown = choreographer.showKeyboard(R.layout.inm_transfer_amount_keyboard, model, true)
        assertEquals(listOf("Pre${R.layout.inm_transfer_amount_keyboard}"), shown.single().cards.map(Card::tag))
        assertTrue(choreographer.isKeyboardShown())
        // a second show while up keeps the visibility saved by the first
        choreographer.showKeyboard(R.layout.inm_transfer_amount_keyboard, model, true)
        assertEquals(false, model.isNavigationVisible())

        val hidden = choreographer.hideKeyboard()
        assertTrue(hidden.single().cards.isEmpty())
        assertEquals(true, model.isNavigationVisible())
        assertEquals(false, choreographer.isKeyboardShown())
    }

    @Test
    fun validationErrorsGoToTheDomainThatIsShowing() {
        // an organisation search error before the search is shown is dropped
        choreographer.processValidationError(ValidationErrorEvent("ORG_SEARCH", OrgSearchErrorCodes.noResults.code, script("({ message: 'None found' })")))
        assertNull(sticky(AlertEvent::class.java))

        choreographer.choreographState(State.ORG_SEARCH)
        choreographer.processValidationError(ValidationErrorEvent("ORG_SEARCH", OrgSearchErrorCodes.tooManyResults.code, script("({ message: 'Too many results' })")))
        assertEquals("Too many results", sticky(AlertEvent::class.java)!!.message)

        // a failed deduction without a message is a service fault, with one an alert
        choreographer.processValidationError(ValidationErrorEvent("SUBMIT_DEDUCTION", 0, null))
        assertTrue(sticky(SNAEvent::class.java)!!.isFinish)
        choreographer.processValidationError(ValidationErrorEvent("SUBMIT_DEDUCTION", 0, script("({ message: 'Payment refused' })")))
        assertEquals("Payment refused", sticky(AlertEvent::class.java)!!.message)
    }
}
