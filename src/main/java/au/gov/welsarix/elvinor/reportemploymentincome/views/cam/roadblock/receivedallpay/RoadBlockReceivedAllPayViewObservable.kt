/*
 * Backs the received-all-pay road block screen with a single observer. That observer loads the
 * selection input at ROADBLOCK_RECEIVED_ALL_PAY.selectInput into the inherited optionList, titled
 * from a string resource.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.receivedallpay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.app.core.resources.ids.StringIds

class RoadBlockReceivedAllPayViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    override fun getObservableIds(): List<String> {
        // The title string is read once, when this list is built, and passed in as a fixed value.
        return listOf(createOptionListObservable("ROADBLOCK_RECEIVED_ALL_PAY.selectInput", getStringResource(StringIds.roadBlockReceivedAllPayOptionsTitle), optionList))
    }
}
