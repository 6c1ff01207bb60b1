package shared.app.core.library.service.payments.api

import app.shared.feature.base.config.environment.EnvironmentConfig
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Payment
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.PaymentSummary
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import bolts.Task
import java.io.IOException
import org.json.JSONObject

/**
 * The signed-in customer's payments around today, read under the backend base URL from
 * ZGEN_PAYMENTS_SRV/NextLastSet(Customer='AndroidGSK'), whose RFC result holds DATA.PAYMENTS (in
 * date order) and DATA.LAST_PAYMENT_POSITION.
 */
class PaymentsService private constructor() {

    fun nextLast(): Task<PaymentSummary> = Task.callInBackground {
        val url = "${EnvironmentConfig.getInstance().baseUrl.removeSuffix("/")}/sap/opu/odata/sap/ZGEN_PAYMENTS_SRV/NextLastSet(Customer='AndroidGSK')"
        parseSummary(HttpConnectionManager.getDefault().httpGet2(url).getBodyAsString())
    }

    companion object {
        private val instance = PaymentsService()

        @JvmStatic
        fun getInstance(): PaymentsService = instance

        /** The summary of an RFC reply {"d":{"result":"{\"DATA\":...}"}}; an error reply throws. */
        @JvmStatic
        fun parseSummary(body: String?): PaymentSummary {
            val json = JSONObject(body ?: throw IOException("No reply from the payments service"))
            if (!json.has("d")) {
                throw IOException("Payments error: " + json.optJSONObject("error")?.optString("message"))
            }
            val data = JSONObject(json.getJSONObject("d").getString("result")).getJSONObject("DATA")
            val array = data.optJSONArray("PAYMENTS")
            val payments = ArrayList<Payment>()
            for (i in 0 until (array?.length() ?: 0)) {
                val item = array!!.getJSONObject(i)
                payments.add(Payment().apply {
                    netAmount = item.optString("NET_AMOUNT", null)
                    grossAmount = item.optString("GROSS_AMOUNT", null)
                    deliveryDate = item.optString("DELIVERY_DATE", null)
                    isShowIncomeManagementLink = item.optBoolean("SHOW_IM_LINK")
                })
            }
            return PaymentSummary().apply {
                this.payments = payments
                lastPaymentPosition = data.optInt("LAST_PAYMENT_POSITION", -1)
            }
        }
    }
}
