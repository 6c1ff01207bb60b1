package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dls.DlsService
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import kotlinx.coroutines.CoroutineDispatcher

class JalraNoModelFactory(
    private val layoutId: Int,
    private val session: Session,
    private val dlsService: DlsService,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, so every request yields a JalraNoModel built from the values held
     * by this factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JalraNoModel(
            layoutId, session,
            dlsService, mainDispatcher, ioDispatcher
        ) as T
    }
}
