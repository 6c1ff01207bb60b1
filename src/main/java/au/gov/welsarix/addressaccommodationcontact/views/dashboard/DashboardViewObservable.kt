/*
 * Supplies the dashboard's data by observing two properties as one map with deepOption. Each time
 * the map changes, it converts the dash items with JsonUtils and passes them, together with the
 * dependent-student note, to setDashItems, which rebuilds the rows.
 */
package au.gov.welsarix.addressaccommodationcontact.views.dashboard

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.mobile.core.ui.json.JsonUtils

class DashboardViewObservable(
    aacViewModel: AddressAccommodationContactViewModel, context: Context
) : AbstractDashboardObservable(context, aacViewModel) {


    override val initialObservedProperties: List<String>
        get() = listOf(
            observeMap(
                hashMapOf(
                    "dependentStudentInfo" to "HOME.DASHBOARD.dependentStudentInfo",
                    "dashItems" to "HOME.DASHBOARD.dashItems"
                ), deepOption
            ) { map ->
                if(map != null) {
                    Logger.withTag(TAG).debug("map result = " + map)
                    // A missing "dashItems" passes null, which makes setDashItems clear the list.
                    // A non-String "dependentStudentInfo" becomes null, so no note row is added.
                    val dashItemMap = if (map["dashItems"] == null) null else JsonUtils.toMap(map["dashItems"]!!)
                    setDashItems(map["dependentStudentInfo"] as? String, dashItemMap)
                }
            }
        )
}
