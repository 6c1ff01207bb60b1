package au.gov.welsarix.viewpaymenthistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.base.views.landingpage.PaymentGroup
import au.gov.welsarix.elvinor.common.context.CustomActivity
import au.gov.welsarix.jscore.model.Session

/**
 * The customer's payments, opened from the landing page's payment group: the last and next
 * payments the payments service reports. Back closes it.
 */
class ViewPaymentHistoryActivity : CustomActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vph_activity_payment_history)
        findViewById<BmToolbar>(R.id.vph_toolbar).setUpNavClickListener { onBackPressed() }
        findViewById<PaymentGroup>(R.id.vph_payment_group).refreshSummary()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, session: Session): Intent =
            Intent(context, ViewPaymentHistoryActivity::class.java).putExtra("session", session)
    }
}
