package au.gov.welsarix.elvinor.inm.choreographers

import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.inm.model.EditWhoErrorCodes
import au.gov.welsarix.elvinor.inm.model.OrgSearchErrorCodes
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.inm.rhino.InmJs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayeeErrorsTest {

    private lateinit var model: INMPresentationModel
    private lateinit var who: AddPaymentWhoPresentationModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        model = INMPresentationModel(app)
        model.inmJs = InmJs().apply { init() }
        who = AddPaymentWhoPresentationModel(app, model)
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun info(message: String): NativeObject {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            return cx.evaluateString(model.inmJs.sharedJsScope, "({ message: '$message' })", "test", 1, null) as NativeObject
        } finally {
            Context.exit()
        }
    }

    @Test
    fun customerReferenceErrorsMarkTheReferenceFieldAndAnEmptyOneClearsIt() {
        val choreographer = AddPaymentWhoStateChoreographer(who, false)

        choreographer.handleValidationError(ValidationErrorEvent("WHO_EDIT", EditWhoErrorCodes.InvalidCustRefNum.code, info("Check the reference")))
        assertEquals("Check the reference", who.customerReferenceField.error)

        choreographer.handleValidationError(ValidationErrorEvent("WHO_EDIT", EditWhoErrorCodes.MandatoryCustRefNum.code, null))
        assertNull(who.customerReferenceField.error)
    }

    @Test
    fun searchInputErrorsMarkTheSearchTermInsteadOfAlerting() {
        val choreographer = OrgSearchStateChoreographer(RuntimeEnvironment.getApplication(), who, true)

        choreographer.handleValidationError(ValidationErrorEvent("ORG_SEARCH", OrgSearchErrorCodes.invalidABN.code, info("Enter an 11 digit ABN")))

        assertEquals("Enter an 11 digit ABN", who.searchTermField.error)
        assertNull(EventBusHolder.getInstance().eventBus.getStickyEvent(AlertEvent::class.java))
    }
}
