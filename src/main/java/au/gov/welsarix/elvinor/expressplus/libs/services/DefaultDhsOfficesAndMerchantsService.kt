package au.gov.welsarix.elvinor.expressplus.libs.services

import android.content.Context
import android.content.Intent
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.LocatorActivity

/** Shows the offices in the app's office locator. */
class DefaultDhsOfficesAndMerchantsService : DhsOfficesAndMerchantsService {
    override fun showOffices(context: Context) {
        context.startActivity(LocatorActivity.buildMoreIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
