package au.gov.welsarix.addressaccommodationcontact

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.ui.LabelTextListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The flow's screens in their activity. The flow's script is not in the tree, so each test loads a
 * small script into the flow's engine that answers the screen's properties and records the actions
 * the screen dispatches; the screen is reached by the flow's state change.
 */
@RunWith(RobolectricTestRunner::class)
class AddressAccommodationContactScreensTest {

    private var controller: ActivityController<AddressAccommodationContactActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    /** Opens the flow with a script whose properties are [data], then moves it to [state]. */
    private fun openAt(state: State, data: String): AddressAccommodationContactActivity {
        val session = Session("111222333A", "GSK-1001", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = AddressAccommodationContactActivity.createIntent(RuntimeEnvironment.getApplication(), session, "Sam Citizen")
        val activity = Robolectric.buildActivity(AddressAccommodationContactActivity::class.java, intent)
            .also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.viewModel.jsEngine.loadScript(
            """
            this['${activity.viewModel.libraryContextName}'] = {
                data: $data,
                last: '',
                observe: function (callback) { callback(this.data); return 'obs'; },
                unobserve: function () {},
                dispatchAction: function (name, args) { this.last = args ? name + ':' + args[0] : name; }
            };
            """.trimIndent(), activity.viewModel.libraryContextName
        )
        activity.viewModel.updateState(State.HOME_DASHBOARD)
        activity.viewModel.updateState(state)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The last action the screen dispatched to the flow. */
    private fun lastAction(activity: AddressAccommodationContactActivity): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(activity.viewModel.libraryContextName), "last").toString()
    }

    @Test
    fun theReceiptShowsWhatTheFlowSubmittedAndFinishes() {
        val activity = openAt(State.HOME_RECEIPT, """{
            'HOME.RECEIPT.title': 'Your details have been updated',
            'HOME.RECEIPT.receiptDetails': [
                { label: 'Receipt number', value: 'AAC-0042' },
                { label: 'Mobile phone', value: '0412 345 678' }
            ],
            'HOME.RECEIPT.messageBlock': 'We have updated your contact details.',
            'HOME.RECEIPT.finish': { label: 'Finish', onTapped: 'finish' },
            'HOME.RECEIPT.nextSteps': { label: 'Next steps', hidden: true, onTapped: 'nextSteps' },
            'HOME.RECEIPT.infoProvided': { label: 'Information provided', onTapped: 'infoProvided' }
        }""")

        assertEquals("Your details have been updated", activity.findViewById<TextView>(R.id.receipt_fragment_title).text.toString())
        assertEquals("We have updated your contact details.", activity.findViewById<TextView>(R.id.receipt_fragment_message_block).text.toString())
        val details = activity.findViewById<LabelTextListView>(R.id.receipt_fragment_details_items)
        assertEquals(2, details.childCount)
        assertEquals("AAC-0042", details.getChildAt(0).findViewById<TextView>(R.id.label_text_list_item_value).text.toString())
        assertEquals(View.GONE, activity.findViewById<Button>(R.id.receipt_fragment_next_steps).visibility)

        activity.findViewById<Button>(R.id.receipt_fragment_finish).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("finish", lastAction(activity))
    }

    @Test
    fun theDeclarationIsAcceptedThroughTheFlow() {
        val activity = openAt(State.HOME_DECLARATION, """{
            'HOME.DECLARATION.text': 'I declare that the information I have given is true.',
            'HOME.DECLARATION.acceptButton': { label: 'Accept', onTapped: 'accept' },
            'HOME.DECLARATION.declineButton': { label: 'Decline', onTapped: 'decline' }
        }""")

        assertEquals("I declare that the information I have given is true.",
            activity.findViewById<TextView>(R.id.aac_declaration_text).text.toString().trim())
        val accept = activity.findViewById<Button>(R.id.aac_declaration_accept)
        assertEquals("Accept", accept.text.toString())

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("accept", lastAction(activity))
    }
}
