/*
 * Builds the state for the add-activity screen. It sets up an information banner whose label is a
 * description followed by six bulleted lines. It also exposes one select input under
 * ADD_CARER_ACTIVITY.carerActivityTypeSelectInput that uses the inherited optionList.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addactivity

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.widget.models.TextMessageViewModel as DatePickerModel

class AddActivityViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * banner is declared before the init block so that it is already constructed when init calls
     * update on it; swapping the two would leave banner null at that point.
     */
    val banner = DatePickerModel()

    init {
        // The label is built once, during construction, so it uses the string resources of the
        // context passed in here.
        banner.update(context,
            mapOf(
                "label" to buildDescription(),
                "level" to "INFORMATION"
            )
        )
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            observeSelectInput(
                "ADD_CARER_ACTIVITY.carerActivityTypeSelectInput",
                getStringResource(StringIds.carer_activity_type_label),
                optionList = optionList
            )
        )
    }

    /**
     * Joins the description string and six bullet strings; each bullet is prefixed with " * " and
     * every part is followed by a blank line, so the result always ends with "\n\n".
     */
    fun buildDescription(): String {
        val description: String =
        getStringResource(StringIds.add_activity_description) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_1) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_2) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_3) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_4) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_5) + "\n\n" +
        " * " + getStringResource(StringIds.carer_activity_bullet_6) + "\n\n"
        return description
    }
}
