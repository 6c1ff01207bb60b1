package app.common.core.base.employmentincome.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.reportemploymentincome.network.JsDownloadRetrofitViewModel

/** Makes the view model of the report script server. */
class JsDownloadViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JsDownloadRetrofitViewModel() as T
}
