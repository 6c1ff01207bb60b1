/*
 * Connects the dashboard to the view model by observing two properties and calling setDashItems
 * with their current values whenever the observed map reports a change.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.dashboard

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import app.mapping.asMutableMap
import kotlinx.coroutines.CoroutineDispatcher

class DashboardViewObservable(aacViewModel: AddressAccommodationContactViewModel,context: Context, mainDispatcher:CoroutineDispatcher) : AbstractDashboardObservable(context, aacViewModel,mainDispatcher) {
    override fun getObservableIds(): List<String> {
        // Keys are the names used in the result map; values are the view model property paths
        // being watched.
        val propertyNamesToViewModelPropertyNames = hashMapOf<String, String>()
            .also {
                it.put("dependentStudentInfo", "HOME.DASHBOARD.dependentStudentInfo")
                it.put("dashItems", "HOME.DASHBOARD.dashItems")
            }

        return listOf(
            observeMap(propertyNamesToViewModelPropertyNames, deepOption) {
                // A null result is ignored, so the existing items stay as they are.
                it?.let { res ->
                    DhsLogger.tag(TAG).log("map result = $res")
                    // If dashItems is absent, value is null, and setDashItems then publishes an
                    // empty list.
                    val value=  res["dashItems"]?.asMutableMap()
                     // A dependentStudentInfo value that is not a string is treated as null, so no
                     // info box is shown.
                     val dependentStudentInfo = res["dependentStudentInfo"] as? String
                    setDashItems(dependentStudentInfo,value)}
            }
        )
    }




}
