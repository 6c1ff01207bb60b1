package au.gov.welsarix.centrelinkexpressplus.base.audible

import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Component
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Payment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class PaymentAudibleTest {

    private fun component(amount: String, description: String, deduction: Boolean) =
        Component().apply {
            this.amount = amount
            this.description = description
            isDeduction = deduction
        }

    @Test
    fun detailedPaymentListsItsComponentsJoinedWithAnd() {
        val payment = Payment().apply {
            paymentType = "Youth Allowance"
            netAmount = "250.00"
            grossAmount = "300.50"
            deliveryDate = "12 March 2024"
            components = listOf(
                component("280.00", "basic rate", false),
                component("20.50", "rent assistance", false),
                component("50.05", "rent deduction", true)
            )
        }

        PaymentAudible().describePayment(payment, true)

        assertEquals(
            "Youth Allowance. 250 net, paid on 12 March 2024. 300 50 cents gross, made up of " +
                "280 for basic rate, 20 50 cents for rent assistance and 50 05 cents deducted for rent deduction",
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText
        )
    }

    @Test
    fun amountsDropZeroCentsAndSayCentOnlyForOne() {
        val audible = PaymentAudible()

        assertEquals("12", audible.formatAmount("12.00"))
        assertEquals("12 01 cent", audible.formatAmount("12.01"))
        assertEquals("12 5 cents", audible.formatAmount("12.5"))
        assertEquals("1,200", audible.formatAmount("1,200"))
    }
}
