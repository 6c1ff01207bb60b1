package app.common.core.base.employmentincome.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.jscore.model.Session
import common.app.core.shared.support.clicktochat.ClickToChatService

/** Makes the income report's view model for the script file and the screen it opens on. */
class ReportEmploymentIncomeFactory(
    private val context: Context,
    private val session: Session,
    private val filename: String,
    private val toEmploymentDiary: Boolean,
    private val toPreviousReports: Boolean,
    private val toOnboardingTutorial: Boolean,
    private val isUEIVisible: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MiraVikIncomeViewModel(
        context, session, filename, toEmploymentDiary, toPreviousReports, toOnboardingTutorial, isUEIVisible,
        ClickToChatService()
    ) as T
}
